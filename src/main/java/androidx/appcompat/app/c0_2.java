package androidx.appcompat.app;

/** The app's night-mode setting type (see A6wApplication's static block). */
public final class c0_2 {
    public static final class a_2 {
    }
}
