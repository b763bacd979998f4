package androidx.appcompat.app;

/** The app's night-mode default: off. */
public final class n_2 {
    public static final c0_2.a_2 e_4 = new c0_2.a_2();
}
