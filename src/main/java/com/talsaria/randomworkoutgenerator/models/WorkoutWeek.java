/*
 * Holds one week's totals of calories, workload and workout time, with its start date and position
 * xVal. Time is kept in hours, and intensity is workload per hour, derived on demand by
 * calculateIntensity.
 */
package com.talsaria.randomworkoutgenerator.models;

import io.realm.RealmObject;

import java.util.Date;

public class WorkoutWeek extends RealmObject {

    private float calories;
    private float intensity;
    private Date startDate;
    private float workload;
    private float workoutTime;
    private float xVal;

    public WorkoutWeek() {
    }

    /**
     * When workload or time is zero the previous intensity is kept; a workload of 600 over 1.5
     * hours gives 400.
     */
    public void calculateIntensity() {
        if (this.workload != 0 && this.workoutTime != 0) {
            this.intensity = workload / workoutTime;
        }
    }

    public float getCalories() {
        return this.calories;
    }

    public float getIntensity() {

        return this.intensity;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public float getWorkload() {
        return this.workload;
    }

    public float getWorkoutTime() {
        return this.workoutTime;
    }

    public float getxVal() {
        return this.xVal;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setWorkload(float workload) {
        this.workload = workload;
    }

    /**
     * Divides by 3,600,000 ms per hour: 5,400,000 ms is stored as 1.5.
     */
    public void setWorkoutTimeMillis(long workoutTimeMillis) {
        // stored in hours
        this.workoutTime = workoutTimeMillis / 3.6E06F;
    }

    public void setxVal(float xVal) {
        this.xVal = xVal;
    }
}
