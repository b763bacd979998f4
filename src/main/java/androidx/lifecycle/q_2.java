package androidx.lifecycle;

/** A result handed to a TTS screen: a holds the voice names or the permissions to ask for. */
public final class q_2 {
    public Object a;
}
