/*
 * When the workout alarm broadcast arrives, logs the time and posts a sound notification whose tap
 * opens MainActivity. The notification cancels itself when tapped.
 */
package com.talsaria.randomworkoutgenerator.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity;

import java.util.Calendar;

import logging.Logger;

public class WorkoutAlarmReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    Calendar currentDateAndTime = Calendar.getInstance();
    currentDateAndTime.setTimeInMillis(System.currentTimeMillis());
    Logger.debug("Alarm Received: " + currentDateAndTime.getTime());

    Intent notificationIntent = new Intent(context, MainActivity.class);
    // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front instead of stacking a
    // new copy on top of it.
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 4 + 38 + 400, notificationIntent, 0);

    NotificationCompat.Builder mBuilder =
      new NotificationCompat.Builder(context)
        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        .setAutoCancel(true)
        .setContentTitle(context.getString(R.string.app_name))
        .setContentText(context.getString(R.string.time_to_workout))
        .setSmallIcon(R.drawable.ic_notification)
        .setContentIntent(pendingIntent);

    Notification mNotify = mBuilder.build();
    NotificationManager mNotificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // The id is fixed, so a later alarm replaces a notification that is still showing rather than
    // adding a second one.
    mNotificationMgr.notify(12, mNotify);
  }
}
