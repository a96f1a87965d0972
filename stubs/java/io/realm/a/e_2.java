package io.realm.a;

/**
 * Stands in for the factory type of Realm's Rx support, which d_2 implements.
 */
public interface e_2 {
}
