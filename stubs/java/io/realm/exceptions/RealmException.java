package io.realm.exceptions;

/**
 * Stands in for Realm's unchecked exception.
 */
public class RealmException extends RuntimeException {
    /**
     * Only this constructor exists; Realm's also takes a cause.
     */
    public RealmException(String message) {
        super(message);
    }
}
