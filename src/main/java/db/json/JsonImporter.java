package db.json;

import android.content.Context;

import com.drabedex.database.DatabaseHelper;
import com.drabedex.database.DatabaseTable;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a table back from the JSON array a backup holds for it: one object per row, keyed by
 * column name, a foreign row by its id, an enum by its name, and a left-out key for the column's
 * default.
 */
public class JsonImporter {
    public Context context;
    public DatabaseHelper database;

    public static void importFromJson(DatabaseHelper database, DatabaseTable table, String json) throws JSONException, ReflectiveOperationException {
        JSONArray rows = new JSONArray(json);
        RuntimeExceptionDao dao = table.getDao();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            Object item = newRow(table.dataClass);
            for (DatabaseTable.Column column : table.getColumns().columns) {
                if (!row.has(column.jsonName)) {
                    continue;
                }
                Class type = column.field.getType();
                Object value;
                if (column.foreign) {
                    DatabaseTable.Column idColumn = database.getTable(type).getColumns().idColumn;
                    value = newRow(type);
                    idColumn.field.set(value, readValue(row, column.jsonName, idColumn.field.getType()));
                } else {
                    value = readValue(row, column.jsonName, type);
                }
                column.field.set(item, value);
            }
            dao.create(item);
        }
    }

    private static Object newRow(Class type) throws ReflectiveOperationException {
        java.lang.reflect.Constructor constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static Object readValue(JSONObject row, String name, Class type) throws JSONException {
        if (type == int.class || type == Integer.class) {
            return row.getInt(name);
        } else if (type == long.class || type == Long.class) {
            return row.getLong(name);
        } else if (type == float.class || type == Float.class) {
            return (float) row.getDouble(name);
        } else if (type == double.class || type == Double.class) {
            return row.getDouble(name);
        } else if (type == boolean.class || type == Boolean.class) {
            return row.getBoolean(name);
        } else if (type.isEnum()) {
            return Enum.valueOf(type, row.getString(name));
        }
        return row.getString(name);
    }
}
