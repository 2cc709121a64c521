// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase.analytics): sends
// nothing anywhere; logEvent only writes the event to android.util.Log.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Logs analytics events locally.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    /** Names of event parameters. */
    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
    }

    /** Names of events. */
    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, name + " " + params);
    }
}
