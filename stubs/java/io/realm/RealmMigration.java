// Stand-in for Realm's io.realm.RealmMigration (old 0.87 API), written for this project's callers.
package io.realm;

/**
 * Brings stored data from an older schema version up to the configured one. It is called once,
 * when a Realm file is opened whose stored schema version is lower than
 * RealmConfiguration.Builder.schemaVersion. A file that does not exist yet is created at the
 * configured version without a migration.
 */
public interface RealmMigration {

    /**
     * @param realm      gives access to the stored classes through getSchema()
     * @param oldVersion the schema version stored in the file
     * @param newVersion the configured schema version
     */
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
