/*
 * A serializable pair of a base location and a storage kind; resolve joins the base and a file
 * name.
 */
package app.guide2;

import java.io.Serializable;

/**
 * Where the guide files are read: under a base URL, or from the bundled copy in assets/guide.
 */
public final class GuideConfig implements Serializable
{
    public enum Protocol { HTTP }

    public enum Storage { NETWORK, ASSETS }

    public String url;
    public Protocol protocol;
    public Storage storage = Storage.NETWORK;

    /**
     * The argument is ignored; url and protocol stay null and storage stays NETWORK.
     */
    public GuideConfig(int unused) {}

    /** The bundled guide files. */
    public static GuideConfig bundled()
    {
        GuideConfig config = new GuideConfig(0);
        config.url = "guide/";
        config.storage = Storage.ASSETS;
        return config;
    }

    /** The URL or asset path of a guide file. */
    public final String resolve(String name)
    {
        // Plain concatenation: bundled().resolve("index.json") gives "guide/index.json". With url
        // still null, the result begins with "null".
        return url + name;
    }
}
