/*
 * Supplies the ClassDescriptor that the base application requests. Each slot holds a class or
 * object that other parts of the program start or use: the default preferences, the launcher
 * activity, the player service, the job service and the reminder receiver.
 */
package com.drabedex.a6w.pro;

import app.alarm.ReminderReceiver;
import app.launch.LaunchActivity;
import app.media2.ActionJobService;
import app.prefs2.DefaultPrefs;
import app.update.ClassDescriptor;

import com.drabedex.a6w.application.A6wApplication;

/**
 * The application: hands the screen factory and the classes that notifications, the media
 * service, the periodic job and the reminder alarm start to the rest of the program.
 */
public final class ProApplication extends A6wApplication {
    @Override
    public ClassDescriptor createDependencies() {
        // A new descriptor on every call.
        ClassDescriptor descriptor = new ClassDescriptor();
        descriptor.host = new DefaultPrefs();
        // Pushes and notification taps go through the launcher, which passes their extras on to
        // the home screen.
        descriptor.firstType = LaunchActivity.class;
        descriptor.secondType = PlayerService.class;
        descriptor.thirdType = ActionJobService.class;
        descriptor.fourthType = ReminderReceiver.class;
        // The tag is the reminder receiver's own action string, matching the receiver in
        // fourthType.
        descriptor.tag = ReminderReceiver.ACTION;
        return descriptor;
    }
}
