/*
 * Stand-in for com_talsaria_randomworkoutgenerator_models_ExerciseTypesRealmProxyInterface, which
 * Realm's build step generates for com.talsaria.randomworkoutgenerator.models.ExerciseTypes: the
 * realmGet$ and realmSet$ accessors of its stored fields, which the model implements itself (this
 * store keeps plain model objects and generates no proxies).
 */
package io.realm;

/** Stored-field accessors of ExerciseTypes. */
public interface com_talsaria_randomworkoutgenerator_models_ExerciseTypesRealmProxyInterface {
    String realmGet$name();

    void realmSet$name(String value);
}
