/*
 * Stand-in for com_talsaria_randomworkoutgenerator_models_EquipmentInventoryRealmProxyInterface,
 * which Realm's build step generates for
 * com.talsaria.randomworkoutgenerator.models.EquipmentInventory: the realmGet$ and realmSet$
 * accessors of its stored fields, which the model implements itself (this store keeps plain model
 * objects and generates no proxies).
 */
package io.realm;

import com.talsaria.randomworkoutgenerator.models.EquipmentPiece;

/** Stored-field accessors of EquipmentInventory. */
public interface com_talsaria_randomworkoutgenerator_models_EquipmentInventoryRealmProxyInterface {
    RealmList<EquipmentPiece> realmGet$equipmentPieceRealmList();

    void realmSet$equipmentPieceRealmList(RealmList<EquipmentPiece> value);
}
