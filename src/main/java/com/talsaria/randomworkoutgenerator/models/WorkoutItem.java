/*
 * Stores one exercise entry of a workout, with its reps, weight, duration, calories and completion
 * flag, and derives strength figures from them. The estimated one-rep max is weight × (1 +
 * reps/30). setReps computes and stores it, and it is recomputed on read while the stored value is
 * still 0. Workload falls back to weight × reps when none was stored.
 */
package com.talsaria.randomworkoutgenerator.models;

import io.realm.RealmObject;

/**
 * POJO class for Realm, holds the info for each exercise in the workout
 */
public class WorkoutItem extends RealmObject {

    /**
     * Fewer than one rep gives 0 and a single rep gives the weight itself; otherwise 100 at 10
     * reps gives 100 × (1 + 10/30) ≈ 133.3.
     */
    public static float calculateOneRepMax(float weight, int reps) {
        if (reps < 1) {
            return 0;
        }
        if (reps == 1) {
            return weight;
        }
        float r = (float) reps/30;
        return (r + 1)*weight;

    }

    private Exercise exercise;
    private int reps;
    private long duration;
    private boolean isDone;
    private float calories;
    private float oneRepMax;
    private float weight;
    private long currenttime;
    private float workload;

    public float getCalories() {
        return calories;
    }

    public long getCurrenttime() {
        return currenttime;
    }

    public long getDuration() {
        return duration;
    }

    public Exercise getExercise() {
        return exercise;
    }

    /**
     * A stored 0 means not yet computed, so it is computed from weight and reps; a getter writes
     * nothing, as a stored item can only be changed in a write transaction.
     */
    public float getOneRepMax() {
        if (this.oneRepMax == 0) {
            return calculateOneRepMax(this.weight, this.reps);
        }
        return oneRepMax;
    }

    public int getReps() {
        return reps;
    }

    public float getWeight() {
        return weight;
    }

    /**
     * Any stored workload above 0 is returned as is; otherwise a weight of 50 at 8 reps gives 400.
     */
    public float getWorkload() {
        if (this.workload > 0) {
            return this.workload;
        } else {
            return (this.weight *this.reps);
        }
    }

    public boolean isDone() {
        return isDone;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public void setCurrenttime(long currenttime) {
        this.currenttime = currenttime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }

    public void setIsDone(boolean done) {
        isDone = done;
    }

    public void setReps(int reps) {
        this.reps = reps;
        // setWeight does not refresh the stored value, so weight has to be set before reps for the
        // stored value to reflect both.
        if (this.reps > 0 && this.weight > 0) {
            this.oneRepMax = calculateOneRepMax(this.weight, this.reps);
        }
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setWorkload(float workload) {
        this.workload = workload;
    }


}
