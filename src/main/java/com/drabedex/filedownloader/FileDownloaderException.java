/*
 * Checked exception that wraps the underlying failure together with a message; callers must catch
 * or declare it.
 */
package com.drabedex.filedownloader;

/**
 * A download or a read of downloaded text that failed; the cause says why.
 */
public class FileDownloaderException extends Exception {
    public FileDownloaderException(String message, Throwable cause) {
        super(message, cause);
    }
}
