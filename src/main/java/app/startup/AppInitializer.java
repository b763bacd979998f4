/*
 * Builds startup components from a bundle of metadata. Each key whose value equals the startup
 * marker string and names an Initializer class is recorded, then each recorded class is built
 * through doInitialize. doInitialize constructs the initializer with its no-argument constructor,
 * first builds each listed dependency not yet done, then calls create with the application context
 * and caches the result by class. One shared instance, made under a lock, holds both the
 * discovered set and the result cache, so later requests reuse earlier results.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.tracing.TraceCompat;

public final class AppInitializer {
    public static final Object lock;
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully constructed instance
     * published under the lock.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet discovered;
    /**
     * Maps each Initializer class to the object its create returned; doInitialize checks it before
     * building, so a class found here is never built again by this instance.
     */
    public final HashMap initialized;

    static {
        Object newInstance = new Object();
        lock = newInstance;
    }

    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        discovered = new HashSet();
        initialized = new HashMap();
    }

    /**
     * The context is used only by the call that creates the instance; later calls return the
     * existing one whatever context they pass.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(Bundle bundle) {
        String string = appContext.getString(StartupIds.androidx_startup);
        
            try {
                if (bundle != null) {
                    // Shared by every doInitialize call below as the set of classes currently
                    // being built, which is what cycle detection checks.
                    HashSet hashSet = new HashSet();
                    Set<String> keySet = bundle.keySet();
                    for (String key : (Set<String>)keySet) {
                        // Only keys whose value equals the startup marker are considered; a name
                        // that cannot be loaded raises ClassNotFoundException, rethrown as
                        // StartupException, while a loadable class that is not an Initializer is
                        // skipped.
                        if (string.equals(bundle.getString(key, null))) {
                            Class<Initializer> baseClass = Initializer.class;
                            Class<?> clazz = Class.forName(key);
                            if (baseClass.isAssignableFrom(clazz)) {
                                discovered.add(clazz);
                            }
                        }
                    }
                    for (Class key2 : (HashSet<Class>)this.discovered) {
                        doInitialize(key2, hashSet);
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        
    }

    /**
     * Returns the cached or newly created object for cls; hashSet holds the classes on the current
     * dependency chain.
     */
    public final Object doInitialize(Class<?> cls, HashSet hashSet) {
        Object tempInstance;
        boolean tracing = TraceCompat.isEnabled();
        
            try {
                if (tracing) {
                    Trace.beginSection(cls.getSimpleName());
                }
                // Example: A lists B and B lists A; building A adds A and recurses into B, which
                // recurses into A and finds it here. The IllegalStateException is then wrapped in
                // StartupException by the catch in each enclosing frame.
                if (hashSet.contains(cls)) {
                    throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", new Object[]{cls.getName()}));
                }

                if (!this.initialized.containsKey(cls)) {
                    hashSet.add(cls);
                    try {
                        Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                        List dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            Iterator dependencies2 = dependencies.iterator();
                            while (dependencies2.hasNext()) {
                                Class key2 = (Class) dependencies2.next();
                                if (!this.initialized.containsKey(key2)) {
                                    doInitialize(key2, hashSet);
                                }
                            }
                        }
                        Object create = initializer.create(appContext);
                        // Removing cls once it is created lets another branch that also depends on
                        // it reach it without a false cycle; that branch then reads it from the
                        // cache.
                        hashSet.remove(cls);
                        this.initialized.put(cls, create);
                        tempInstance = create;
                    } catch (Throwable th2) {
                        throw new StartupException(th2);
                    }
                } else {
                    tempInstance = this.initialized.get(cls);
                }
            } finally {
                Trace.endSection();
            }
        return tempInstance;
    }
}
