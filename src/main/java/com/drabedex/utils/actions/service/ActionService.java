/*
 * Bound service that, once created, builds an ActionDispatcher from a new ActionRunner and its own
 * ActionCallback and keeps it as its ActionManager; binding hands out a LocalBinder.
 */
package com.drabedex.utils.actions.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.drabedex.utils.actions.ActionManager;
import com.drabedex.utils.actions.core.ActionCallback;
import com.drabedex.utils.actions.core.ActionDispatcher;
import com.drabedex.utils.actions.core.ActionListener;
import com.drabedex.utils.actions.core.ActionRunner;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ActionService extends Service implements ActionListener {
    private LocalBinder binder;
    private Executor executor = Executors.newSingleThreadExecutor();
    private ActionManager actionManager;
    /**
     * Built with a null argument at construction, before onCreate, so the dispatcher created there
     * receives this same callback instance.
     */
    private ActionCallback actionCallback = new ActionCallback(null);


    @Override
    public void onCreate() {
        super.onCreate();
        actionManager = new ActionDispatcher(new ActionRunner(), actionCallback);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind creates a new LocalBinder and replaces the stored one.
        binder = new LocalBinder();
        return binder;
    }

    final class LocalBinder extends Binder {

    }
}
