/*
 * init must run before the first DatabaseHelper.getDefault() call; once that helper is built, a
 * later init does not replace it.
 */
package com.drabedex.database;

/**
 * Names the application's database helper class; DatabaseHelper.getDefault() builds it on first
 * use.
 */
public final class Database {
    static Class<? extends DatabaseHelper> helperClass;

    public static void init(Class<? extends DatabaseHelper> helperClass) {
        Database.helperClass = helperClass;
    }
}
