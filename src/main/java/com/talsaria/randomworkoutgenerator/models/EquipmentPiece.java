/*
 * A Realm model for one piece of equipment: a name plus a flag saying whether it is in the
 * inventory. Its accessors delegate to realmGet$ and realmSet$ methods that a Realm proxy subclass
 * can override.
 */
package com.talsaria.randomworkoutgenerator.models;

import io.realm.RealmObject;
import io.realm.com_talsaria_randomworkoutgenerator_models_EquipmentPieceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class EquipmentPiece extends RealmObject implements com_talsaria_randomworkoutgenerator_models_EquipmentPieceRealmProxyInterface {
    private String name;
    /**
     * Defaults to false until setIsInInventory(true) is called. The isInInventory and
     * setIsInInventory pair maps onto realmGet$isInInventory and realmSet$isInInventory.
     */
    private boolean isInInventory;

    public EquipmentPiece() {
        // A Realm proxy subclass sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public boolean isInInventory() {
        return realmGet$isInInventory();
    }

    public void setIsInInventory(boolean inInventory) {
        realmSet$isInInventory(inInventory);
    }

    @Override
    public boolean realmGet$isInInventory() {
        return isInInventory;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    public void realmSet$isInInventory(boolean isInInventory) {
        this.isInInventory = isInInventory;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
