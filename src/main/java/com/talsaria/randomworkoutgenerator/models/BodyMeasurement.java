/*
 * Stores one named body-measurement series as a Realm object, holding dated MeasurementEvent
 * values, an optional goal and a units label. Writers call updateOrAddValueToEventList, which
 * merges a new value into any event that falls within a chosen time window and otherwise appends a
 * new event. Readers sort the events by date to find the newest event, the measurement in the last
 * 12 hours, and fitted trend lines. The bind methods copy the name, latest value or units into a
 * TextView, or a default when there is nothing to show. Trend results are cached in three plain
 * fields, filled either by calculateTrends or lazily by their getters.
 */
package com.talsaria.randomworkoutgenerator.models;

import android.text.TextUtils;
import android.widget.TextView;

import app.workout.calc.WorkoutUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.com_talsaria_randomworkoutgenerator_models_BodyMeasurementRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stats.TrendCalculator;
import logging.Logger;

public class BodyMeasurement extends RealmObject implements com_talsaria_randomworkoutgenerator_models_BodyMeasurementRealmProxyInterface {

    /**
     * HOUR_PERIOD and DAY_PERIOD are the only period strings updateOrAddValueToEventList
     * recognises; any other string keeps its 10-second window.
     */
    public static final String HOUR_PERIOD = "hour";
    public static final String DAY_PERIOD = "day";

    /**
     * As the Realm primary key, the name identifies the series and must be unique among stored
     * BodyMeasurement objects.
     */
    @PrimaryKey
    private String name;
    private Double goalValue;
    private Date goalDate;
    private String units;
    /**
     * Events are kept in insertion order, so each reader that needs time order sorts by the date
     * field first.
     */
    private RealmList<MeasurementEvent> eventList;
    /**
     * Each cached trend is either null or four numbers: the start time in milliseconds, the fitted
     * value at that time, the last event's time, and the fitted value at that time.
     */
    private List<Double> weekTrendPoints;
    private List<Double> monthTrendPoints;
    private List<Double> allTrendPoints;

    public BodyMeasurement() {
        // A Realm proxy subclass sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * This is an inclusive test that ignores direction. For example, 10:00 and 11:00 with a period
     * of 3,600,000 differ by exactly 3,600,000 ms, so the method returns true.
     */
    public static boolean checkDateEquality(Date d1, Date d2, long period) {
        return Math.abs(d1.getTime() - d2.getTime()) <= period;
    }

    public void bindToNameTextView(TextView measurementNameTv, String defaultValue){
        // Falls back to defaultValue when the name is null or empty.
        if (getName() != null && !TextUtils.isEmpty(getName())){
            measurementNameTv.setText(getName());

        } else {
            measurementNameTv.setText(defaultValue);
        }
    }

    public void bindToLatestEventTextView(TextView measurementValueTv, String defaultValue){
        // Shows the value of the event with the newest date, formatted by
        // WorkoutUtils.formatDecimal, or defaultValue when there are no events.
        MeasurementEvent latestEntry = getLatestEvent();
        if(latestEntry != null){
            measurementValueTv.setText(WorkoutUtils.formatDecimal(latestEntry.getValue()));
        } else {
            measurementValueTv.setText(defaultValue);
        }
    }

    public void bindToUnitsTextView(TextView measurementUnitTv, String defaultValue){
        if (getUnits() != null && !TextUtils.isEmpty(getUnits())){
            measurementUnitTv.setText(getUnits());

        } else {
            measurementUnitTv.setText(defaultValue);
        }
    }

    public RealmResults<MeasurementEvent> getSortedEventlist(){
        // RealmList.sort returns a RealmResults ordered ascending by date, so last() is the newest
        // event and first() the oldest.
        RealmResults<MeasurementEvent> sortedList = getEventList().sort("date");
        return sortedList;
    }

    public RealmResults<MeasurementEvent> getReverseSortedEventList(){
        RealmResults<MeasurementEvent> sortedList = getEventList().sort("date", Sort.DESCENDING);
        return sortedList;
    }

    /**
     * Returns the newest event only if it is at most 12 hours older than now. An entry 9 hours old
     * is returned and one 13 hours old gives null. A future date gives a negative difference and
     * also counts.
     */
    public MeasurementEvent getTodaysMeasurement(){
        if (getEventList().size() == 0){
            return null;

        } else {
            RealmResults<MeasurementEvent> sortedList = getSortedEventlist();
            Long timePeriod = 1000L * 60 * 60 * 12;
            MeasurementEvent lastMeasurement = sortedList.last();
            Date lastDate = lastMeasurement.getDate();
            Long currentTime = new Date().getTime();
            Long timeDifference = currentTime - lastDate.getTime();
            if (timeDifference <= timePeriod){
                return lastMeasurement;
            } else {
                return null;
            }
        }
    }

    /**
     * If the newest event is within 12 hours of now, "Today" maps to it and "LastTime" maps to the
     * event before it; that key is absent when only one event exists. Otherwise "Today" maps to
     * null and "LastTime" maps to the newest event. Returns null for an empty list.
     */
    public Map<String, MeasurementEvent> getTodayAndLastMeasurement(){
        if (getEventList().size() == 0){
            return null;

        } else {
            RealmResults<MeasurementEvent> sortedList = getSortedEventlist();
            Map<String, MeasurementEvent> map = new HashMap<>();
            Long timePeriod = 1000L * 60 * 60 * 12; // 12 hours
            MeasurementEvent lastVal = sortedList.last();
            Date lastDate = lastVal.getDate();
            Long currentTime = new Date().getTime();
            Long timeDifference = currentTime - lastDate.getTime();
            if (timeDifference <= timePeriod){
                map.put("Today", lastVal);
                if (sortedList.size() > 1){
                    MeasurementEvent lastTimeVal = sortedList.get(sortedList.size()-2);
                    map.put("LastTime", lastTimeVal);
                }
            } else {
                map.put("Today", null);
                map.put("LastTime", lastVal);
            }

            return map;
        }
    }

    /**
     * Recomputes all three cached trends, overwriting whatever the lazy getters stored earlier.
     */
    public void calculateTrends(){
        weekTrendPoints = calculateTrend(7);
        monthTrendPoints = calculateTrend(30);
        allTrendPoints = calculateTrend(0);
    }

    // Fits a trend line over the last given days (0 means all events) and returns its start and end points
    private List<Double> calculateTrend(int days){
        TrendCalculator regression = new TrendCalculator(true);
        RealmResults<MeasurementEvent> sortedList = getSortedEventlist();
        if (sortedList != null){
            if (sortedList.size() > 0){
                Date lastDate = sortedList.last().getDate();
                Long period = 0L;
                if (days != 0){
                    // The trailing 1000L makes the last multiplication long. For example, 30 days
                    // gives 2,592,000,000 ms, which is above the int maximum.
                    period = days * 24 * 60 * 60 * 1000L;
                }
                long periodStartDate = 0;
                // The list is ascending, so the first event that passes the filter sets
                // periodStartDate to the earliest time inside the window.
                for (MeasurementEvent event : sortedList){
                    Long difference = lastDate.getTime() - event.getDate().getTime();
                    if (days == 0){
                        if (periodStartDate == 0) {
                            periodStartDate = event.getDate().getTime();
                        }
                        regression.addPoint(event.getDate().getTime(), event.getValue());
                    } else {
                        // The comparison is strict. With days 7, an event exactly 604,800,000 ms
                        // before the last one is left out, while the last event itself, with
                        // difference 0, is always added.
                        if (difference < period){
                            if (periodStartDate == 0) {
                                periodStartDate = event.getDate().getTime();
                            }
                            regression.addPoint(event.getDate().getTime(), event.getValue());
                        }
                    }
                }
                // When no event was added, periodStartDate is still 0, no line is read off, and
                // the method returns null.
                if (periodStartDate != 0){
                    double predictedStart = regression.predict(periodStartDate);
                    double predictedEnd = regression.predict(lastDate.getTime());
                    List<Double> coordinates = new ArrayList<>();
                    coordinates.add((double) periodStartDate);
                    coordinates.add(predictedStart);
                    coordinates.add((double) lastDate.getTime());
                    coordinates.add(predictedEnd);
                    // List.contains uses Double.equals, which treats NaN as equal to NaN. A fit
                    // that yields NaN at either end is therefore caught here and the method
                    // returns null.
                    if (!coordinates.contains(Double.NaN)){
                        return coordinates;
                    }
                }
            }
        }

        return null;
    }

    /**
     * The public accessors go through realmGet$ and realmSet$ methods so that a Realm proxy
     * subclass can override those methods and act on the stored object instead of the local field.
     */
    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public Double getGoalValue() {
        return realmGet$goalValue();
    }

    public void setGoalValue(Double goalValue) {
        realmSet$goalValue(goalValue);
    }

    public Date getGoalDate() {
        return realmGet$goalDate();
    }

    public void setGoalDate(Date goalDate) {
        realmSet$goalDate(goalDate);
    }

    public RealmList<MeasurementEvent> getEventList() {
        return realmGet$eventList();
    }

    public void setEventList(RealmList<MeasurementEvent> eventList) {
        realmSet$eventList(eventList);
    }

    public String getUnits() {
        return realmGet$units();
    }

    public void setUnits(String units) {
        realmSet$units(units);
    }

    @Override
    public RealmList<MeasurementEvent> realmGet$eventList() {
        return eventList;
    }

    @Override
    public Date realmGet$goalDate() {
        return goalDate;
    }

    @Override
    public Double realmGet$goalValue() {
        return goalValue;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$units() {
        return units;
    }

    public void realmSet$eventList(RealmList<MeasurementEvent> eventList) {
        this.eventList = eventList;
    }

    public void realmSet$goalDate(Date goalDate) {
        this.goalDate = goalDate;
    }

    public void realmSet$goalValue(Double goalValue) {
        this.goalValue = goalValue;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$units(String units) {
        this.units = units;
    }

    /**
     * Creates the event list on first use, then appends without looking for an existing event near
     * the same date. On a managed object, this must run inside a Realm write transaction.
     */
    public void addValueToEventList(double value, Date date){
        MeasurementEvent event = new MeasurementEvent(value, date);
        if (getEventList() == null){
            setEventList(new RealmList<>());
        }
        getEventList().add(event);
    }

    /**
     * The match window is 10 seconds by default, 86,400,000 ms for DAY_PERIOD and 3,600,000 ms for
     * HOUR_PERIOD. Returns true when a new event was appended, and false when an existing event
     * matched, whether or not its value changed.
     */
    public boolean updateOrAddValueToEventList(double value, Date date, String period){
        long datePeriod = 1000 * 10;
        if (period != null){
            if (period.equals(DAY_PERIOD)){
                datePeriod = 1000L * 60 * 60 * 24;
            } else if (period.equals(HOUR_PERIOD)){
                datePeriod = 1000L * 60 * 60;
            }
        }
        if (getEventList() == null || getEventList().size() == 0){
            addValueToEventList(value, date);
            return true;
        } else {
            // Scans in stored order and stops at the first event inside the window. For example,
            // an 08:00 event matches a new 08:30 value under HOUR_PERIOD, since 1,800,000 ≤
            // 3,600,000. The stored value is overwritten only when it differs as an exact double.
            for (MeasurementEvent event : getEventList()){
                if (checkDateEquality(event.getDate(), date, datePeriod)) {
                    if (event.getValue() != value){
                        event.setValue(value);
                        Logger.log("Updating value to: " + value);
                    }
                    return false;
                }
            }
            addValueToEventList(value, date);
            Logger.log("Adding value: " + value);
            return true;
        }

    }

    /**
     * Returns null when the list is null or empty.
     */
    private MeasurementEvent getLatestEvent(){
        if (getEventList() != null){
            RealmResults<MeasurementEvent> sortedList = getEventList().sort("date");
            if (sortedList.size() > 0){
                return sortedList.last();
            }
        }
        return null;
    }

    /**
     * The trend is computed on the first call and kept. Because calculateTrend can return null, a
     * null result is recomputed on every call, and the month and all-time getters behave the same
     * way.
     */
    public List<Double> getWeekTrendPoints(){
        if (weekTrendPoints == null){
            weekTrendPoints = calculateTrend(7);
        }
        return weekTrendPoints;
    }

    public List<Double> getMonthTrendPoints(){
        if (monthTrendPoints == null){
            monthTrendPoints = calculateTrend(30);
        }
        return monthTrendPoints;
    }

    public List<Double> getAllTrendPoints(){
        if (allTrendPoints == null){
            allTrendPoints = calculateTrend(0);
        }
        return allTrendPoints;
    }
}
