// Stand-in for Realm's io.realm.Realm (old 0.87 API), written for this project's callers.
package io.realm;

import io.realm.internal.Table;

/**
 * Access to the stored data of the default configuration.
 *
 * <p>There is one open instance per file, shared by every caller and thread; getDefaultInstance
 * hands it out again and again and close() only closes it when every getDefaultInstance has
 * been matched by a close(). Reads see the data at once; writes (copyToRealm...,
 * RealmResults.clear, RealmObject.removeFromRealm, setters on stored objects) belong inside
 * executeTransaction, which saves everything to the file when it ends. See RealmStore for the
 * file format, and RealmConfiguration for its location.
 */
public class Realm {

    /**
     * A block of changes run by executeTransaction.
     */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static RealmConfiguration defaultConfiguration;

    /**
     * Used by the generated proxies for their column indices.
     */
    final RealmSchema schema;

    private final RealmStore store;
    private volatile boolean closed;

    Realm(RealmStore store) {
        this.store = store;
        this.schema = new RealmSchema(store, this);
    }

    /**
     * Sets the configuration getDefaultInstance uses.
     */
    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /**
     * The Realm of the default configuration. The first call loads the file and runs the
     * migration if the stored schema version is older.
     *
     * @throws IllegalStateException if setDefaultConfiguration has not been called
     */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        return RealmStore.forConfiguration(configuration).acquire();
    }

    /**
     * A query on the stored objects of a model class.
     */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    /**
     * All stored objects of a model class.
     */
    public <E extends RealmObject> RealmResults<E> allObjects(Class<E> clazz) {
        return where(clazz).findAll();
    }

    /**
     * Runs transaction inside a write transaction and saves the data when it returns. If it
     * throws, the changes it made are rolled back and the exception is passed on.
     *
     * @throws IllegalStateException if called inside another transaction
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            cancelIfOpen();
            throw e;
        } catch (Error e) {
            cancelIfOpen();
            throw e;
        }
        commitTransaction();
    }

    private void beginTransaction() {
        checkIfValid();
        store.beginTransaction();
    }

    private void commitTransaction() {
        store.commitTransaction();
    }

    private void cancelIfOpen() {
        if (store.isInTransaction()) {
            store.cancelTransaction();
        }
    }

    /**
     * Stores a copy of object, or overwrites every field of the stored object with the same
     * primary key. Linked objects are copied or updated the same way. Must run inside a
     * transaction.
     *
     * @return the stored object
     * @throws IllegalArgumentException if the class has no primary key
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        if (object != null && object.row == null && ModelInfo.of(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass().getName());
        }
        return store.copy(object, true);
    }

    /**
     * Stores a copy of object. Must run inside a transaction.
     *
     * @return the stored object
     * @throws IllegalArgumentException if an object with the same primary key is stored already
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkIfValid();
        return store.copy(object, false);
    }

    /**
     * Brings this instance up to date. All callers share the one in-memory copy of the data, so
     * there is nothing to reload.
     *
     * @throws IllegalStateException inside a transaction
     */
    public void refresh() {
        checkIfValid();
        if (store.isInTransaction()) {
            throw new IllegalStateException("Cannot refresh inside of a transaction.");
        }
    }

    /**
     * Gives back one getDefaultInstance. When every one has been given back, the instance is
     * closed: it and the objects from it can no longer be used, and the next getDefaultInstance
     * opens a new one.
     */
    public void close() {
        store.release(this);
    }

    /**
     * The path of the data file.
     */
    public String getPath() {
        return store.getPath();
    }

    /**
     * Creates a new object in a write transaction. For a class with a generated proxy
     * (io.realm.XRealmProxy) this is a proxy bound to a new row of the class's in-memory table,
     * as the proxies expect; for any other class it is a new stored object.
     *
     * @throws IllegalArgumentException if the class has a primary key and its default value is
     *                                  taken already
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        store.checkInTransaction();
        if (store.proxyTables().hasProxy(clazz)) {
            long rowIndex = getTable(clazz).addEmptyRow();
            return store.proxyTables().newProxy(this, clazz, rowIndex);
        }
        return store.create(clazz, null, false);
    }

    /**
     * Like createObject(Class), with the primary key set to primaryKeyValue.
     *
     * @throws IllegalArgumentException if the class has no primary key, the value does not fit
     *                                  it, or it is taken already
     */
    <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        store.checkInTransaction();
        if (store.proxyTables().hasProxy(clazz)) {
            long rowIndex = getTable(clazz).addEmptyRowWithPrimaryKey(primaryKeyValue);
            return store.proxyTables().newProxy(this, clazz, rowIndex);
        }
        return store.create(clazz, primaryKeyValue, true);
    }

    /**
     * A proxy bound to row rowIndex of the class's table.
     */
    <E extends RealmObject> E get(Class<E> clazz, long rowIndex) {
        checkIfValid();
        return store.proxyTables().newProxy(this, clazz, rowIndex);
    }

    /**
     * The in-memory table of a class with a generated proxy.
     */
    Table getTable(Class<? extends RealmObject> clazz) {
        checkIfValid();
        return store.proxyTables().table(ModelInfo.modelClassOf(clazz));
    }

    /**
     * @throws IllegalStateException if this instance has been closed
     */
    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    boolean isClosed() {
        return closed;
    }

    void markClosed() {
        closed = true;
    }

    RealmStore store() {
        return store;
    }
}
