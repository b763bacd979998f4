/*
 * A lazily created, process-wide singleton mapping a path to its parsed object; creation and put
 * both synchronize.
 */
package promo.cache;

import android.content.Context;

import java.util.HashMap;

/**
 * The parsed guide files of this process, by the path they were read from.
 */
public final class PromoCache
{
    public static PromoCache instance;
    public final HashMap<String, Object> items = new HashMap<>();

    public static synchronized PromoCache getInstance(Context context)
    {
        if (instance == null)
            instance = new PromoCache();
        return instance;
    }

    /**
     * Putting the same path again replaces the earlier item.
     */
    public final synchronized void put(String path, Object item)
    {
        items.put(path, item);
    }
}
