/*
 * A MediaFileException subtype, so callers can catch the permission case apart from other
 * failures.
 */
package com.drabedex.utils.media;

/**
 * A media file that can't be read without the storage permission.
 */
public class MediaFilePermissionException extends MediaFileException {
    public MediaFilePermissionException(String message, Throwable cause) {
        super(message, cause);
    }
}
