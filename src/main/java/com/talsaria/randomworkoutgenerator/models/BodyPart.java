/*
 * A Realm model holding only a body part's name, with getName and setName routed through
 * realmGet$name and realmSet$name so that a Realm proxy subclass can override the storage.
 */
package com.talsaria.randomworkoutgenerator.models;

import io.realm.RealmObject;
import io.realm.com_talsaria_randomworkoutgenerator_models_BodyPartRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class BodyPart  extends RealmObject implements com_talsaria_randomworkoutgenerator_models_BodyPartRealmProxyInterface {

    /**
     * This field is read only by realmGet$name and written only by realmSet$name.
     */
    private String name;

    public BodyPart() {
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

    @Override
    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
