/*
 * Shows the app's general preferences screen, built from the pref_general XML resource through the
 * platform PreferenceActivity.
 */
package com.talsaria.randomworkoutgenerator.ui.outside_nav;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.talsaria.randomworkoutgenerator.R;

public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_general);
    }
}
