package c.a;

/**
 * Stands in for the download manager's listener (not served here): a() on completion, a(error) on
 * an error.
 */
public interface c_2 {
    void a();

    void a(a_2 error);
}
