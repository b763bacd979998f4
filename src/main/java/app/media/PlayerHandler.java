/*
 * Handler for the media service's thread that catches any exception a message throws and passes it
 * to BaseMediaService.logError, instead of letting it escape the looper.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class PlayerHandler extends Handler
{
   public final BaseMediaService service;

   public PlayerHandler(BaseMediaService service, Looper looper, Handler.Callback callback) {
      super(looper, callback);
      this.service = service;
   }

   @Override
   public final void dispatchMessage(Message message) {
      try {
         super.dispatchMessage(message);
      } catch (Exception e) {
         BaseMediaService.logError(e, this.service);
      }

   }
}
