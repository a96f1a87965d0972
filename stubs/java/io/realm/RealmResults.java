package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Stands in for Realm's query results: the matching objects, which deleteAllFromRealm() deletes from the store.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> items;

    RealmResults(Realm realm, Class<E> clazz, List<E> items) {
        this.realm = realm;
        this.clazz = clazz;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * Deletes these objects from the store.
     */
    public boolean deleteAllFromRealm() {
        // No write transaction is needed here, whereas Realm throws IllegalStateException outside
        // one.
        synchronized (realm) {
            realm.stored(clazz).removeAll(items);
        }
        boolean deleted = !items.isEmpty();
        items.clear();
        return deleted;
    }
}
