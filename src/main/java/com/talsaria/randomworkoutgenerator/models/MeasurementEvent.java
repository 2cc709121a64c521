/*
 * A Realm model for one timestamped numeric value, used as the element type of the event lists in
 * BodyMeasurement and Exercise. The two-argument constructor first injects a proxy's context. It
 * then assigns through realmSet$ so that a proxy's overrides receive the initial value and date.
 */
package com.talsaria.randomworkoutgenerator.models;

import io.realm.RealmObject;
import io.realm.com_talsaria_randomworkoutgenerator_models_MeasurementEventRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class MeasurementEvent extends RealmObject implements com_talsaria_randomworkoutgenerator_models_MeasurementEventRealmProxyInterface {
    private double value;
    /**
     * The date may be null here, although BodyMeasurement and Exercise call getDate on the events
     * they compare or sort.
     */
    private Date date;

    public MeasurementEvent() {
        // A Realm proxy subclass sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public double getValue() {
        return realmGet$value();
    }

    public void setValue(double value) {
        realmSet$value(value);
    }

    public Date getDate() {
        return realmGet$date();
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public double realmGet$value() {
        return value;
    }

    public void realmSet$date(Date date) {
        this.date = date;
    }

    public void realmSet$value(double value) {
        this.value = value;
    }

    public MeasurementEvent(double value, Date date) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$value(value);
        realmSet$date(date);
    }
}
