/*
 * Owns the table list and the migration list, which a subclass fills from initTables while the
 * helper is constructed, and serves one process-wide instance, built lazily, through getDefault.
 * onCreate creates every registered table in registration order. onUpgrade runs the schema step of
 * each migration in the upgraded range and then, through updateData, the data steps. Failures in
 * either are not thrown but passed to the subclass's onError. Each DatabaseTable calls back into
 * its helper for its DAO.
 */
package com.drabedex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ORMLite helper over the tables a subclass registers in initTables, and the migrations it adds
 * with addDataBaseUpdate. configResId is ORMLite's table config file (a raw resource).
 */
public abstract class DatabaseHelper extends OrmLiteSqliteOpenHelper implements MigrationTask {
    /**
     * Assigned once by getDefault; this class never resets it.
     */
    private static DatabaseHelper defaultHelper;

    private final int databaseVersion;
    private final ArrayList<DatabaseTable> tables = new ArrayList<>();
    private final ArrayList<Migration<?>> migrations = new ArrayList<>();

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int configResId) {
        super(context, name, factory, version, configResId);
        databaseVersion = version;
        // Runs inside this constructor, before the subclass's own field initializers and
        // constructor body, so initTables can rely only on state this class has already set.
        initTables();
    }

    /**
     * The helper of the class given to Database.init, built once. Database.init takes no context,
     * so the helper gets the running application's.
     */
    public static synchronized DatabaseHelper getDefault() {
        if (defaultHelper == null) {
            // A failed context lookup or constructor call arrives as ReflectiveOperationException
            // and is rethrown as IllegalStateException naming the helper class.
            try {
                Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                // The helper class needs a public constructor taking exactly one Context;
                // getConstructor finds no other.
                defaultHelper = Database.helperClass.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No database helper for " + Database.helperClass, e);
            }
        }
        return defaultHelper;
    }

    public static DatabaseTable getClassDao(Class<?> dataClass) {
        // Returns null for a class that no table was registered for.
        return getDefault().getTable(dataClass);
    }

    public abstract void initTables();

    public abstract void onError(Exception e);

    /**
     * Tables are created, written to a backup and restored in the order they are added, so a
     * table comes after parentClass, the table its rows refer to.
     */
    public void addTable(Class<?> dataClass, String tableName, Class<?> parentClass) {
        tables.add(new DatabaseTable(this, dataClass, tableName));
    }

    public void addDataBaseUpdate(Migration<?> migration) {
        migrations.add(migration);
    }

    public <T> RuntimeExceptionDao<T, Integer> getTableDao(Class<T> dataClass) {
        return getRuntimeExceptionDao(dataClass);
    }

    public List<DatabaseTable> getTables() {
        return tables;
    }

    public DatabaseTable getTable(Class<?> dataClass) {
        for (DatabaseTable table : tables) {
            // Compares the exact class by identity, so a subclass of a registered class finds no
            // table.
            if (table.dataClass == dataClass) {
                return table;
            }
        }
        return null;
    }

    public int getDatabaseVersion() {
        return databaseVersion;
    }

    public void clearObjectCache() {
        for (DatabaseTable table : tables) {
            table.getDao().clearObjectCache();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            for (DatabaseTable table : tables) {
                // Tables are created in registration order; the first exception stops the loop and
                // goes to onError, so the remaining tables are not created.
                TableUtils.createTable(connectionSource, table.dataClass);
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Migration<?> migration : migrations) {
                // A step runs when oldVersion < version <= newVersion; an upgrade from 2 to 4 runs
                // the steps for 3 and 4, in the order they were added, not sorted by version.
                if (migration.version > oldVersion && migration.version <= newVersion) {
                    migration.migrateSchema();
                }
            }
            // Data steps start only after every schema step has run, so each of them sees the
            // final schema.
            updateData(oldVersion);
        } catch (Exception e) {
            onError(e);
        }
    }

    /**
     * Runs the data steps of the migrations newer than fromVersion, for data written under that
     * version (an upgrade, or a restored backup).
     */
    public void updateData(int fromVersion) throws Exception {
        for (Migration<?> migration : migrations) {
            // The upper bound is the helper's own version, not a target version: data written
            // under version 2 and restored into a version 4 helper runs the data steps for 3 and
            // 4.
            if (migration.version > fromVersion && migration.version <= databaseVersion) {
                migration.migrateData();
            }
        }
    }
}
