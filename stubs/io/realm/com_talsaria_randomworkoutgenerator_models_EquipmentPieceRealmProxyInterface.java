/*
 * Stand-in for com_talsaria_randomworkoutgenerator_models_EquipmentPieceRealmProxyInterface, which
 * Realm's build step generates for com.talsaria.randomworkoutgenerator.models.EquipmentPiece: the
 * realmGet$ and realmSet$ accessors of its stored fields, which the model implements itself (this
 * store keeps plain model objects and generates no proxies).
 */
package io.realm;

/** Stored-field accessors of EquipmentPiece. */
public interface com_talsaria_randomworkoutgenerator_models_EquipmentPieceRealmProxyInterface {
    boolean realmGet$isInInventory();
    String realmGet$name();

    void realmSet$isInInventory(boolean value);
    void realmSet$name(String value);
}
