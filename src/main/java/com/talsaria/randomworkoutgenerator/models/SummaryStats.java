/*
 * Keeps running totals over all completed workouts as one stored Realm row and rebuilds them on
 * demand. refreshCalculations compares the count of completed workouts with the cached
 * totalWorkouts. On a mismatch, or when forced, it starts two asynchronous write transactions. One
 * sums calories, time and workload and rewrites a WorkoutWeek row for each weekly window; the
 * other records one-rep-max entries on each non-cardio exercise. Times are kept in milliseconds
 * and converted to hours only in the per-hour getters.
 */
package com.talsaria.randomworkoutgenerator.models;

import app.workout.calc.WorkoutUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;

import logging.Logger;

public class SummaryStats extends RealmObject {

    /**
     * Called only after the totals transaction succeeds; the one-rep-max transaction does not
     * notify it.
     */
    public interface StatsFragmentUpdateListener {
        void onDataUpdated();
    }

    public SummaryStats() {
    }

    void setIntensityRatio(float intensityRatio) {
        this.intensityRatio = intensityRatio;
    }

    /**
     * The recalculation reads and writes the row whose id is 1, so the stored summary must use
     * that id.
     */
    @PrimaryKey
    private int id;
    private float totalCalories;
    private long totalTime;
    private float intensityRatio;
    private float totalWorkload;
    private int totalWorkouts;
    private int numberOfWorkoutsAtLastCalc;

    /**
     * Converts milliseconds to hours at 3,600,000 per hour: 900 calories over 5,400,000 ms is 1.5
     * hours, giving 600. Zero time returns 0 instead of the Infinity or NaN that float division by
     * zero yields.
     */
    public float getCaloriesPerHour() {
        if (this.totalTime == 0) {
            return (float) 0.0;
        }
        float inHours = this.totalTime / 3.6E06F;
        return (totalCalories / (inHours));
    }

    public int getId() {
        return id;
    }

    public float getIntensityRatio() {
        return intensityRatio;
    }

    public float getTotalCalories() {
        return totalCalories;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public float getTotalWorkload() {
        return totalWorkload;
    }

    public int getTotalWorkouts() {
        return totalWorkouts;
    }

    /**
     * Uses the same millisecond-to-hour conversion as getCaloriesPerHour: a workload of 3,000 over
     * 1,800,000 ms (half an hour) gives 6,000 per hour.
     */
    public float getWorkloadPerHour() {
        if (this.totalTime == 0) {
            return (float) 0.0;
        }
        float inHours = this.totalTime / 3.6E06F;
        return (totalWorkload / (inHours));
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The count check lets repeated calls skip the full rebuild while no further workout has been
     * completed. totalWorkouts is written only at the end of the rebuild, so calls made before the
     * rebuild finishes still see the old count.
     */
    public void refreshCalculations(Realm realm, boolean forceRecalculate, StatsFragmentUpdateListener listener) {


        RealmResults<Workout> workouts = realm.where(Workout.class).equalTo("isComplete", true).sort("timeStampOfCreation", Sort.ASCENDING).findAll();

        if (workouts.size() != this.totalWorkouts || forceRecalculate) { //recalculate all the workouts
            recalculateAllValues(realm, listener);
        }

    }

    /**
     * Writes this object synchronously, inserting or replacing the stored row with the same
     * primary key; a failure rolls the transaction back and is logged, not rethrown.
     */
    public void updateInRealm(Realm realm) {
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(this);
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
            Logger.warn(e, "Error creating summary stats");
        }
    }

    void setTotalCalories(float totalCalories) {
        this.totalCalories = totalCalories;
    }

    void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    void setTotalWorkload(float totalWorkload) {
        this.totalWorkload = totalWorkload;
    }

    void setTotalWorkouts(int totalWorkouts) {
        this.totalWorkouts = totalWorkouts;
    }

    /**
     * Both transactions run asynchronously on the Realm passed to execute, so this method returns
     * before any value is written. Completion of the totals is reported only through the listener.
     */
    private void recalculateAllValues(Realm realm, final StatsFragmentUpdateListener listener) {
        Logger.info("Recalculating Summary Stats");
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Workout> completedWorkouts = realm.where(Workout.class).equalTo("isComplete", true).sort("timeStampOfCreation", Sort.ASCENDING).findAll();
                // The totals are written to the stored row with id 1, not to this instance.
                SummaryStats summaryStats = realm.where(SummaryStats.class).equalTo("id", 1).findFirst();
                // first() throws on empty results, so the size check has to come before it.
                if (completedWorkouts.size() > 0) {
                    if (completedWorkouts.first() != null) {
                        float totalCals = 0;
                        long totalWorkTime = 0;
                        float workLoadTotal = 0;
                        for (Workout workout : completedWorkouts) {
                            //get totals
                            totalCals += workout.getCalories();
                            totalWorkTime += workout.getDuration();
                            workLoadTotal += workout.calculateWorkload();
                        }
                        summaryStats.setTotalCalories(totalCals);
                        summaryStats.setTotalTime(totalWorkTime);
                        summaryStats.setTotalWorkload(workLoadTotal);
                        // The ratio stays unchanged when either total is zero; it is workload per
                        // millisecond, unlike the per-hour intensity of WorkoutWeek.
                        if (workLoadTotal > 0 && totalWorkTime > 0) {
                            summaryStats.setIntensityRatio(workLoadTotal / totalWorkTime);
                        }

                        //get weekly totals
                        ArrayList<Date> dates = WorkoutUtils.weeklyDates(completedWorkouts.first().getDate());

                        // Each pair of consecutive boundary dates forms one window, so n dates
                        // give n-1 weeks; the window index is stored as xVal.
                        for (int i = 0; i < dates.size() - 1; i++) {
                            RealmResults<Workout> ws = realm.where(Workout.class).equalTo("isComplete", true).between("date", dates.get(i), dates.get(i + 1)).findAll();
                            float workload = 0;
                            float calories = 0;
                            long duration = 0;
                            for (Workout w : ws) {
                                workload += w.calculateWorkload();
                                calories += w.getCalories();
                                duration += w.getDuration();
                            }
                            // Reusing the week found by its start date lets reruns overwrite it
                            // rather than add a duplicate.
                            WorkoutWeek workoutWeek = realm.where(WorkoutWeek.class).equalTo("startDate", dates.get(i)).findFirst();
                            if (workoutWeek == null) {
                                workoutWeek = realm.createObject(WorkoutWeek.class);
                            }
                            workoutWeek.setStartDate(dates.get(i));
                            workoutWeek.setxVal(i);
                            workoutWeek.setWorkload(workload);
                            workoutWeek.setWorkoutTimeMillis(duration);
                            workoutWeek.setCalories(calories);
                            workoutWeek.calculateIntensity();

                        }

                        // Written last so the next refreshCalculations skips the rebuild until the
                        // completed count changes.
                        summaryStats.setTotalWorkouts(completedWorkouts.size());
                    }
                }

            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onDataUpdated();
                }
                Logger.info("Summary Stats Updated");

            }

        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Logger.error(error, "Error Updating Summary Stats");
            }
        });
        // Adds a one-rep-max entry for every non-cardio item of every dated completed workout,
        // each stamped with its workout's date.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Workout> completeWorkouts = realm.where(Workout.class).equalTo("isComplete", true).sort("timeStampOfCreation", Sort.ASCENDING).findAll();
                Date exerciseDate = new Date();
                for (Workout workout : completeWorkouts) {
                    if (workout.getDate() != null) {
                        exerciseDate.setTime(workout.getDate().getTime());
                        RealmList<WorkoutItem> workoutItems = workout.getWorkoutItemRealmList();
                        for (WorkoutItem workoutItem : workoutItems) {
                            // The catch is per item, so an item that throws, such as one with no
                            // exercise, is logged and skipped without aborting the transaction.
                            try {
                                Exercise exercise = workoutItem.getExercise();
                                if (!exercise.getType().equals("Cardio")) {
                                    exercise.addOneRepMax((double) workoutItem.getOneRepMax(), exerciseDate);
                                }
                            } catch (Exception e) {
                                Logger.warn(e, "Error caught calculating oneRepMax");
                            }
                        }
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Logger.info("1 RM's updated");
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Logger.error(error, "Trying to update 1 RM");
            }
        });
    }
}
