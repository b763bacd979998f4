package app.startup;

/**
 * AppInitializer compares each metadata value against this string resource.
 */
public final class StartupIds {

    /** Metadata value that marks initializer entries in the metadata bundle */
    public static int androidx_startup = R.string.androidx_startup;
}
