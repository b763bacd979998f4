/*
 * Turns a stream-type code into its value by subtracting one; of(3) gives 2.
 */
package androidx.datastore.preferences.protobuf;

/** The value of a stream-type code (see androidx.appcompat.app.y_2). */
public final class StreamTypeValue {
    public static int of(int code) {
        return code - 1;
    }
}
