/*
 * Binder base whose attach and detach hooks do nothing unless a subclass overrides them.
 */
package app.dispatch;

import android.os.Binder;

@SuppressWarnings("WeakerAccess")
public class ServiceBinder<P extends BoundServiceConnection> extends Binder {
	public void onAttach(P provider) {

	}

	public void onDetach(P provider) {

	}
}
