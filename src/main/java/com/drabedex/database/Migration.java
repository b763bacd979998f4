/*
 * Base of one version step: holds the database it works on, cast to T, and the version number that
 * DatabaseHelper compares with the old and new versions to decide whether the step runs.
 */
package com.drabedex.database;

/**
 * One schema version step. DatabaseHelper runs migrateSchema of every pending step before any
 * migrateData, because the data steps load whole rows through the current entity classes.
 */
public abstract class Migration<T> {
    public final T database;
    public final int version;

    @SuppressWarnings("unchecked")
    public Migration(MigrationTask migrationTask, int version) {
        // Unchecked: because of erasure, a MigrationTask that is not a T only fails with
        // ClassCastException where database is used as a T.
        this.database = (T) migrationTask;
        this.version = version;
    }

    public abstract void migrateData() throws Exception;

    public abstract void migrateSchema() throws Exception;
}
