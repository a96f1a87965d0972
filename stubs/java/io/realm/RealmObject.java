package io.realm;

/**
 * Stands in for Realm's base class of stored models.
 */
public abstract class RealmObject {
}
