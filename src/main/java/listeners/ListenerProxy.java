package listeners;

import com.drabedex.android.app.BaseFragmentChanger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Creates a proxy object that broadcasts messages.
 * This is useful when you have an unknown number of listeners and all of them
 * need to be notified with single call.
 * <p/>
 * You can pass the proxy anywhere, it will broadcast messages to the listeners
 * held in {@link #listeners}.
 *
 * @param <T> Listener type. The proxy implements
 *            {@link BaseFragmentChanger.OnChangeFragmentListener}, and each of its calls
 *            is forwarded to every listener.
 */
public final class ListenerProxy<T>
{
    /** Proxy object that will broadcast messages to all listeners */
    @SuppressWarnings("unchecked")
    public final T proxy = (T) Proxy.newProxyInstance(
            BaseFragmentChanger.OnChangeFragmentListener.class.getClassLoader(),
            new Class<?>[] { BaseFragmentChanger.OnChangeFragmentListener.class },
            new ProxyHandler());
    /** Listeners that will receive messages */
    public final HashSet<T> listeners = new HashSet<>();

    /*================================================================================
    ProxyHandler
    ================================================================================*/
    public final class ProxyHandler implements InvocationHandler
    {
        /**
         * Every call returns null, so the proxied methods should return void or an object type. A
         * primitive return type would fail on unboxing.
         */
        @Override public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable
        {
            if (method == null)
                return null;

            // Dispatch over a snapshot taken under the lock.
            final ArrayList<Object> listenersCopy;
            // Copying under the lock lets listeners be added or removed during dispatch without a
            // ConcurrentModificationException. Any other code that changes the set should lock on
            // it too.
            synchronized (listeners) {
                listenersCopy = new ArrayList<>(listeners);
            }
            if (!listenersCopy.isEmpty()) {
                for (final Object listener : listenersCopy) {
                    if (listener == null)
                        continue;
                    // If a listener throws, the exception arrives wrapped in
                    // InvocationTargetException and the remaining listeners are skipped.
                    method.invoke(listener, args);
                }
            }
            return null;
        }
    }
}
