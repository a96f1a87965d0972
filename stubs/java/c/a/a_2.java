package c.a;

/**
 * Stands in for the download manager's error report (not served here).
 */
public class a_2 {
    public final Exception a;

    public a_2(Exception cause) {
        a = cause;
    }
}
