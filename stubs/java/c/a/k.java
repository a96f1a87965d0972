package c.a;

/**
 * Stands in for the download manager's progress report (not served here): a is the bytes so far,
 * b the total.
 */
public class k {
    public final long a;
    public final long b;

    public k(long soFar, long total) {
        a = soFar;
        b = total;
    }
}
