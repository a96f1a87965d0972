package io.realm.internal;

/**
 * Stands in for the interface of the proxies that Realm generates for its models.
 */
public interface RealmObjectProxy {
    /**
     * Lacks Realm's realmGet$proxyState(), which returns the proxy's ProxyState.
     */
    void realm$injectObjectContext();
}
