// Stand-in for Realm's io.realm.exceptions.RealmMigrationNeededException (old 0.87 API), written for this project's callers.
package io.realm.exceptions;

/**
 * Thrown when the stored data does not match the model classes and no migration brings it up to
 * date: a stored schema version below the configured one without a RealmMigration, a stored
 * class whose fields differ from its model, or a table that a generated proxy rejects.
 * Unchecked, like the original.
 */
public class RealmMigrationNeededException extends RuntimeException {

    /**
     * @param canonicalRealmPath the file that needs the migration; it is put in front of the
     *                           message so a log line names the file
     * @param detailMessage      what does not match
     */
    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(canonicalRealmPath == null ? detailMessage : canonicalRealmPath + ": " + detailMessage);
    }
}
