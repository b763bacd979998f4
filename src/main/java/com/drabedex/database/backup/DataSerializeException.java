/*
 * Checked exception that carries a message and the underlying cause of a failed backup write.
 */
package com.drabedex.database.backup;

/**
 * A stored value that could not be written into a backup.
 */
public class DataSerializeException extends Exception {
    public DataSerializeException(String message, Throwable cause) {
        super(message, cause);
    }
}
