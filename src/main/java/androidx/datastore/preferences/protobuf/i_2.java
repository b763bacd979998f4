package androidx.datastore.preferences.protobuf;

/** A sequence of bytes (AppHelper.escapeBytes escapes one for printing). */
public interface i_2 {
    int size();

    byte a(int index);
}
