package com.drabedex.utils.media;

/** A media file's path could not be found from its URI. */
public class MediaFileException extends Exception {
    public MediaFileException() {
    }

    public MediaFileException(Throwable cause) {
        super(cause);
    }

    public MediaFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
