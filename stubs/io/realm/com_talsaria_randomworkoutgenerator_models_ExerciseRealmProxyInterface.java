/*
 * Stand-in for com_talsaria_randomworkoutgenerator_models_ExerciseRealmProxyInterface, which
 * Realm's build step generates for com.talsaria.randomworkoutgenerator.models.Exercise: the
 * realmGet$ and realmSet$ accessors of its stored fields, which the model implements itself (this
 * store keeps plain model objects and generates no proxies).
 */
package io.realm;

import com.talsaria.randomworkoutgenerator.models.EquipmentPiece;
import com.talsaria.randomworkoutgenerator.models.MeasurementEvent;

import java.util.Date;

/** Stored-field accessors of Exercise. */
public interface com_talsaria_randomworkoutgenerator_models_ExerciseRealmProxyInterface {
    String realmGet$bodypart();
    EquipmentPiece realmGet$equipmentPiece();
    Date realmGet$goalDate();
    Double realmGet$goalValue();
    float realmGet$mets();
    String realmGet$name();
    RealmList<MeasurementEvent> realmGet$oneRepMaxList();
    String realmGet$type();
    RealmList<MeasurementEvent> realmGet$workloadPerWorkout();

    void realmSet$bodypart(String value);
    void realmSet$equipmentPiece(EquipmentPiece value);
    void realmSet$goalDate(Date value);
    void realmSet$goalValue(Double value);
    void realmSet$mets(float value);
    void realmSet$name(String value);
    void realmSet$oneRepMaxList(RealmList<MeasurementEvent> value);
    void realmSet$type(String value);
    void realmSet$workloadPerWorkout(RealmList<MeasurementEvent> value);
}
