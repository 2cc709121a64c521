package com.talsaria.randomworkoutgenerator;

import android.app.Application;

import com.talsaria.randomworkoutgenerator.models.migration.Migration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import timber.log.Timber;

/**
 * Plants the log tree that logging.Logger writes to, and gives Realm its default configuration:
 * the current schema version, and the migration that upgrades a database stored under an older one.
 */
public class WorkoutApplication extends Application {

    /** Migration's last step starts from 14, so the current schema is the one after it. */
    public static final long SCHEMA_VERSION = 15;

    @Override
    public void onCreate() {
        super.onCreate();
        // Skipped when a tree is already planted, so each log line is written once.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        // Realm.init must run before the default configuration is set and before BaseActivity's
        // getDefaultInstance in onCreate.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(SCHEMA_VERSION)
                .migration(new Migration())
                .build());
    }
}
