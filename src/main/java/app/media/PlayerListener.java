/*
 * Declares callbacks for a named event with its context and for a volume value.
 */
package app.media;

import android.content.Context;

public interface PlayerListener
{
   void notifyEvent(Context context, String event);

   void setVolume(int volume);
}
