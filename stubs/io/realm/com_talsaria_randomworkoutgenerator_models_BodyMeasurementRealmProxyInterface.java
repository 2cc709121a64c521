/*
 * Stand-in for com_talsaria_randomworkoutgenerator_models_BodyMeasurementRealmProxyInterface,
 * which Realm's build step generates for
 * com.talsaria.randomworkoutgenerator.models.BodyMeasurement: the realmGet$ and realmSet$
 * accessors of its stored fields, which the model implements itself (this store keeps plain model
 * objects and generates no proxies).
 */
package io.realm;

import com.talsaria.randomworkoutgenerator.models.MeasurementEvent;

import java.util.Date;

/** Stored-field accessors of BodyMeasurement. */
public interface com_talsaria_randomworkoutgenerator_models_BodyMeasurementRealmProxyInterface {
    RealmList<MeasurementEvent> realmGet$eventList();
    Date realmGet$goalDate();
    Double realmGet$goalValue();
    String realmGet$name();
    String realmGet$units();

    void realmSet$eventList(RealmList<MeasurementEvent> value);
    void realmSet$goalDate(Date value);
    void realmSet$goalValue(Double value);
    void realmSet$name(String value);
    void realmSet$units(String value);
}
