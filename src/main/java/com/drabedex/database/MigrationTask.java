package com.drabedex.database;

/**
 * The database a Migration is built for; DatabaseHelper is one.
 */
public interface MigrationTask {
}
