/*
 * Stand-in for com_talsaria_randomworkoutgenerator_models_MeasurementEventRealmProxyInterface,
 * which Realm's build step generates for
 * com.talsaria.randomworkoutgenerator.models.MeasurementEvent: the realmGet$ and realmSet$
 * accessors of its stored fields, which the model implements itself (this store keeps plain model
 * objects and generates no proxies).
 */
package io.realm;

import java.util.Date;

/** Stored-field accessors of MeasurementEvent. */
public interface com_talsaria_randomworkoutgenerator_models_MeasurementEventRealmProxyInterface {
    Date realmGet$date();
    double realmGet$value();

    void realmSet$date(Date value);
    void realmSet$value(double value);
}
