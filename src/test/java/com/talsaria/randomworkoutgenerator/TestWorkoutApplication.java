package com.talsaria.randomworkoutgenerator;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Robolectric's application for the tests (found by its name): each test starts from an empty
 * store, as a fresh install does.
 */
public class TestWorkoutApplication extends WorkoutApplication {

    @Override
    public void onCreate() {
        // The store is deleted before super.onCreate, so the app starts on an empty default store.
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        super.onCreate();
    }
}
