/*
 * Narrows a delegate u module to a chosen subset of its model classes. The constructor keeps only
 * the allowed classes that the delegate also lists in b(). Each per-class call first checks
 * membership with e, which throws IllegalArgumentException, and then forwards to the delegate. a()
 * filters the delegate's schema map down to the same subset.
 */
package io.realm.internal.b;

import io.realm.H;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.c_2;
import io.realm.internal.u;
import io.realm.internal.v;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class b_2 extends u {

    private final u a;
    /**
     * Allowed classes the delegate actually has; fixed at construction and returned as is by b().
     */
    private final Set<Class<? extends H>> b;

    public b_2(u delegate, Collection<Class<? extends H>> allowedClasses) {
        this.a = delegate;
        Set<Class<? extends H>> allowedClassSet = new HashSet<Class<? extends H>>();
        // With a null delegate the set stays empty, so every per-class call is rejected.
        if (delegate != null) {
            Set<Class<? extends H>> availableClasses = delegate.b();
            for (Class<? extends H> clazz : allowedClasses) {
                // Allowed classes the delegate lacks are dropped silently; for example, allowing X
                // and Y over a delegate with X and Z keeps only X.
                if (availableClasses.contains(clazz)) {
                    allowedClassSet.add(clazz);
                }
            }
        }
        this.b = Collections.unmodifiableSet(allowedClassSet);
    }

    /**
     * Membership check run before each forwarded per-class call.
     */
    private void e(Class<? extends H> clazz) {
        if (!b.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    @Override
    public <E extends H> E a(Class<E> clazz, Object baseRealm, v row, c_2 columnInfo,
                                    boolean acceptDefaultValue, List<String> excludeFields) {
        e(clazz);
        return a.a(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public c_2 a(Class<? extends H> clazz, OsSchemaInfo schemaInfo) {
        e(clazz);
        return a.a(clazz, schemaInfo);
    }

    @Override
    public Map<Class<? extends H>, OsObjectSchemaInfo> a() {
        Map<Class<? extends H>, OsObjectSchemaInfo> modelSchemas = new HashMap<Class<? extends H>, OsObjectSchemaInfo>();
        // Builds a new map on each call from the delegate's full schema map, keeping only entries
        // whose class is in the subset.
        for (Map.Entry<Class<? extends H>, OsObjectSchemaInfo> entry : a.a().entrySet()) {
            if (b.contains(entry.getKey())) {
                modelSchemas.put(entry.getKey(), entry.getValue());
            }
        }
        return modelSchemas;
    }

    @Override
    public Set<Class<? extends H>> b() {
        return b;
    }

    @Override
    public boolean c() {
        // Without a delegate this reports true.
        return (a == null) ? true : a.c();
    }

    @Override
    protected String d(Class<? extends H> clazz) {
        e(clazz);
        return a.c(clazz);
    }
}
