/*
 * Single-method contract handing callers an ActivityBoundHelper as their session.
 */
package app.billing2;

import app.purchase.ActivityBoundHelper;

public interface SessionProvider {

    ActivityBoundHelper getSession();
}
