/*
 * Alarm record of an id, a trigger time in milliseconds and flags; schedule hands the stored time
 * to DateUtils2.schedule.
 */
package calendar;

import android.content.Context;

import app.time.DateUtils2;

public final class AlarmItem
{
    public int id;
    public boolean active;
    public long timeMillis;
    public boolean vibrate;
    public boolean repeating;
    public boolean enabled;
    
    /**
     * Only this constructor sets enabled; the no-argument one leaves every flag false.
     */
    public AlarmItem(int _id, long _timeMillis) {
        this.enabled = true;
        this.id = _id;
        this.timeMillis = _timeMillis;
    }
    
    public final void schedule(Context context) {
        DateUtils2.schedule(this.timeMillis, context);
    }

    public AlarmItem() {}
}
