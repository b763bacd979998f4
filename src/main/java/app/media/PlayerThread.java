/*
 * Named looper thread at priority 10 for the media service; an exception escaping its loop is
 * passed to BaseMediaService.logError and printed instead of propagating.
 */
package app.media;

import android.os.HandlerThread;

public final class PlayerThread extends HandlerThread
{
   public final BaseMediaService service;

   public PlayerThread(BaseMediaService service) {
      super("Thread-MediaPlayerService", 10);
      this.service = service;
   }

   @Override
   public final void run() {
      try {
         super.run();
      } catch (Exception e) {
         BaseMediaService.logError(e, this.service);
         e.printStackTrace();
      }

   }
}
