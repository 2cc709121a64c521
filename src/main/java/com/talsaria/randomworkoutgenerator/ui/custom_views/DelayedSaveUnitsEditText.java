/*
 * Reuses the delayed-save field to edit a measurement's units string rather than a numeric value.
 * It keeps the parent's debounce, progress bar handling and listener requirement. Its save needs
 * no date, does not show the saved indicator and does not notify the listener.
 */
package com.talsaria.randomworkoutgenerator.ui.custom_views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.talsaria.randomworkoutgenerator.models.BodyMeasurement;

import io.realm.Realm;

import logging.Logger;

public class DelayedSaveUnitsEditText extends DelayedSaveEditText {

  public DelayedSaveUnitsEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  void saveValue() {
    // Only a measurement and non-empty text are required; unlike the parent, no date or number
    // parsing is involved.
    if (measurement != null && !TextUtils.isEmpty(getText())) {
      Realm realm = Realm.getDefaultInstance();
      try {
        realm.beginTransaction();
        measurement.setUnits(getText().toString());
        realm.commitTransaction();
      } catch (Exception e) {
        realm.cancelTransaction();
        Logger.error(e, "Caught trying to save units");
      } finally {
        realm.close();
      }
    }
  }

  @Override
  public void setMeasurement(BodyMeasurement localMeasurement) {
    if (localMeasurement == null) {
      measurement = null;
    } else {
      // A measurement with the same name keeps the current text.
      if (measurement != null && measurement.getName().equals(localMeasurement.getName())) {
        Logger.debug("Measurement is null or is equal");
      } else {
        measurement = localMeasurement;
        hideSavedIndicator();
        // If the units are null, the field keeps whatever text it already has.
        if (measurement != null && measurement.getUnits() != null) {
          String units = measurement.getUnits();
          // Skips setText when the text already matches, since setText would start another delayed
          // save.
          if (!getText().toString().equals(units)) {
            setText(measurement.getUnits());
          }
        }
      }
    }
  }
}
