/*
 * Stands in for Realm, whose database needs a native library built for Android that does not load
 * on the JVM. It keeps the stored objects in memory, finds them by their field names, and writes
 * them all as JSON to the configured file after each transaction; a failed transaction is rolled
 * back to what the file holds.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static File filesDir;
    private static Realm defaultInstance;

    private final File file;
    private final Map<String, List<RealmObject>> objects = new LinkedHashMap<String, List<RealmObject>>();

    private Realm(File file) {
        this.file = file;
        load();
    }

    public static void init(Context context) {
        filesDir = context.getFilesDir();
    }

    static File filesDir() {
        return filesDir;
    }

    /**
     * Sets the default configuration and reads what its file holds.
     */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        // Realm's setDefaultConfiguration only stores the configuration and opens nothing; here
        // the file is read at once, and later changes to it are not seen.
        defaultInstance = new Realm(configuration.file);
    }

    public static Realm getDefaultInstance() {
        if (defaultInstance == null) {
            throw new IllegalStateException("No default configuration was set");
        }
        // Realm hands out a reference-counted, thread-confined instance that must be closed; here
        // one shared object serves every thread and needs no close.
        return defaultInstance;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /**
     * Starts a query over the stored objects of a class.
     */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(this, clazz);
    }

    /**
     * Creates and stores an object whose primary key, the field "id", is the given value.
     */
    public synchronized <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKey) {
        // Realm takes the key from the model's own primary-key field, keeps its type, and throws
        // outside a write transaction; here the field is always "id", the key becomes a String,
        // and no transaction is needed.
        String id = primaryKey == null ? null : primaryKey.toString();
        if (where(clazz).equalTo("id", id).findFirst() != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + id);
        }
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            field(clazz, "id").set(object, id);
            stored(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Runs a transaction and writes the result to the file.
     */
    public synchronized void executeTransaction(Transaction transaction) {
        try {
            transaction.execute(this);
            save();
        } catch (RuntimeException e) {
            load();
            throw e;
        }
    }

    /**
     * Runs a transaction and reports its outcome on this thread's looper.
     */
    public void executeTransactionAsync(Transaction transaction, final Transaction.OnSuccess onSuccess,
                                       final Transaction.OnError onError) {
        // Realm runs the transaction on a background thread and returns a RealmAsyncTask; here it
        // runs on the calling thread and is done before this returns.
        Handler handler = new Handler();
        try {
            executeTransaction(transaction);
            handler.post(onSuccess::onSuccess);
        } catch (final RuntimeException e) {
            handler.post(() -> onError.onError(e));
        }
    }

    synchronized List<RealmObject> stored(Class<?> clazz) {
        List<RealmObject> list = objects.get(clazz.getName());
        if (list == null) {
            list = new ArrayList<RealmObject>();
            objects.put(clazz.getName(), list);
        }
        return list;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    private synchronized void load() {
        objects.clear();
        if (!file.exists()) {
            return;
        }
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (java.util.Iterator<String> names = root.keys(); names.hasNext(); ) {
                String name = names.next();
                Class<?> clazz = Class.forName(name, true, Realm.class.getClassLoader());
                JSONArray rows = root.getJSONArray(name);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    RealmObject object = (RealmObject) clazz.getDeclaredConstructor().newInstance();
                    for (java.util.Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        field(clazz, key).set(object, row.getString(key));
                    }
                    stored(clazz).add(object);
                }
            }
        } catch (IOException | JSONException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    private void save() {
        try {
            JSONObject root = new JSONObject();
            for (Map.Entry<String, List<RealmObject>> entry : objects.entrySet()) {
                JSONArray rows = new JSONArray();
                for (RealmObject object : entry.getValue()) {
                    JSONObject row = new JSONObject();
                    for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                        for (Field field : c.getDeclaredFields()) {
                            if (!Modifier.isStatic(field.getModifiers())) {
                                field.setAccessible(true);
                                row.putOpt(field.getName(), field.get(object));
                            }
                        }
                    }
                    rows.put(row);
                }
                root.put(entry.getKey(), rows);
            }
            File temp = new File(file.getPath() + ".tmp");
            Files.write(temp.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | JSONException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }
}
