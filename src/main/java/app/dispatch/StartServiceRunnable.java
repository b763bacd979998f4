package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 Starts the connection's service and binds the connection to it.
 */
public final class StartServiceRunnable implements Runnable {

	public StartServiceRunnable(BoundServiceConnection connection) {
		this.connection = connection;
	}

	public final BoundServiceConnection connection;

	@Override
	public final void run() {
		try {
			// Starting as well as binding keeps the service running after unbinding, until it
			// stops itself. A failure to start is logged and binding still goes ahead.
			connection.context.startService(new Intent(connection.context, connection.serviceClass));
		} catch (Exception e) {
			Log.w("StartServiceRunnable", "Could not start service", e);
		}
		try {
			connection.context.bindService(new Intent(connection.context, connection.serviceClass), connection, Context.BIND_AUTO_CREATE);
		} catch (Exception e) {

		}
	}
}
