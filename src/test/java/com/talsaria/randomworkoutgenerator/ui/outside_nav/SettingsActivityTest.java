/*
 * Opens the settings screen and checks two preferences by key and type. It then changes the
 * default rest time through its dialog, as a user would, and checks that TimeUtils reads the new
 * value.
 */
package com.talsaria.randomworkoutgenerator.ui.outside_nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import timer.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void preferencesOpenAndChangedRestTimeIsTheDefault() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(activity.findPreference("pref_playsound") instanceof CheckBoxPreference);
        EditTextPreference restTime = (EditTextPreference) activity.findPreference("pref_default_rest_time");
        // Before any change the default rest time reads 90.
        assertEquals(90L, TimeUtils.INSTANCE.defaultRestTime(activity));

        // The user taps the rest time row, types 45 and confirms.
        ListView list = activity.getListView();
        int row = -1;
        // Finds the row holding the rest time preference by identity. row stays -1 if none
        // matches, and with duplicates the last match wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == restTime) {
                row = i;
            }
        }
        shadowOf(list).performItemClick(row);
        // Idling lets the click open the preference's edit dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The text goes into the preference's own EditText, the one the dialog shows, so
        // confirming saves it.
        restTime.getEditText().setText("45");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // TimeUtils reads the saved value, so the default is now 45.
        assertEquals(45L, TimeUtils.INSTANCE.defaultRestTime(activity));
    }
}
