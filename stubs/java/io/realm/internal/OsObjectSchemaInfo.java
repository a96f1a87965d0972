package io.realm.internal;

/**
 * Stands in for a Realm schema type that io.realm.internal.b names.
 */
public class OsObjectSchemaInfo {
}
