package com.talsaria.randomworkoutgenerator.ui.ramp_to_workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;
import app.workout.calc.WorkoutUtils;
import persistence.WorkoutSaver;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.Workout;
import com.talsaria.randomworkoutgenerator.ui.workout.WorkoutActivity;

import timer.ExerciseRepository;
import timer.WorkoutRepository;

import logging.Logger;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * Collects the workout duration on a digit keypad, then moves to the next step based on the
 * workout type.
 */
public class TimeActivity extends BaseActivity {

    //Keys for the saved instance state
    private static final String TIMER_LIST_KEY = "com.talsaria.randomworkoutgenerator.timer_list_key";
    private static final String IS_DEFAULT_TIME = "com.talsaria.randomworkoutgenerator.is_default_time";

    private TextView timerText;
    /**
     * Entered digits, newest at index 0; WorkoutUtils turns the list into display text and into
     * seconds.
     */
    ArrayList<String> timerList = new ArrayList<>();

    //Start with true.  If a user sets the timer on this page then this will become false.
    //This lets us use a default time ONLY if the user hasn't already entered something.
    private boolean isDefaultTime = true;

    Workout workout;
    Realm realm;

    //Save the generated workout to the Realm
    @SuppressWarnings({"Convert2MethodRef", "Lambda"})
    private static void saveWorkout(final Realm realm){
        Workout workout = WorkoutRepository.INSTANCE.getCurrentWorkout(realm);

        WorkoutSaver workoutSaver = new WorkoutSaver(new ExerciseRepository(realm));

        realm.insertOrUpdate(workoutSaver.prepare(workout));
        Logger.info("Writing workout to realm");
    }

    private void onWorkoutSaved(){
        Logger.info("Writing workout complete");
        Intent intent = new Intent(this, WorkoutActivity.class);
        startActivity(intent);
    }

    private void onWorkoutError(Throwable throwable){
        Toast.makeText(this, "Error creating workout.  Please try again", Toast.LENGTH_LONG).show();
        WorkoutUtils.logCustomEvent("workout_create_error", throwable.getMessage());
        Logger.info("Error creating workout %s", throwable.getMessage());
    }

    //Store the entered duration and go on to the next step for the workout type
    private void startNextActivity(long timerSeconds, Context context, Realm realm){
        // Runs inside a realm transaction, so this setDuration call is persisted.
        workout.setDuration(timerSeconds);
        switch (workout.getType()){
            case "Cardio":
                context.startActivity(new Intent(context, EquipmentListActivity.class));
                break;
            case "Weights":
                context.startActivity(new Intent(context, BodyPartSelectorActivity.class));
                break;
            case "Kettlebell":
                // Kettlebell workouts skip the equipment and body-part screens and are saved and
                // opened right away.
                createWorkout();
                break;
            default:
                context.startActivity(new Intent(context, EquipmentListActivity.class));
                break;
        }
    }

    private void onOkClicked(Context context, View view) {
        // Conversion happens before the null check, so it runs even when no workout exists.
        long seconds = WorkoutUtils.timerStringToSeconds(timerList);

        // With no current workout, pressing OK does nothing.
        if(workout != null) {
            // The parameter shadows the realm field; the transaction's own realm is the one that
            // gets passed in.
            realm.executeTransaction(realm -> this.startNextActivity(seconds, context, realm));
        }
    }

    //Creates and saves the workout, then opens it
    @SuppressWarnings({"Convert2MethodRef", "Lambda"})
    void createWorkout(){
        // Async transaction; on success WorkoutActivity opens, and on failure a toast is shown and
        // the error is logged.
        realm.executeTransactionAsync(realm -> saveWorkout(realm),() -> this.onWorkoutSaved(), throwable -> this.onWorkoutError(throwable));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        //Turn on the back button if the action bar is available
        if(getToolbarActionBar() != null) {
            getToolbarActionBar().setDisplayHomeAsUpEnabled(true);
        }

        realm = getRealm();
        workout = WorkoutRepository.INSTANCE.getCurrentWorkout(realm);
        timerText = findViewById(R.id.textView_timer_set);

        if(savedInstanceState != null) {
            if(savedInstanceState.containsKey(TIMER_LIST_KEY)) {
                // Restores the digits after a configuration change, so a reset does not overwrite
                // the user's input.
                timerList = savedInstanceState.getStringArrayList(TIMER_LIST_KEY);
            }

            if(savedInstanceState.containsKey(IS_DEFAULT_TIME)) {
                isDefaultTime = savedInstanceState.getBoolean(IS_DEFAULT_TIME);
            }
        }

        //If this is the default time then reset the timerList
        //If you already have the default, don't reset it
        if(isDefaultTime && timerList.size() == 0){

            if(workout.getDuration() == 0) {
                // Index 0 is the newest digit, so "0" then "3" gives the list [0, 3], the default
                // shown until the user types.
                timerList.add(0, "0");
                timerList.add(1, "3");
            } else {
                // A duration already stored on the workout is treated as the user's own entry, so
                // the first key press appends to it instead of clearing it.
                timerList = WorkoutUtils.secondsToTimerDigits(workout.getDuration());
                isDefaultTime = false;
            }
        }

        // secondsToTimerDigits may return an empty list, and the text is only updated when there
        // are digits.
        if(timerList != null && timerList.size() > 0) {
            timerText.setText(WorkoutUtils.timerStringToDisplay(timerList));
        }

        final TimeActivity activity = this;

        Button okButton = findViewById(R.id.button_ok);
        okButton.setOnClickListener(v -> activity.onOkClicked(activity, v));
    }//onCreate

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putStringArrayList(TIMER_LIST_KEY, timerList);
        outState.putBoolean(IS_DEFAULT_TIME, isDefaultTime);
    }

    //If the arraylist is not empty, remove the most recently entered digit
    public void onTimerBackspace(View view) {

        if(timerList == null || timerList.size() <= 0) return;

        // Removes index 0, the most recently entered digit.
        timerList.remove(0);

        timerText.setText(WorkoutUtils.timerStringToDisplay(timerList));
    }

    //Triggers when one of the timer set buttons is clicked.  The View that is passed to this function is
    // the button that was clicked.  The button's text value is the number on the button, therefore the number that is added to the timerlist
    public void onTimerSetClick(View view) {

        // The first key press replaces the default digits instead of adding to them.
        if(isDefaultTime) {
            timerList.clear();
            isDefaultTime = false;
            timerText.setText(WorkoutUtils.timerStringToDisplay(timerList));
        }

        TextView selectedButton = (TextView)view;

        //Keep at most four digits; the oldest one is dropped
        if(timerList.size() == 4){
            // Index 3 holds the oldest digit; removing it keeps the list at four entries before
            // the new one is inserted at the front.
            timerList.remove(3);
        }

        timerList.add(0, selectedButton.getText().toString());

        timerText.setText(WorkoutUtils.timerStringToDisplay(timerList));
    }
}
