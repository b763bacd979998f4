package androidx.datastore.preferences.protobuf;

/** The value of a stream-type code (see androidx.appcompat.app.y_2). */
public final class t_2 {
    public static int b(int code) {
        return code - 1;
    }
}
