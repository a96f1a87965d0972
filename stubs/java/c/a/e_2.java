package c.a;

/**
 * Stands in for the download manager's progress listener (not served here).
 */
public interface e_2 {
    void a(k progress);
}
