/*
 * JsonLoader.getObject throws it, with the last source's failure as cause, or null.
 */
package com.drabedex.utils.json;

/** A JSON file that could not be had or did not fit its class. */
public class JsonSerializeException extends Exception {
    public JsonSerializeException(String message, Throwable cause) {
        super(message, cause);
    }
}
