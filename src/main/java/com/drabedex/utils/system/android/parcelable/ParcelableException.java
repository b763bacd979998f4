/*
 * Unchecked exception used by the parcel helpers to wrap reflection and parcel failures, carrying
 * a message, a cause or both.
 */
package com.drabedex.utils.system.android.parcelable;

public class ParcelableException extends RuntimeException {

    public ParcelableException(String message) {
        super(message);
    }

    public ParcelableException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParcelableException(Throwable throwable) {
        super(throwable);
    }
}
