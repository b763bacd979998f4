// Stand-in for Google Fit's session insert request (not served here).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.Session;

public final class SessionInsertRequest {
    public final Session session;

    SessionInsertRequest(Session session) {
        this.session = session;
    }

    /**
     * Takes only a session here; Google Fit's builder also accepts data sets through addDataSet.
     */
    public static final class Builder {
        private Session session;

        public Builder setSession(Session session) {
            this.session = session;
            return this;
        }

        public SessionInsertRequest build() {
            if (session == null) {
                throw new IllegalStateException("Must specify a valid session");
            }
            return new SessionInsertRequest(session);
        }
    }
}
