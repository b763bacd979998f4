/*
 * Checked exception built either from a message or from an underlying cause.
 */
package com.drabedex.utils.media.player;

/**
 * A sound the media player can't be set up to play.
 */
public class MediaPlayerCreationException extends Exception {
    public MediaPlayerCreationException(String message) {
        super(message);
    }

    public MediaPlayerCreationException(Throwable cause) {
        super(cause);
    }
}
