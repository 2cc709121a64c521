/*
 * Provides an edit field that saves a typed body measurement value to Realm once typing pauses.
 * The constructor requires the hosting context to implement DataUpdateListener. A text watcher
 * restarts a delayed Handler message on every change, and when it fires, saveValue parses the text
 * and skips a value equal to today's stored one. Otherwise it writes the value in a Realm
 * transaction, recalculates trends and notifies the listener. Saves do nothing until
 * setMeasurement and setDate have supplied a target; the progress bar and saved indicator are
 * optional views passed in by the host.
 */
package com.talsaria.randomworkoutgenerator.ui.custom_views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;

import com.talsaria.randomworkoutgenerator.models.BodyMeasurement;
import com.talsaria.randomworkoutgenerator.models.MeasurementEvent;

import io.realm.Realm;

import java.util.Date;
import java.util.Locale;

import logging.Logger;

public class DelayedSaveEditText extends AppCompatEditText {
  /**
   * The measurement being edited; while null, saveValue writes nothing.
   */
  protected BodyMeasurement measurement;
  protected Date date;
  /**
   * Pause, in milliseconds, after the last change before a save is attempted.
   */
  protected int saveDelayMillis = 750;
  protected Context context;
  DataUpdateListener updateListener;
  protected ImageView savedIndicator;
  protected ProgressBar progressBar;

  public DelayedSaveEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    try {
      // Fails at construction if the host context does not implement DataUpdateListener, so it
      // cannot fail later during a save.
      updateListener = (DataUpdateListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(this.context.toString() + " must implement DelayedSaveEditTextUpdateListener");
    }

    // save the value once typing has paused for saveDelayMillis
    addTextChangedListener(new TextWatcher() {
      // A no-argument Handler binds to the constructing thread's Looper, so handleMessage and the
      // Realm save run on the UI thread.
      Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
          hideProgressBar();
          saveValue();
        }
      };

      @Override
      public void afterTextChanged(Editable s) {
        showProgressBar();
        // Dropping the pending message restarts the wait on every change; keys at 0 ms and 500 ms
        // give a single save at 1250 ms. saveValue reads the current text, not the string carried
        // in the message.
        handler.removeMessages(100);
        handler.sendMessageDelayed(handler.obtainMessage(100, s.toString()), saveDelayMillis);
        Logger.debug("afterTextChanged: " + s.toString() + " editText's text = " + getText());
        // Any change means the shown value is no longer the saved one.
        hideSavedIndicator();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    });
  }

  protected void hideProgressBar() {
    if (progressBar != null) {
      progressBar.setVisibility(GONE);
    }
  }

  protected void hideSavedIndicator() {
    if (savedIndicator != null) {
      savedIndicator.setVisibility(GONE);
    }
  }

  void saveValue() {
    // A save needs a measurement, a date and non-empty text; otherwise it only logs.
    if (measurement != null && date != null && !TextUtils.isEmpty(getText().toString())) {
      double newValue;
      try {
        newValue = Double.parseDouble(getText().toString());
        // Skips the write when the value equals today's stored one and the date lies within 12
        // hours of it. This also stops a save after setTextValue fills in the same number, while
        // the same number for another picked day is saved.
        if (measurement.getTodaysMeasurement() != null && newValue == measurement.getTodaysMeasurement().getValue()
            && BodyMeasurement.checkDateEquality(measurement.getTodaysMeasurement().getDate(), date, 1000L * 60 * 60 * 12)) {
          Logger.debug("Measurements are the same, not saving");
          return;
        }

        // A Realm instance is opened for each save and closed in finally on every path.
        Realm realm = Realm.getDefaultInstance();
        try {
          realm.beginTransaction();
          measurement.updateOrAddValueToEventList(newValue, date, BodyMeasurement.HOUR_PERIOD);
          realm.commitTransaction();
          Logger.debug("Updating measurement for DelayedSaveEditText");
          showSavedIndicator();
          // Trends are recalculated and the listener is called only after a successful commit,
          // outside the transaction.
          measurement.calculateTrends();
          updateListener.onDataUpdated();
        } catch (Exception e) {
          // Any failure inside the block, including in calculateTrends or the listener, ends up
          // here; after the commit there is no transaction left to cancel.
          if (realm.isInTransaction()) realm.cancelTransaction();
          Logger.error(e, "Error caught saving data...canceling transaction");
        } finally {
          realm.close();
        }
      } catch (NumberFormatException nfe) {
        Logger.debug("Error caught trying to format entered value");
      }
    } else {
      Logger.debug("Measurement or Date is null or Text is Empty");
    }
  }

  protected void showProgressBar() {
    if (progressBar != null) {
      progressBar.setVisibility(VISIBLE);
    }
  }

  protected void showSavedIndicator() {
    if (savedIndicator != null) {
      savedIndicator.setVisibility(VISIBLE);
    }
  }

  @Override
  protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
    Logger.debug("onTextChanged + start, lengthBefore, lengthAfter: " + start + ", " + lengthBefore + ", " + lengthAfter);
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
  }

  public void setDate(Date date) {
    this.date = date;
  }

  /**
   * Passing null clears the target so later saves do nothing.
   */
  public void setMeasurement(BodyMeasurement localMeasurement) {
    if (localMeasurement == null) {
      measurement = null;
    } else {
      // A measurement with the same name counts as unchanged, so the text the user has typed is
      // not overwritten.
      if (measurement != null && measurement.getName().equals(localMeasurement.getName())) {
        Logger.debug("Measurements are equal");
      } else {
        measurement = localMeasurement;
        hideSavedIndicator();

        if (measurement != null) {
          MeasurementEvent measurementEvent = measurement.getTodaysMeasurement();
          if (measurementEvent != null) {
            setTextValue(measurementEvent.getValue());
            Logger.debug("Setting Today's Value inside EditText. Name = " + measurement.getName() + " value: " + measurementEvent.getValue());
          } else {
            Logger.debug("Setting Today's Value to Null");
            setTextValue(null);
          }
        }
      }
    }
  }

  public void setProgressBar(ProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  /**
   * Whole numbers are shown without decimals and others with two, so 72.0 becomes "72" and 72.456
   * becomes "72.46". Null clears the field.
   */
  private void setTextValue(Double value) {
    if (value == null) {
      setText("");
    } else {
      String sValue;
      if ((value % 1) == 0) sValue = String.format(Locale.getDefault(), "%.0f", value);
      else sValue = String.format(Locale.getDefault(), "%.2f", value);

      String originalText = getText().toString();
      // setText fires the text watcher and starts a delayed save, so equal text is left alone.
      if (!getText().toString().equals(sValue)) {
        setText(sValue);
        Logger.debug("Text not equal setting to: " + sValue + " was: " + originalText + " EditText = " + this.toString());
      } else {
        Logger.debug("Text equal, not setting. EditText = " + this.toString());
      }
    }
    // Moves the cursor to the end of the text.
    setSelection(getText().length());
  }

  public void setSavedIndicator(ImageView savedIndicator) {
    this.savedIndicator = savedIndicator;
  }

  @Override
  public String toString() {
    // Returns the hex identity hash, which the debug logs use to tell instances apart.
    return Integer.toHexString(this.hashCode());
  }

  /**
   * Implemented by the hosting context and called after each successful value save.
   */
  public interface DataUpdateListener {
    void onDataUpdated();
  }
}
