/*
 * A Realm model that groups EquipmentPiece objects into one RealmList. Its getter and setter
 * delegate to the realmGet$ and realmSet$ methods so that a Realm proxy subclass can redirect them
 * to stored data.
 */
package com.talsaria.randomworkoutgenerator.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_talsaria_randomworkoutgenerator_models_EquipmentInventoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class EquipmentInventory extends RealmObject implements com_talsaria_randomworkoutgenerator_models_EquipmentInventoryRealmProxyInterface {

    /**
     * Holds links to EquipmentPiece objects and stays null until a list is set, since nothing here
     * creates one.
     */
    private RealmList<EquipmentPiece> equipmentPieceRealmList;

    public EquipmentInventory() {
        // A Realm proxy subclass sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<EquipmentPiece> getEquipmentPieceRealmList() {
        return realmGet$equipmentPieceRealmList();
    }

    public void setEquipmentPieceRealmList(RealmList<EquipmentPiece> equipmentPieceRealmList) {
        realmSet$equipmentPieceRealmList(equipmentPieceRealmList);
    }

    @Override
    public RealmList<EquipmentPiece> realmGet$equipmentPieceRealmList() {
        return equipmentPieceRealmList;
    }

    public void realmSet$equipmentPieceRealmList(RealmList<EquipmentPiece> equipmentPieceRealmList) {
        this.equipmentPieceRealmList = equipmentPieceRealmList;
    }
}
