package io.realm;

/**
 * Stands in for a Realm model type that io.realm.a and io.realm.internal.b name.
 */
public interface F {
}
