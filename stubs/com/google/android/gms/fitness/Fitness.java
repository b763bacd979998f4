// Stand-in for Google Fit (not served here; its service can't be reached): the clients write to
// one in-memory store for the process, and their tasks complete at once.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {
    public static final SessionsClient sessions = new SessionsClient();
    public static final HistoryClient history = new HistoryClient();

    /**
     * Context and account are ignored and every call gets one shared client, unlike Google Fit.
     */
    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) {
        return sessions;
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return history;
    }
}
