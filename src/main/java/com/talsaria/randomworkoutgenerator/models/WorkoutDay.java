/*
 * Represents one weekday reminder: a short day name, an on/off flag and an optional hour and
 * minute, where a null time means none is chosen. setWeeklyAlarm turns the time into the next
 * matching date and registers a weekly repeating wake-up broadcast to WorkoutAlarmReceiver;
 * cancelAlarm removes it. Both build the same intent and use the Calendar day constant as the
 * request code. That gives each weekday its own PendingIntent and lets cancel find the one that
 * was set. setAllAlarms reschedules every enabled day from the default Realm.
 */
package com.talsaria.randomworkoutgenerator.models;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.talsaria.randomworkoutgenerator.services.WorkoutAlarmReceiver;

import app.workout.calc.WorkoutUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.Calendar;

import logging.Logger;

/**
 * A day of the week with an optional workout reminder time
 */
public class WorkoutDay extends RealmObject {

    public WorkoutDay() {
    }

    private String name;
    private boolean isSet;
    private int index;
    private Integer hourOfDay;
    private Integer minute;

    /**
     * Only the exact names listed map to a day; any other name gives 0, which is not a Calendar
     * day constant.
     */
    private int getDayOfWeekInt() {
        switch (getName()) {
            case "Mon":
                return Calendar.MONDAY;
            case "Tues":
                return Calendar.TUESDAY;
            case "Wed":
                return Calendar.WEDNESDAY;
            case "Thr":
                return Calendar.THURSDAY;
            case "Fri":
                return Calendar.FRIDAY;
            case "Sat":
                return Calendar.SATURDAY;
            case "Sun":
                return Calendar.SUNDAY;
        }
        return 0;
    }

    public void cancelAlarm(Context context) {

        Intent intent = new Intent(context, WorkoutAlarmReceiver.class);

        // Must match the intent and request code of setWeeklyAlarm so that AlarmManager can
        // identify the alarm to cancel.
        PendingIntent pi = PendingIntent.getBroadcast(
                context,
                getDayOfWeekInt(),
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);

        Logger.info("Cancelling Alarm for day of week: " + getDayOfWeekInt());
    }

    public void clearTime() {
        this.hourOfDay = null;
        this.minute = null;
    }

    /**
     * Unboxes the nullable field, so it needs a time to be set; the same holds for getMinute.
     */
    public int getHourOfDay() {
        return hourOfDay;
    }

    public int getMinute() {
        return minute;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds a 12-hour string with no leading zero on the hour: 0:05 shows as 12:05am, 12:30 as
     * 12:30pm and 13:07 as 1:07pm. Returns null when no time is set.
     */
    public String getTimeDisplay() {
        if (this.hourOfDay != null && this.minute != null) {
            String m;
            String h;
            if (getMinute() < 10) {
                m = "0" + Integer.toString(getMinute());
            } else {
                m = Integer.toString(getMinute());
            }
            String amOrPm = "am";
            if (getHourOfDay() >= 12) {
                h = Integer.toString(getHourOfDay() > 12 ? getHourOfDay() - 12 : getHourOfDay());
                amOrPm = "pm";
            } else {
                h = Integer.toString(getHourOfDay() == 0 ? 12 : getHourOfDay());
            }
            return h + ":" + m + amOrPm;
        }
        return null;
    }

    public boolean isSet() {
        return isSet;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSet(boolean set) {
        isSet = set;
    }

    public void setTime(int hourOfDay, int minute) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
    }

    public void setWeeklyAlarm(Context context) {

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Without a time nothing is scheduled and no existing alarm is touched.
        if (this.hourOfDay != null && this.minute != null) {
            int dayOfWeek = getDayOfWeekInt();

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // The fields are set within the current week, so the date may fall before now. For
            // example, a Monday time checked on a Wednesday is two days past and is moved one week
            // ahead.
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
            calendar.set(Calendar.HOUR_OF_DAY, this.hourOfDay);
            calendar.set(Calendar.MINUTE, this.minute);

            Calendar current = Calendar.getInstance();//gets now
            if (calendar.getTime().before(current.getTime())) {
                //the calendar is set in the past- set it to next week

                long beforeTime = calendar.getTimeInMillis();
                long newTime = beforeTime + WorkoutUtils.WEEK_IN_MILLIS;
                calendar.setTimeInMillis(newTime);
                Logger.info("Time set in the past, moving to next week: " + beforeTime + " to: " + newTime);

            }

            Intent intent = new Intent(context, WorkoutAlarmReceiver.class);

            PendingIntent pi = PendingIntent.getBroadcast(
                    context,
                    dayOfWeek,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);

            // Repeats every seven days from the first trigger, waking the device.
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pi);

            Logger.info("Setting Alarm for day:" + dayOfWeek + " time=" + this.hourOfDay + ":" + this.minute + ".  calendar=" + calendar.toString());


        }
    }

    /**
     * Schedules only days marked set, then closes the Realm instance it opened.
     */
    public static void setAllAlarms(Context context) {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<WorkoutDay> days = realm.where(WorkoutDay.class).findAll();
        // This loop does not cancel alarms of days that are not set; cancelAlarm is the method
        // that removes them.
        for (WorkoutDay day : days) {
            if (day.isSet()) {
                day.setWeeklyAlarm(context);
            }
        }
        realm.close();
    }

    public void toggleSet() {
        this.isSet = !isSet;
    }

}
