// Stand-in for Realm's io.realm.DynamicRealm (old 0.87 API), written for this project's callers.
package io.realm;

/**
 * The stored data seen by class and field names instead of model classes. The stand-in hands
 * one to RealmMigration.migrate, where getSchema() changes the stored classes.
 */
public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        this.schema = new RealmSchema(store, null);
    }

    /**
     * The stored classes. They can be changed while the migration runs.
     */
    public RealmSchema getSchema() {
        return schema;
    }
}
