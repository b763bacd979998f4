/*
 * Checked exception with the four standard constructors and the base of
 * MediaFilePermissionException, so one catch covers both.
 */
package com.drabedex.utils.media;

/**
 * A media file whose path can't be found or read.
 */
public class MediaFileException extends Exception {
    public MediaFileException() {
    }

    public MediaFileException(String message) {
        super(message);
    }

    public MediaFileException(Throwable cause) {
        super(cause);
    }

    public MediaFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
