// Stand-in for Realm's io.realm.RealmConfiguration (old 0.87 API), written for this project's callers.
package io.realm;

import android.content.Context;

import java.io.File;

/**
 * Where the data is kept and which schema version and migration apply. Built with
 * {@code new RealmConfiguration.Builder(context).schemaVersion(n).migration(m).build()}.
 *
 * <p>The stand-in keeps its data in the file {@value #DEFAULT_FILE_NAME} in the app's files
 * folder (Context.getFilesDir()), with binary field values in the folder
 * {@value #DEFAULT_BLOB_FOLDER} next to it.
 */
public class RealmConfiguration {

    static final String DEFAULT_FILE_NAME = "default.realm.json";
    static final String DEFAULT_BLOB_FOLDER = "default.realm.blobs";

    private final File directory;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.directory = builder.directory;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    /**
     * The data file.
     */
    File getFile() {
        return new File(directory, DEFAULT_FILE_NAME);
    }

    /**
     * The folder that holds binary (byte[]) field values, one file per distinct value.
     */
    File getBlobFolder() {
        return new File(directory, DEFAULT_BLOB_FOLDER);
    }

    String getPath() {
        return getFile().getAbsolutePath();
    }

    long getSchemaVersion() {
        return schemaVersion;
    }

    /**
     * May be null: then a stored file with a lower schema version cannot be opened.
     */
    RealmMigration getMigration() {
        return migration;
    }

    public static class Builder {

        private final File directory;
        private long schemaVersion = 0;
        private RealmMigration migration;

        /**
         * Uses the app's files folder, as returned by context.getFilesDir(), for the data.
         */
        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("A non-null Context must be provided");
            }
            File filesDir = context.getFilesDir();
            if (filesDir == null) {
                throw new IllegalArgumentException("The Context has no files folder.");
            }
            this.directory = filesDir;
        }

        /**
         * The version of the current model classes; 0 if never set.
         */
        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: "
                        + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        /**
         * The migration that runs when the stored file has a lower schema version.
         */
        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
