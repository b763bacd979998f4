// Stand-in for the Firebase app's component registry (not served here): one instance of each
// component class, created on first request.
package services;

import java.util.HashMap;

public final class AppServices {
    private static AppServices instance;
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    public static synchronized AppServices getInstance() {
        if (instance == null) {
            instance = new AppServices();
        }
        return instance;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
