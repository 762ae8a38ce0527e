// Stand-in for Realm (io.realm), which runs only with its native core and build-time proxies: an in-memory
// object store with the members CarCheck calls.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The default Realm: one store for the whole run, kept in memory. The objects it holds are "managed": queries
 * return them, and what is set on them stays. Objects given from outside are copied in (by their @PrimaryKey
 * an existing one is updated); copyFromRealm hands out detached copies. Fields are read and written by reflection.
 */
public class Realm implements Closeable {

    /** The managed objects of each class, in insertion order. */
    private static final Map<Class<?>, List<Object>> TABLES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    /** Whether this instance is inside a write transaction. */
    private boolean inTransaction;

    private Realm() {
    }

    /** Prepares Realm for the application; the store needs nothing more. */
    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        // Each call gives a new instance with its own transaction flag, unlike Realm, which hands
        // back the cached instance of the thread.
        return new Realm();
    }

    @Override
    public void close() {
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(rows(clazz));
    }

    /** Deletes every object of every class. */
    public void deleteAll() {
        synchronized (TABLES) {
            TABLES.clear();
        }
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Ends the transaction; the store keeps no undo log, so what was written inside it stays. */
    public void cancelTransaction() {
        inTransaction = false;
    }

    /** Runs the transaction; an exception thrown inside is passed on. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        // An exception here leaves inTransaction set, unlike Realm, which cancels the transaction
        // before passing the exception on.
        transaction.execute(this);
        commitTransaction();
    }

    /** Runs the transaction and reports the outcome on the caller's looper. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Handler handler = new Handler(looper);
        try {
            // Runs on the calling thread before returning, unlike Realm, which runs the
            // transaction on a background thread.
            executeTransaction(transaction);
            handler.post(onSuccess::onSuccess);
        } catch (RuntimeException e) {
            handler.post(() -> onError.onError(e));
        }
    }

    /** A new managed object with the given primary key; the key must not be taken. */
    public <E> E createObject(Class<E> clazz, Object primaryKeyValue) {
        // Writes need no open transaction here, in copyToRealmOrUpdate or in deleteAll, unlike
        // Realm, which throws IllegalStateException outside one.
        synchronized (TABLES) {
            Field key = primaryKey(clazz);
            if (find(clazz, key, primaryKeyValue) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
            E object = newInstance(clazz);
            set(key, object, primaryKeyValue);
            table(clazz).add(object);
            return object;
        }
    }

    /** Copies the object (and the objects it links) into the store, updating the one with the same primary key. */
    public <E> E copyToRealmOrUpdate(E object) {
        synchronized (TABLES) {
            return upsert(object);
        }
    }

    public void insertOrUpdate(Object object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<?> objects) {
        for (Object object : objects) {
            copyToRealmOrUpdate(object);
        }
    }

    /** A detached copy of a managed object, with detached copies of what it links. */
    @SuppressWarnings("unchecked")
    public <E> E copyFromRealm(E object) {
        if (!isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        synchronized (TABLES) {
            E copy = (E) newInstance(object.getClass());
            for (Field field : fields(object.getClass())) {
                set(field, copy, detached(get(field, object)));
            }
            return copy;
        }
    }

    public <E> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    /** Work run inside a write transaction. */
    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    // ---------------------------------------------------------------- the store

    /** A snapshot of the managed objects of a class. */
    static List<Object> rows(Class<?> clazz) {
        synchronized (TABLES) {
            return new ArrayList<>(table(clazz));
        }
    }

    static boolean isManaged(Object object) {
        synchronized (TABLES) {
            for (Object row : table(object.getClass())) {
                if (row == object) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Removes a managed object from its table and from every list that links it. */
    static void remove(Object object) {
        synchronized (TABLES) {
            table(object.getClass()).removeIf(row -> row == object);
            for (List<Object> rows : TABLES.values()) {
                for (Object row : rows) {
                    for (Field field : fields(row.getClass())) {
                        Object value = get(field, row);
                        if (value instanceof RealmList) {
                            ((RealmList<?>) value).removeIf(item -> item == object);
                        } else if (value == object) {
                            set(field, row, null);
                        }
                    }
                }
            }
        }
    }

    /** The value of a field of an object, found by name in its class or a superclass. */
    static Object valueOf(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                return get(field, object);
            }
        }
        throw new IllegalArgumentException("Illegal Argument: '" + object.getClass().getSimpleName()
                + "' has no field '" + fieldName + "'");
    }

    /** Values equal as Realm compares them: numbers by value, others by equals. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings("unchecked")
    private <E> E upsert(E object) {
        if (isManaged(object)) {
            return object;
        }
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        // A class with no @PrimaryKey gets a new object on every call, unlike Realm, which rejects
        // it with IllegalArgumentException.
        Object target = key == null ? null : find(clazz, key, get(key, object));
        if (target == null) {
            target = newInstance(clazz);
            table(clazz).add(target);
        }
        for (Field field : fields(clazz)) {
            set(field, target, managed(get(field, object)));
        }
        return (E) target;
    }

    private Object managed(Object value) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(item instanceof RealmObject ? upsert(item) : item);
            }
            return list;
        }
        return value instanceof RealmObject ? upsert(value) : value;
    }

    private Object detached(Object value) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(item instanceof RealmObject ? copyFromRealm(item) : item);
            }
            return list;
        }
        return value instanceof RealmObject ? copyFromRealm(value) : value;
    }

    private static List<Object> table(Class<?> clazz) {
        return TABLES.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private static Object find(Class<?> clazz, Field key, Object keyValue) {
        if (key == null) {
            return null;
        }
        for (Object row : table(clazz)) {
            if (same(get(key, row), keyValue)) {
                return row;
            }
        }
        return null;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The persisted fields: every non-static, non-transient field below RealmObject. */
    private static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> list = FIELDS.get(clazz);
            if (list == null) {
                list = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                            field.setAccessible(true);
                            list.add(field);
                        }
                    }
                }
                FIELDS.put(clazz, list);
            }
            return list;
        }
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            Class<?> type = field.getType();
            if (value instanceof Number && type != value.getClass()) {
                Number number = (Number) value;
                if (type == long.class || type == Long.class) {
                    value = number.longValue();
                } else if (type == int.class || type == Integer.class) {
                    value = number.intValue();
                } else if (type == double.class || type == Double.class) {
                    value = number.doubleValue();
                }
            }
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }
}
