package com.drabedex.utils.media;

/** The storage permission needed to read a media file is missing. */
public final class MediaFilePermissionException extends MediaFileException {
    public MediaFilePermissionException(String message, Throwable cause) {
        super(message, cause);
    }
}
