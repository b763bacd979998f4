/*
 * Shared static map from string key to ParcelKey, read by ParcelKeyCreator.
 */
package app.cymenex;

import java.util.HashMap;

public abstract class ParcelRegistry<V extends Number, Q> {
    public static final HashMap<String, ParcelKey> entries = new HashMap<>();
}
