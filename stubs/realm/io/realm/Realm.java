// Stand-in for io.realm.Realm (the Realm object database, not served in a version that runs on a
// JVM): an in-memory store with only the members the app calls. Objects stay plain Java objects;
// copyToRealm stores the object itself.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    private static Map<Class<?>, List<Object>> store;
    private static final ReentrantLock writeLock = new ReentrantLock();

    /**
     * Starts an empty store, as a fresh install has.
     */
    public static synchronized void init(Context context) {
        // Each call empties the store, unlike Realm, whose init keeps the data saved earlier.
        store = new HashMap<>();
    }

    public static synchronized Realm getDefaultInstance() {
        if (store == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(store);
    }

    private final Map<Class<?>, List<Object>> data;

    private Realm(Map<Class<?>, List<Object>> data) {
        this.data = data;
    }

    @Override
    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        writeLock.lock();
    }

    public void commitTransaction() {
        writeLock.unlock();
    }

    /**
     * This commits even when execute throws, where Realm cancels the transaction and drops its
     * changes.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    /**
     * This needs no open transaction, unlike Realm, and gives back the object itself rather than a
     * managed copy.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        synchronized (data) {
            List<Object> rows = data.get(object.getClass());
            if (rows == null) {
                rows = new ArrayList<>();
                data.put(object.getClass(), rows);
            }
            rows.add(object);
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    <E> List<E> rows(Class<E> clazz) {
        synchronized (data) {
            List<Object> rows = data.get(clazz);
            return rows == null ? new ArrayList<>() : new ArrayList<>((List<E>) rows);
        }
    }

    void remove(List<?> objects) {
        synchronized (data) {
            for (Object object : objects) {
                List<Object> rows = data.get(object.getClass());
                if (rows != null) {
                    rows.removeIf(row -> row == object);
                }
            }
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
