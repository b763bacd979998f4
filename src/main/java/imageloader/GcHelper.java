/*
 * Holds a Handler whose every message runs Runtime.gc(); each new GcHelper replaces the static
 * instance with itself.
 */
package imageloader;

import android.os.Handler;
import android.os.Message;

public final class GcHelper
{
	public final GcHandler gcHandler;

	public static final class GcHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			Runtime.getRuntime().gc();
		}
	}

	public GcHelper()
	{
		gcHandler = new GcHandler();
		instance = this;
	}

	public static GcHelper instance;
}
