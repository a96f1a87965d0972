package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stands in for Realm's query: keeps the stored objects whose named fields equal the given values.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Map.Entry<Field, String>> conditions = new ArrayList<Map.Entry<Field, String>>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * Keeps the objects whose field equals the value.
     */
    public RealmQuery<E> equalTo(String field, String value) {
        conditions.add(new AbstractMap.SimpleEntry<Field, String>(Realm.field(clazz, field), value));
        return this;
    }

    /**
     * Joins two conditions; every condition here must hold.
     */
    public RealmQuery<E> and() {
        return this;
    }

    /**
     * All matches.
     */
    public RealmResults<E> findAll() {
        // The list is fixed when the query runs, unlike Realm's results, which update live as the
        // store changes.
        List<E> matches = new ArrayList<E>();
        synchronized (realm) {
            for (RealmObject object : realm.stored(clazz)) {
                if (matches(object)) {
                    matches.add(clazz.cast(object));
                }
            }
        }
        return new RealmResults<E>(realm, clazz, matches);
    }

    /**
     * The first match, or null.
     */
    public E findFirst() {
        List<E> matches = findAll();
        return matches.isEmpty() ? null : matches.get(0);
    }

    private boolean matches(RealmObject object) {
        try {
            for (Map.Entry<Field, String> condition : conditions) {
                if (!Objects.equals(condition.getKey().get(object), condition.getValue())) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
