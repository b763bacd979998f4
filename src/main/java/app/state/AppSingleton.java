/*
 * Holds one shared AppSingleton, created by getInstance on its first call and returned by every
 * later call.
 */
package app.state;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class AppSingleton {
	public static AppSingleton instance;

	static {
		new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	}

	public AppSingleton() {
		new ArrayList();
	}

	public static AppSingleton getInstance() {
		if (instance == null) {
			instance = new AppSingleton();
		}
		return instance;
	}

	/**
	 * run dereferences the stored singleton, so it throws NullPointerException if built with null.
	 */
	public static final class NullCheckRunnable implements Runnable {
		public final AppSingleton singleton;

		public NullCheckRunnable(AppSingleton singleton) {
			this.singleton = singleton;
		}

		@Override
		public final void run() {
			this.singleton.getClass();
		}
	}
}
