package c.a;

/**
 * Stands in for the download manager's listener (not served here) told that a download paused.
 */
public interface d_2 {
    void a();
}
