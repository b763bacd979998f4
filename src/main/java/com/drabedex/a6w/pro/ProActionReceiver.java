package com.drabedex.a6w.pro;

import app.media2.ActionReceiver;

/**
 * The broadcast receiver the app's actions are sent to; each action is handled off the main thread.
 */
public final class ProActionReceiver extends ActionReceiver {
}
