package androidx.datastore.preferences.protobuf;

/** A sequence of bytes (z_2.o escapes one for printing). */
public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
