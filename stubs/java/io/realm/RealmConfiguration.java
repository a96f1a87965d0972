package io.realm;

import java.io.File;

/**
 * Stands in for Realm's configuration: names the file, under the app's files folder, that the
 * Realm stand-in keeps its objects in.
 */
public class RealmConfiguration {
    final File file;

    RealmConfiguration(File file) {
        this.file = file;
    }

    public static class Builder {
        private String name = "default.realm";

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * The file keeps no schema, so there is nothing to migrate between versions.
         */
        public Builder schemaVersion(long version) {
            // Ignored here, whereas Realm records the version and throws when it changes without a
            // migration.
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.filesDir(), name));
        }
    }
}
