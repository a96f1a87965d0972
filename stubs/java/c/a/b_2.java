package c.a;

/**
 * Stands in for the download manager's listener (not served here) told that a download was
 * cancelled.
 */
public interface b_2 {
    void onCancel();
}
