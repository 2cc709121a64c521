/*
 * Stand-in for com_talsaria_randomworkoutgenerator_models_KettlebellRealmProxyInterface, which
 * Realm's build step generates for com.talsaria.randomworkoutgenerator.models.Kettlebell: the
 * realmGet$ and realmSet$ accessors of its stored fields, which the model implements itself (this
 * store keeps plain model objects and generates no proxies).
 */
package io.realm;

/** Stored-field accessors of Kettlebell. */
public interface com_talsaria_randomworkoutgenerator_models_KettlebellRealmProxyInterface {
    boolean realmGet$isInInventory();
    String realmGet$lable();

    void realmSet$isInInventory(boolean value);
    void realmSet$lable(String value);
}
