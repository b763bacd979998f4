/*
 * Writes the parts of a backup archive into a ZipOutputStream supplied by the caller. These parts
 * are preferences.json from the settings builder, info.json with the write time and database
 * version, and one JSON array per database table named after that table. readInfo reads info.json
 * back from a directory to learn the database version a backup was made with. Each write method
 * adds only its own entries and leaves the stream open, so the caller creates, orders and closes
 * the archive.
 */
package backup;

import android.content.Context;
import android.os.Environment;

import androidx.activity.AppHelper;

import app.dialog.StringPrefs;
import app.prefs.SettingsJsonBuilder;
import app.workout.db.WorkoutDatabase;

import com.drabedex.database.DatabaseHelper;
import com.drabedex.database.DatabaseTable;
import com.drabedex.database.backup.DataSerializeException;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import db.json.JsonImporter;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackupWriter extends JsonImporter {

    /**
     * Relative folder under Documents used by getBackupDirectory; folderPath puts the Documents
     * directory name in front of it.
     */
    public final static String folderName = "ExampleSoft" + File.separator + "A6W";
    public final static String folderPath = Environment.DIRECTORY_DOCUMENTS + File.separator + folderName;
    public File backupFile;

    public BackupWriter(Context context, WorkoutDatabase database) {
        this.context = context;
        this.database = database;
    }

    /**
     * Returns the backup folder under the public Documents directory, creating it and any missing
     * parents when it is absent.
     */
    public static File getBackupDirectory(){
        File backupFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), folderName);
        if (!backupFolder.exists()) {
            backupFolder.mkdirs();
        }
        return backupFolder;
    }

    /**
     * The returned dbVersion is -1 when info.json lacks the key; a missing file or unparseable
     * JSON yields a fresh BackupInfo with dbVersion 0.
     */
    public static BackupInfo readInfo(File directory) {
        File infoFile = new File(directory, "info.json");
        if(infoFile.exists()){
            try {
                String infoJson = AppHelper.readFile(infoFile);
                JSONObject json = new JSONObject(infoJson);
                BackupInfo info = new BackupInfo();
                json.optLong("date");
                info.dbVersion = json.optInt("dbVersion", -1);
                return info;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return new BackupInfo();
    }

    public static final class BackupInfo{
        public int dbVersion;
    }

    /**
     * Any exception is printed and not rethrown, so the caller can still write the other entries.
     */
    public final void writePreferences(ZipOutputStream out){
        try {
            SettingsJsonBuilder jsonBuilder = new SettingsJsonBuilder(0, context);
            jsonBuilder.store = new StringPrefs(jsonBuilder.appContext);
            JSONObject json = jsonBuilder.buildSettingsJson();
            String jsonText = json.toString();
            ZipEntry entry = new ZipEntry("preferences.json");
            out.putNextEntry(entry);
            out.write(jsonText.getBytes());
            out.closeEntry();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the current time in milliseconds and the database version, which readInfo later
     * reports as dbVersion.
     */
    public final void writeInfo(ZipOutputStream out){
        try {
            ZipEntry entry = new ZipEntry("info.json");
            long date = System.currentTimeMillis();
            int dbVersion = database.getDatabaseVersion();

            JSONObject json = new JSONObject();
            json.put("date", date);
            json.put("dbVersion", dbVersion);

            out.putNextEntry(entry);
            out.write(json.toString().getBytes());
            out.closeEntry();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each table, walks every row through the DAO and writes one JSON object per row. Foreign
     * references become the referenced object's id, other values are written under the column's
     * JSON name, and nulls and values equal to the column default are left out. Unlike the other
     * writers, failures propagate to the caller.
     */
    public final void writeDatabase(ZipOutputStream out) throws JSONException, IllegalAccessException, IOException, DataSerializeException {
        System.currentTimeMillis();

        DatabaseHelper db = database;
        for (DatabaseTable table1 : db.getTables()) {
            DatabaseTable table = db.getTable(table1.dataClass);
            RuntimeExceptionDao   dao     = table.getDao();
            DatabaseTable.Columns columns = table.getColumns();
            JSONArray             items = new JSONArray();

            for (Object item : dao) {
                JSONObject json = new JSONObject();

                for (DatabaseTable.Column column : columns.columns) {
                    Object value = column.field.get(item);

                    if (value != null) {
                        if (column.foreign) {
                            // Foreign objects are stored by their id only
                            Object obj = db.getTable(value.getClass()).getColumns().idColumn.field.get(value);

                            // Only Integer and Long ids are written; an id of any other type
                            // leaves the key out.
                            if (obj instanceof Integer) {
                                json.put(column.jsonName, ((Integer) obj).intValue());
                            } else if (obj instanceof Long) {
                                json.put(column.jsonName, ((Long) obj).longValue());
                            }
                        } else {
                            // Because defaults are omitted, an absent key in a row stands for
                            // either null or the column default.
                            if (column.defaultValue != null && column.defaultValue.equals(value)) {
                                continue;
                            }

                            try {
                                if (value instanceof String) {
                                    json.put(column.jsonName, (String) value);
                                } else if (value instanceof Boolean) {
                                    json.put(column.jsonName, ((Boolean) value).booleanValue());
                                } else if (value instanceof Integer) {
                                    json.put(column.jsonName, ((Integer) value).intValue());
                                } else if (value instanceof Long) {
                                    json.put(column.jsonName, ((Long) value).longValue());
                                } else if (value instanceof Double) {
                                    json.put(column.jsonName, ((Double) value).doubleValue());
                                } else if (value instanceof Float) {
                                    json.put(column.jsonName, ((Float) value).floatValue());
                                } else if (value instanceof Enum) {
                                    String val = ((Enum) value).name();
                                    json.put(column.jsonName, val);
                                }
                            } catch (JSONException e) {
                                // Wraps the failure with the offending value and column name.
                                throw new DataSerializeException("Can't set value=" + value + " for column=" + column.jsonName, e);
                            }
                        }
                    }
                }

                items.put(json);
            }

            // Runs after the loop, so objects cached while iterating this table are dropped before
            // the next table starts.
            dao.clearObjectCache();
            String fileName = table.tableName + ".json";
            String json     = items.toString();

            ZipEntry zipEntry = new ZipEntry(fileName);
            out.putNextEntry(zipEntry);
            out.write(json.getBytes());
            out.closeEntry();
        }
        System.currentTimeMillis();
    }
}
