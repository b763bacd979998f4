/*
 * Delivers one BillingEvent to the ResultCallbacks held in a ServiceContext's pendingItems list,
 * in list order, when the dispatcher runs this task; the constructor captures both so delivery can
 * happen later.
 */
package app.listeners;

import app.dispatch.Task2;

import googlefit.ResultCallback;
import googlefit.BillingEvent;

import com.drabedex.a6w.database.service.ServiceContext;

public final class NotifyListenersTask extends Task2 {
    public final ServiceContext service;
    public final BillingEvent event;

    public NotifyListenersTask(ServiceContext serviceContext, BillingEvent billingEvent) {
        super(0);
        this.service = serviceContext;
        this.event = billingEvent;
    }

    @Override // app.dispatch.Task2
    public final void run() {
        ServiceContext service = this.service;
        // With a null list the task does nothing and no callback is called.
        if (service.pendingItems != null) {
            for (int i = 0; i < service.pendingItems.size(); i++) {
                ((ResultCallback) service.pendingItems.get(i)).onResult(event);
            }
        }
    }
}
