/*
 * Writes and reads JSON text files, optionally deflate-compressed, for JsonCache and for generate,
 * which serializes an annotated object into a file named after its table name. generate
 * pretty-prints the object with JsonSerializer, writes the file, then reads it back and
 * deserializes it as a check, printing progress to standard output. loadFile and writeFile use the
 * same charset, and a file reads back correctly only when both are given the same compression
 * flag.
 */
package com.drabedex.utils.json;

import androidx.activity.AppHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import org.json.JSONException;

/**
 * Klasa służąca do generowania plików JSON.
 */
public class JsonFileGenerator
{
    /**
     * Prints OK or failure and never throws: any exception while reloading counts as a failure.
     */
    private static void checkFile(boolean isCompressed, Class<?> clazz, File file) throws JSONException, JsonSerializeException {
        try {
            Object deserializedObject = JsonSerializer.deserializeObject(clazz, loadFile(file, isCompressed));
            System.out.println("Check file: " + (deserializedObject != null ? "OK" : "failure"));
        }
        catch (Exception e) {
            System.out.println("Check file: failure");
        }
    }

    public static void generate(Object object, File outputDir, boolean isCompressed) throws JSONException, JsonSerializeException {
        Class<?> clazz = object.getClass();

        JsonObjectInfo jsonObjectInfo = JsonObjectInfo.getJsonObjectInfo(clazz);
        // Classes without JsonObjectInfo are skipped without any output.
        if(jsonObjectInfo != null) {
            String outputFileName = getFileName(jsonObjectInfo.getTableName(), isCompressed);

            // The output is indented by two spaces per nesting level.
            String result = JsonSerializer.serializeObject(object).toString(2);
            System.out.println("**** " + outputFileName + " ****");
            System.out.println(result);

            outputDir.mkdirs();

            File outputFile = new File(outputDir, outputFileName);
            System.out.println("Save to: " + outputFile.getAbsolutePath());
            writeFile(result, outputFile, isCompressed);

            checkFile(isCompressed, clazz, outputFile);
        }
    }

    /**
     * For example, table "Changelog" gives Changelog.data when compressed and Changelog.json
     * otherwise.
     */
    public static String getFileName(String tableName, boolean isCompressed) {
        return tableName + (isCompressed ? ".data" : ".json");
    }

    /**
     * Returns null when the file is null or missing, or when an IOException occurs while reading.
     */
    public static String loadFile(File file, boolean isCompressed) {
        BufferedReader reader = null;

        if(file != null && file.exists()) {
            try {
                StringBuilder text = new StringBuilder();
                if(isCompressed) {
                    reader = new BufferedReader(new InputStreamReader(new InflaterInputStream(new FileInputStream(file)), Charset.forName("Unicode")));
                } else {
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), Charset.forName("Unicode")));
                }

                String line;
                while((line = reader.readLine()) != null) {
                    // Line breaks are dropped while joining, so the pretty-printed output of
                    // generate comes back as one line. The JSON stays valid because JSON text has
                    // newlines only as whitespace between tokens.
                    text.append(line);
                }

                return text.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                AppHelper.closeQuietly(reader);
            }
        }

        return null;
    }

    /**
     * Returns true once the text is written and false on an IOException; the writer is closed in
     * finally on both paths.
     */
    public static boolean writeFile(String jsonString, File output, boolean isCompressed) {
        Writer out = null;

        try {
            if(isCompressed) {
                out = new BufferedWriter(
                        new OutputStreamWriter(
                                new DeflaterOutputStream(
                                        new FileOutputStream(output)), Charset.forName("Unicode")));
            } else {
                out = new BufferedWriter(
                        new OutputStreamWriter(
                                new FileOutputStream(output), Charset.forName("Unicode")));
            }

            out.write(jsonString);
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        } finally {
            AppHelper.closeQuietly(out);
        }
    }
}
