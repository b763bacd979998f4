package com.drabedex.utils.media.ringtone;

/**
 * No content resolver to query a sound's media information with.
 */
public class NullContentResolverException extends Exception {
}
