/*
 * Connects DataService's binder to an Android context. The binder and listener read its public
 * fields: intentManager, eventQueue, handler2 and owner. The constructor leaves them unset, so
 * they must be assigned before attaching.
 */
package com.drabedex.a6w.database.service;

import android.content.Context;
import android.os.Handler;

import com.drabedex.android.app.LifecycleTracker;
import com.drabedex.android.app.intent.IntentManager;

import app.dispatch.RequestManager;
import app.dispatch.TaskSet;

import java.util.ArrayList;

public final class ServiceContext extends RequestManager<DataService.ServiceBinder>
{
  public IntentManager  intentManager;
  public TaskSet        eventQueue;
  public Handler        handler2;
  public LifecycleTracker owner;
  public ArrayList      pendingItems;

  public ServiceContext(Context context)
  {
    super(context);
  }
}
