/*
 * Connects a client to a service whose binder is a ServiceBinder. On connect, the IBinder is cast
 * to the binder type and attaches this connection. On disconnect, the binder detaches it and the
 * reference is dropped. StartServiceRunnable uses the context and service class held here.
 */
package app.dispatch;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

/**
 * Service connection that hands itself to the service's binder when connected
 * and detaches from it when the service disconnects.
 */

@SuppressWarnings({"WeakerAccess", "unchecked"})
public class BoundServiceConnection<B extends ServiceBinder> implements ServiceConnection {
    public B binder;
    public Context context;
    public Class<? extends Service> serviceClass;
    public Handler handler;
    public StartServiceRunnable startRunnable;

    public BoundServiceConnection(Context context, Class<? extends Service> serviceClass) {
        this.context = context;
        this.serviceClass = serviceClass;
        // new Handler() takes the current thread's Looper, so construction needs a thread that has
        // one.
        this.handler = new Handler();
        this.startRunnable = new StartServiceRunnable(this);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = (B) service;
        binder.onAttach(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (binder != null) {
            binder.onDetach(this);
            binder = null;
            return;
        }
    }


}
