/*
 * Base for countdown views that hold a string key and get a player listener and a countdown times
 * provider from their subclass, once, at construction.
 */
package app.whistle.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.countdown.CountdownTimesProvider;
import app.media.PlayerListener;

public abstract class BaseCountdownView extends LinearLayout
{
    public View contentView;
    public String key;
    public final PlayerListener playerActions;
    public final CountdownTimesProvider countdownTimesProvider;

    public BaseCountdownView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // These abstract methods run inside this constructor, before the subclass's field
        // initializers, so implementations cannot rely on their own fields.
        playerActions = getMediaPlayerServiceActions();
        countdownTimesProvider = getCountdownObserverTimesProvider();
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public abstract PlayerListener getMediaPlayerServiceActions();

    public abstract CountdownTimesProvider getCountdownObserverTimesProvider();
}
