/*
 * A Realm model for one kettlebell: a lable string and a flag saying whether it is in the
 * inventory. getLable, setLable, isInInventory and setIsInInventory delegate to realmGet$ and
 * realmSet$ methods, which a Realm proxy subclass can override to read and write stored data.
 */
package com.talsaria.randomworkoutgenerator.models;

import io.realm.RealmObject;
import io.realm.com_talsaria_randomworkoutgenerator_models_KettlebellRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Kettlebell extends RealmObject implements com_talsaria_randomworkoutgenerator_models_KettlebellRealmProxyInterface {
/**
 * The lable has no null or empty check in this class.
 */
private String lable;
/**
 * Defaults to false until setIsInInventory(true) is called.
 */
private boolean isInInventory;

    public Kettlebell() {
        // A Realm proxy subclass sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getLable() {
        return realmGet$lable();
    }

    public void setLable(String lable) {
        realmSet$lable(lable);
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
    public String realmGet$lable() {
        return lable;
    }

    public void realmSet$isInInventory(boolean isInInventory) {
        this.isInInventory = isInInventory;
    }

    public void realmSet$lable(String lable) {
        this.lable = lable;
    }
}
