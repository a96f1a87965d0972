/*
 * Joins several u modules into one by sending each model class to the module that lists it. The
 * constructor walks each module's b() classes, indexes them by the internal name from c(), and
 * throws if two different classes share a name; the class-to-module map is then frozen. Each
 * per-class call goes through e, which finds the owning module or throws RealmException, while a()
 * and c() gather results across the owning modules.
 */
package io.realm.internal.b;

import io.realm.H;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.c_2;
import io.realm.internal.u;
import io.realm.internal.v;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class a_2 extends u {

    /**
     * Owning module for each class; read only after construction, and its key set is what b()
     * returns.
     */
    private final Map<Class<? extends H>, u> a;
    /**
     * Internal name to class, used while building to detect name clashes.
     */
    private final Map<String, Class<? extends H>> b;

    public a_2(u... baseModules) {
        b = new HashMap<String, Class<? extends H>>();
        Map<Class<? extends H>, u> classModuleMap = new HashMap<Class<? extends H>, u>();

        // A null array leaves both maps empty, so every per-class call then fails in e.
        if (baseModules != null) {
            for (u module : baseModules) {
                for (Class<? extends H> clazz : module.b()) {
                    // Check for conflicting class names
                    String className = module.c(clazz);
                    Class<? extends H> existingClass = b.get(className);
                    // The same class listed by a second module is not a clash; the put below then
                    // makes that later module its owner.
                    if (existingClass != null && !existingClass.equals(clazz)) {
                        throw new IllegalStateException(String.format("It is not allowed for two different model classes to share the same internal name in Realm. The classes %s and %s are being included from the modules '%s' and '%s' and they share the same internal name '%s'.", existingClass, clazz, classModuleMap.get(existingClass), module, className));
                    }

                    classModuleMap.put(clazz, module);
                    b.put(className, clazz);
                }
            }
        }

        // Wrapped after filling, so callers of b() can't change the mapping.
        this.a = Collections.unmodifiableMap(classModuleMap);
    }

    /**
     * Finds the owning module; a class outside every module throws RealmException naming its
     * simple name.
     */
    private u e(Class<? extends H> clazz) {
        u module = this.a.get(clazz);
        if (module == null) {
            throw new RealmException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }

        return module;
    }

    @Override
    public <E extends H> E a(Class<E> clazz, Object baseRealm, v row, c_2 columnInfo,
                                    boolean acceptDefaultValue, List<String> excludeFields) {
        return e(clazz).a(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public c_2 a(Class<? extends H> clazz, OsSchemaInfo schemaInfo) {
        return e(clazz).a(clazz, schemaInfo);
    }

    @Override
    public Map<Class<? extends H>, OsObjectSchemaInfo> a() {
        Map<Class<? extends H>, OsObjectSchemaInfo> map = new HashMap<Class<? extends H>, OsObjectSchemaInfo>();
        // A module owning several classes appears here once per class, so its a() runs repeatedly,
        // and putAll just rewrites the same entries.
        for (u module : a.values()) {
            map.putAll(module.a());
        }
        return map;
    }

    @Override
    public Set<Class<? extends H>> b() {
        return a.keySet();
    }

    @Override
    public boolean c() {
        // True only when every owning module's c() is true; with no modules the loop is skipped
        // and the result is true.
        for (Map.Entry<Class<? extends H>, u> entry : a.entrySet()) {
            if (!entry.getValue().c()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected String d(Class<? extends H> clazz) {
        // Resolves the name through the owning module, so an unknown class throws like the other
        // per-class calls.
        return e(clazz).c(clazz);
    }
}
