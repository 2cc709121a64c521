/*
 * Sends an explicit broadcast to WorkoutAlarmReceiver and idles the main looper so that the
 * receiver runs. It then checks that a notification was posted under id 12 with the app name as
 * title and the workout text as content. Its tap intent must open MainActivity.
 */
package com.talsaria.randomworkoutgenerator.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkoutAlarmReceiverTest {

    @Test
    public void alarmBroadcastPostsTheWorkoutNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // The alarm's broadcast, as WorkoutDay schedules it, reaches the receiver the manifest declares.
        app.sendBroadcast(new Intent(app, WorkoutAlarmReceiver.class));
        // Robolectric delivers broadcasts on the main looper, so the receiver has not run until
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up by the id the receiver is expected to post under; another id would give null
        // and fail the next assertion.
        Notification notification = shadowOf(manager).getNotification(12);
        assertNotNull(notification);
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        assertEquals(app.getString(R.string.time_to_workout), shadowOf(notification).getContentText());
        // getSavedIntent is the Intent wrapped by the notification's PendingIntent, so this checks
        // which activity a tap opens.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
