/*
 * Describes one registered table and gives access to its DAO and its column list. getColumns
 * reflects once over dataClass and its superclasses. Each @DatabaseField field becomes a Column
 * holding the accessible Field, its column name, whether it is foreign and its type's default
 * value. It also notes the id column and caches the result for later calls.
 */
package com.drabedex.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

/**
 * One registered table: its entity class, its name (the backup entry is "<tableName>.json") and
 * its stored columns, read from the @DatabaseField annotations.
 */
public final class DatabaseTable {
    public final Class dataClass;
    public final String tableName;
    private final DatabaseHelper database;
    private Columns columns;

    DatabaseTable(DatabaseHelper database, Class dataClass, String tableName) {
        this.database = database;
        this.dataClass = dataClass;
        this.tableName = tableName;
    }

    public RuntimeExceptionDao getDao() {
        // Fetched from the owning helper on every call instead of being kept here.
        return database.getTableDao(dataClass);
    }

    /**
     * The collection a new object's foreign collection field starts with. It is held in memory
     * only: what is added to it is written by the caller, after the object itself.
     */
    public <T> Collection<T> getEmptyForeignCollection(String fieldName) {
        return new ArrayList<>();
    }

    public Columns getColumns() {
        // Built on the first call and reused afterwards, since a class's fields do not change at
        // run time.
        if (columns == null) {
            Columns found = new Columns();
            // Walks from dataClass up to Object, so a class's own columns come before the ones it
            // inherits, such as DatabaseObject's id when dataClass extends it.
            for (Class type = dataClass; type != null; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    DatabaseField annotation = field.getAnnotation(DatabaseField.class);
                    if (annotation == null) {
                        continue;
                    }
                    // Made accessible so that private fields, like DatabaseObject's id, can be
                    // read and written later through Column.field.
                    field.setAccessible(true);
                    // When the annotation names no column, the field's own name is used.
                    String name = annotation.columnName().isEmpty() ? field.getName() : annotation.columnName();
                    // A column's default is the value its field has in a new object: zero, false
                    // or null.
                    Object defaultValue = field.getType().isPrimitive() ? Array.get(Array.newInstance(field.getType(), 1), 0) : null;
                    // foreign is copied from the annotation so readers of the column list can tell
                    // foreign fields apart from plain values.
                    Column column = new Column(field, name, annotation.foreign(), defaultValue);
                    found.columns.add(column);
                    // If more than one field is marked as an id, the last one seen wins, which is
                    // the one declared highest up the class hierarchy.
                    if (annotation.id() || annotation.generatedId()) {
                        found.idColumn = column;
                    }
                }
            }
            columns = found;
        }
        return columns;
    }

    public static final class Columns {
        public final ArrayList<Column> columns = new ArrayList<>();
        public Column idColumn;
    }

    public static final class Column {
        public final Field field;
        public final String jsonName;
        public final boolean foreign;
        public final Object defaultValue;

        Column(Field field, String jsonName, boolean foreign, Object defaultValue) {
            this.field = field;
            this.jsonName = jsonName;
            this.foreign = foreign;
            this.defaultValue = defaultValue;
        }
    }
}
