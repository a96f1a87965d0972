package io.realm.internal;

import io.realm.H;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for Realm's schema module, which the modules in io.realm.internal.b extend.
 */
public abstract class u {
    public abstract <E extends H> E a(Class<E> clazz, Object baseRealm, v row, c_2 columnInfo,
                                      boolean acceptDefaultValue, List<String> excludeFields);

    public abstract c_2 a(Class<? extends H> clazz, OsSchemaInfo schemaInfo);

    public abstract Map<Class<? extends H>, OsObjectSchemaInfo> a();

    public abstract Set<Class<? extends H>> b();

    public abstract boolean c();

    protected abstract String d(Class<? extends H> clazz);

    /**
     * The internal name of a model class.
     */
    public String c(Class<? extends H> clazz) {
        return d(clazz);
    }
}
