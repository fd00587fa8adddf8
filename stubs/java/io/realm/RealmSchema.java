// Stand-in for Realm's io.realm.RealmSchema (old 0.87 API), written for this project's callers.
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The stored classes of a Realm file.
 *
 * <p>Through DynamicRealm.getSchema() in a migration, get and create give access to the stored
 * classes by their names (the simple names of the model classes). On a typed Realm, the schema
 * only serves the generated proxies (getColumnInfo); changing classes there is refused, as the
 * model classes define them.
 */
public class RealmSchema {

    private final RealmStore store;
    /**
     * The typed Realm this schema belongs to, or null for the migration's dynamic schema.
     */
    private final Realm realm;

    RealmSchema(RealmStore store, Realm realm) {
        this.store = store;
        this.realm = realm;
    }

    /**
     * The stored class with this name, or null if there is none.
     *
     * @throws IllegalStateException outside a migration
     */
    public RealmObjectSchema get(String className) {
        checkDynamic();
        RealmStore.ClassData data = store.schemaClass(className);
        return data == null ? null : new RealmObjectSchema(store, data);
    }

    /**
     * Adds a new class with no fields and no objects.
     *
     * @throws IllegalArgumentException if a class with this name exists already
     * @throws IllegalStateException    outside a migration
     */
    public RealmObjectSchema create(String className) {
        checkDynamic();
        return new RealmObjectSchema(store, store.createSchemaClass(className));
    }

    /**
     * The column indices of a model class's proxy table, as the generated proxies use them.
     */
    ColumnInfo getColumnInfo(Class<? extends RealmObject> clazz) {
        if (realm == null) {
            throw new IllegalStateException("A migration's schema has no proxy tables.");
        }
        realm.checkIfValid();
        return store.proxyTables().columnInfo(ModelInfo.modelClassOf(clazz));
    }

    private void checkDynamic() {
        if (realm != null) {
            throw new UnsupportedOperationException("The classes of a typed Realm are defined by its model classes; "
                    + "change them in a RealmMigration through DynamicRealm.getSchema().");
        }
    }
}
