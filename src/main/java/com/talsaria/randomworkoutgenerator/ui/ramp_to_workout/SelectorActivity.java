/*
 * Lets the user choose how a workout is generated, then hands off to TimeActivity. The Cardio,
 * Weights and Kettlebell buttons each create a workout of that type through WorkoutUtils and log
 * the tap. Surprise Me picks one of those three types at random. The goal-based button picks a
 * random workout only when fitness goal settings are stored. Otherwise it sends the user to
 * MainActivity to set goals first.
 */
package com.talsaria.randomworkoutgenerator.ui.ramp_to_workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;
import app.workout.calc.WorkoutUtils;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.FitnessGoalSettings;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity;

import io.realm.Realm;

public class SelectorActivity extends BaseActivity {


    /**
     * Obtained once in onCreate and shared by every click listener below.
     */
    Realm realm;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        //Turn on the back button if the action bar is available
        if(getToolbarActionBar() != null) {
            getToolbarActionBar().setDisplayHomeAsUpEnabled(true);
        }

        context = this;
        realm = getRealm();

        Button goalBasedButton = findViewById(R.id.button_goal_based);
        goalBasedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // findFirst returns null when no goal settings have ever been saved, which is how
                // a user without goals is detected.
                final FitnessGoalSettings goalSettings = realm.where(FitnessGoalSettings.class).findFirst();

                if(goalSettings == null){
                    Intent intent = new Intent(context, MainActivity.class);
                    // Page 1 is the GoalsFragment tab in MainActivity's pager, so the user lands
                    // where goals are entered.
                    intent.putExtra(MainActivity.TABBED_MAIN_ACTIVITY_PAGE_NUMBER, 1);
                    startActivity(intent);
                } else {
                    WorkoutUtils.pickRandomWorkout(realm, context, TimeActivity.class);
                }
            }
        });

        Button cardioButton = findViewById(R.id.button_cardio);
        Button weightsButton = findViewById(R.id.button_weights);
        Button kettlebellButton = findViewById(R.id.button_kettlebell);
        Button suprpriseMeButton = findViewById(R.id.button_surprise_me);


        cardioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type string must match a case in TimeActivity.startNextActivity. There,
                // "Cardio" leads to the equipment list, "Weights" to the body part selector, and
                // "Kettlebell" straight to saving the workout.
                WorkoutUtils.createWorkout(realm, "Cardio", context, TimeActivity.class);
                WorkoutUtils.logSelectContent("Cardio Button", "Interaction", "SelectorActivity");
            }
        });
        weightsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkoutUtils.createWorkout(realm, "Weights", context, TimeActivity.class);
                WorkoutUtils.logSelectContent("Weights Button", "Interaction", "SelectorActivity");
            }
        });
        kettlebellButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkoutUtils.createWorkout(realm, "Kettlebell", context, TimeActivity.class);
                WorkoutUtils.logSelectContent("Kettlebell Button", "Interaction", "SelectorActivity");
            }
        });

        suprpriseMeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Random number in the range 0-2
                int randomInt = WorkoutUtils.randomInt(0, 2);

                // Maps the random number onto the same three type strings the individual buttons
                // use. For example, 1 gives "Weights". Any value outside 0–2 also falls back to
                // "Weights", so a workout is always created.
                switch (randomInt){
                    case 0:
                        WorkoutUtils.createWorkout(realm, "Cardio", context, TimeActivity.class);
                        break;
                    case 1:
                        WorkoutUtils.createWorkout(realm, "Weights", context, TimeActivity.class);
                        break;
                    case 2:
                        WorkoutUtils.createWorkout(realm, "Kettlebell", context, TimeActivity.class);
                        break;
                    default:
                        WorkoutUtils.createWorkout(realm, "Weights", context, TimeActivity.class);
                }
                // Logged once after the switch, whichever type was chosen, so analytics count the
                // Surprise button tap rather than the resulting type.
                WorkoutUtils.logSelectContent("Surprise Button", "Interaction", "SelectorActivity");
            }
        });

    }
}
