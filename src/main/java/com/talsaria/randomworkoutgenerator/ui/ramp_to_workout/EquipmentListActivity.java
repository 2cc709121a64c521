/*
 * Lists every stored EquipmentPiece so the user can edit their inventory, and lets them add new
 * pieces through a dialog opened from the floating button. The OK button does one of two things
 * depending on how the screen was opened: from the main drawer it simply returns to MainActivity.
 * Otherwise it saves the current workout in a background Realm transaction and opens
 * WorkoutActivity once the write succeeds, or shows a toast and logs the error if it fails.
 */
package com.talsaria.randomworkoutgenerator.ui.ramp_to_workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.ui.adapter.EquipmentInventoryAdapter;
import base.BaseActivity;
import app.workout.calc.WorkoutUtils;
import persistence.WorkoutSaver;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.EquipmentPiece;
import com.talsaria.randomworkoutgenerator.models.Workout;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity;
import com.talsaria.randomworkoutgenerator.ui.workout.WorkoutActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dialogs.AddEquipmentDialog;

import timer.ExerciseRepository;
import timer.WorkoutRepository;

import logging.Logger;

import io.realm.Realm;
import io.realm.RealmResults;

public class EquipmentListActivity extends BaseActivity {

    /**
     * Set in onCreate and read later by onOkClicked and onWorkoutSaved, so any click handler must
     * be wired only after it is assigned.
     */
    Context context;
    /**
     * Becomes true only when the launching intent carries the drawer extra with the value true; a
     * missing extra or a false value keeps the save-and-start path.
     */
    boolean activatedFromMain = false;

    @SuppressWarnings({"Convert2MethodRef", "Lambda"})
    private static void saveWorkout(final Realm realm){
        Workout workout = WorkoutRepository.INSTANCE.getCurrentWorkout(realm);

        WorkoutSaver workoutSaver = new WorkoutSaver(new ExerciseRepository(realm));

        // The object returned by prepare is inserted, or overwrites the stored copy if one already
        // exists.
        realm.insertOrUpdate(workoutSaver.prepare(workout));
        Logger.info("Writing workout to realm");
    }

    private void onWorkoutSaved(){
        Logger.info("Writing workout complete");
        Intent intent = new Intent(context, WorkoutActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only reports the failure: the user stays on this screen and can press OK again to retry.
     */
    private void onWorkoutError(Throwable throwable){
        Toast.makeText(this, "Error creating workout.  Please try again", Toast.LENGTH_LONG).show();
        WorkoutUtils.logCustomEvent("workout_create_error", throwable.getMessage());
        Logger.info("Error creating workout %s", throwable.getMessage());
    }

    private void onOkClicked(View view) {
        if(activatedFromMain){
            startActivity(new Intent(context, MainActivity.class));
        } else {
            // The three lambdas are the transaction body, the success callback and the error
            // callback, so WorkoutActivity opens only after the write has committed.
            database.executeTransactionAsync(realm -> saveWorkout(realm), () -> this.onWorkoutSaved(), throwable -> this.onWorkoutError(throwable));
        }
    }

    //Show the dialog box for adding a new equipment item when the user taps the FAB
    private void onAddEquipmentClicked(View view) {
        final AddEquipmentDialog dialogFragment = new AddEquipmentDialog();
        dialogFragment.show(getSupportFragmentManager(), "AddEquipmentPieceDialog");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_list);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        //Turn on the back button if the action bar is available
        if(getToolbarActionBar() != null) {
            getToolbarActionBar().setDisplayHomeAsUpEnabled(true);
        }

        context = this;
        Intent intent = getIntent(); //Always check if the activity was activated from a click in the main drawer

        if (intent != null) {
            Bundle extras = intent.getExtras();
            if(extras != null) {
                // Checks that the key exists before reading it; the false default then covers an
                // extra stored under the same key that is not a boolean.
                if (extras.containsKey(MainActivity.ACTIVITIATED_FROM_MAIN_EXTRAS_MESSAGE)) {
                    if(intent.getBooleanExtra(MainActivity.ACTIVITIATED_FROM_MAIN_EXTRAS_MESSAGE, false)){
                        activatedFromMain = true;
                    }
                }
            }
        }

        // findAll returns all pieces, whether or not they are in the inventory, and the adapter
        // also receives the database so it can write changes.
        RealmResults<EquipmentPiece> results = database.where(EquipmentPiece.class).findAll();

        EquipmentInventoryAdapter mAdapter = new EquipmentInventoryAdapter(results, database);
        RecyclerView recyclerView = findViewById(R.id.listView_equipment);
        recyclerView.setAdapter(mAdapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Captured by the click lambdas so they call this activity's private handlers.
        final EquipmentListActivity activity = this;

        Button okButton = findViewById(R.id.button_ok_equipment);
        okButton.setOnClickListener(v -> activity.onOkClicked(v));

        FloatingActionButton fab = findViewById(R.id.floatingActionButton);
        // The layout may lack the floating button; without this check setOnClickListener would
        // throw.
        if(fab != null) {
            fab.setOnClickListener(v -> activity.onAddEquipmentClicked(v));
        }
    }//onCreate
}
