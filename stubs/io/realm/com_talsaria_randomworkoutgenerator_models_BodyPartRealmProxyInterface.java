/*
 * Stand-in for com_talsaria_randomworkoutgenerator_models_BodyPartRealmProxyInterface, which
 * Realm's build step generates for com.talsaria.randomworkoutgenerator.models.BodyPart: the
 * realmGet$ and realmSet$ accessors of its stored fields, which the model implements itself (this
 * store keeps plain model objects and generates no proxies).
 */
package io.realm;

/** Stored-field accessors of BodyPart. */
public interface com_talsaria_randomworkoutgenerator_models_BodyPartRealmProxyInterface {
    String realmGet$name();

    void realmSet$name(String value);
}
