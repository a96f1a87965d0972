package c.a;

/**
 * Stands in for the download manager's status of a download (not served here); UNKNOWN for an id
 * it does not know.
 */
public enum m {
    RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED, UNKNOWN
}
