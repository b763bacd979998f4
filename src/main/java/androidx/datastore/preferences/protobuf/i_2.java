package androidx.datastore.preferences.protobuf;

/** A sequence of bytes (AppHelper.o escapes one for printing). */
public interface i_2 {
    int size();

    byte a(int index);
}
