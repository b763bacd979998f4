/*
 * Overrides BaseMessagingService to supply the activity class from the application's component
 * descriptor, the notification icon and the title string; createChannel is left empty, so this
 * class creates no channel.
 */
package app.media2;

import app.messaging.BaseMessagingService;
import app.notification.compat.AppUtils;
import app.ids.DrawableIds;
import app.ids.StringIds2;

import com.drabedex.a6w.application.A6wApplication;

public class ServiceNotification extends BaseMessagingService {
    @Override
    public final Class<?> getActivityClass() {
        return A6wApplication.instance.components.descriptor.firstType;
    }

    @Override
    public final void createChannel() {
    }

    @Override
    public final int getIconResId() {
        return DrawableIds.a6w_notification_icon;
    }

    @Override
    public final String getTitle() {
        return AppUtils.getString(StringIds2.r6l_kyq_oahp, this);
    }
}
