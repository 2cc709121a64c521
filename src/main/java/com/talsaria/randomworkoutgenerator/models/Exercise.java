/*
 * A Realm model for one exercise: name, body part and type strings, a METs value, an optional
 * EquipmentPiece link, and two dated MeasurementEvent series for one-rep maxes and per-workout
 * workload. addOneRepMax and addWorkloadPerWorkout pass the stored list to a shared private merge
 * helper. That helper updates an event whose date matches exactly, or appends a new event. The
 * accessors delegate to realmGet$ and realmSet$ methods so that a Realm proxy subclass can
 * redirect them to stored data.
 */
package com.talsaria.randomworkoutgenerator.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_talsaria_randomworkoutgenerator_models_ExerciseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import logging.Logger;

public class Exercise extends RealmObject implements com_talsaria_randomworkoutgenerator_models_ExerciseRealmProxyInterface {
    private String name;
    /**
     * Body part and type are held as plain strings, not as links to BodyPart or ExerciseTypes
     * objects.
     */
    private String bodypart;
    private String type;
    private float mets;
    private EquipmentPiece equipmentPiece;
    /**
     * Both series hold value-and-date MeasurementEvent pairs. Nothing in this class creates them,
     * so they stay null until set through realmSet$.
     */
    private RealmList<MeasurementEvent> workloadPerWorkout;
    private RealmList<MeasurementEvent> oneRepMaxList;
    private Double goalValue;
    private Date goalDate;

    public Exercise() {
        // A Realm proxy subclass sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getBodypart() {
        return realmGet$bodypart();
    }

    public void setBodypart(String bodypart) {
        realmSet$bodypart(bodypart);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public EquipmentPiece getEquipmentPiece() {
        return realmGet$equipmentPiece();
    }

    public void setEquipmentPiece(EquipmentPiece equipmentPiece) {
        realmSet$equipmentPiece(equipmentPiece);
    }


    public float getMets() {
        return realmGet$mets();
    }

    public void setMets(float mets) {
        realmSet$mets(mets);
    }

    public String getName() {
        return realmGet$name();
    }

    public RealmList<MeasurementEvent> getOneRepMaxList() {
        return realmGet$oneRepMaxList();
    }

    /**
     * The Double argument is unboxed into the helper's double parameter, so a null oneRepMax
     * throws NullPointerException. addWorkloadPerWorkout behaves the same way.
     */
    public void addOneRepMax(Double oneRepMax, Date date) {
        this.updateOrAddValueToEventList(realmGet$oneRepMaxList(), oneRepMax, date);
    }

    public void addWorkloadPerWorkout(Double workload, Date date) {
        this.updateOrAddValueToEventList(realmGet$workloadPerWorkout(), workload, date);
    }

    /**
     * Matching uses Date.equals, so only an event with the identical millisecond time is updated.
     * A value one second apart is appended as a separate event. Returns true on append and false
     * on a match.
     */
    private boolean updateOrAddValueToEventList(RealmList<MeasurementEvent> eventList, double value, Date date){
        if (eventList == null || eventList.size() == 0){
            addValueToEventList(eventList, value, date);
            return true;
        } else {
            for (MeasurementEvent event : eventList){
                if (event.getDate().equals(date)) {
                    // This is an exact double comparison: any difference, however small,
                    // overwrites the stored value and logs it.
                    if (event.getValue() != value){
                        event.setValue(value);
                        Logger.log("Updating value to: " + value);
                    }
                    return false;
                }
            }
            addValueToEventList(eventList, value, date);
            Logger.log("Adding value: " + value);
            return true;
        }

    }

    /**
     * Returns the list that received the event, which is a newly created RealmList when null was
     * passed in.
     */
    private RealmList<MeasurementEvent> addValueToEventList(RealmList<MeasurementEvent> eventList, double value, Date date){
        MeasurementEvent event = new MeasurementEvent(value, date);
        if (eventList == null){
            eventList = new RealmList<>();
        }
        eventList.add(event);
        return eventList;
    }

    @Override
    public String realmGet$bodypart() {
        return bodypart;
    }

    @Override
    public EquipmentPiece realmGet$equipmentPiece() {
        return equipmentPiece;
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
    public float realmGet$mets() {
        return mets;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList<MeasurementEvent> realmGet$oneRepMaxList() {
        return oneRepMaxList;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public RealmList<MeasurementEvent> realmGet$workloadPerWorkout() {
        return workloadPerWorkout;
    }

    public void realmSet$bodypart(String bodypart) {
        this.bodypart = bodypart;
    }

    public void realmSet$equipmentPiece(EquipmentPiece equipmentPiece) {
        this.equipmentPiece = equipmentPiece;
    }

    public void realmSet$goalDate(Date goalDate) {
        this.goalDate = goalDate;
    }

    public void realmSet$goalValue(Double goalValue) {
        this.goalValue = goalValue;
    }

    public void realmSet$mets(float mets) {
        this.mets = mets;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$oneRepMaxList(RealmList<MeasurementEvent> oneRepMaxList) {
        this.oneRepMaxList = oneRepMaxList;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }

    public void realmSet$workloadPerWorkout(RealmList<MeasurementEvent> workloadPerWorkout) {
        this.workloadPerWorkout = workloadPerWorkout;
    }
}
