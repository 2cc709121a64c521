/*
 * Lists seven fixed weights workouts, each row a three-string list of title, type and duration.
 * Tapping a row opens a summary dialog of that workout's exercise names and passes along the list
 * position. When the dialog reports a start, onStartWorkout uses that position to find the title
 * and type again, builds a Workout in one Realm transaction with one WorkoutItem per exercise per
 * set, and opens WorkoutActivity. Titles are matched as exact strings in three places:
 * buildPrebuiltList, createWorkout and getExercisesFor. The exercise names appear both in
 * createWorkout and in getExercisesFor. A title missing from either switch throws "Workout Not
 * Found".
 */
package com.talsaria.randomworkoutgenerator.ui.outside_nav;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import app.workout.calc.ExerciseRepository;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.Exercise;
import com.talsaria.randomworkoutgenerator.models.Workout;
import com.talsaria.randomworkoutgenerator.models.WorkoutItem;
import com.talsaria.randomworkoutgenerator.ui.workout.WorkoutActivity;

import dialogs.WorkoutSummaryDialog;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import base.BaseActivity;

public class PreBuiltWorkoutsActivity extends BaseActivity
        implements WorkoutSummaryDialog.WorkoutSummaryListener {

    /**
     * Set from getRealm in onCreate; addExercises uses this field, while the transaction body uses
     * its own parameter of the same name.
     */
    private Realm realm;
    /**
     * Built once in onCreate. The adapter, the click listener and onStartWorkout all index into
     * this list by position.
     */
    List<List<String>> prebuiltWorkouts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prebuilt_workouts);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        //Set up the Toolbar
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        realm = getRealm();

        prebuiltWorkouts = buildPrebuiltList();

        PrebuiltWorkoutAdapter adapter =
                new PrebuiltWorkoutAdapter(this,
                        R.layout.list_item_prebuilt_workouts, prebuiltWorkouts);

        //Set up Workout Listview
        ListView preBuiltWorkouts = findViewById(R.id.pre_built_workouts_listview);
        preBuiltWorkouts.setAdapter(adapter);
        preBuiltWorkouts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Element 0 of the row is the title. The position i goes to the dialog so that
                // onStartWorkout can find the same row later.
                String workoutTitle = prebuiltWorkouts.get(i).get(0);
                String[] exercises = getExercisesFor(workoutTitle);
                WorkoutSummaryDialog dialog =
                        WorkoutSummaryDialog.newInstance(new ArrayList<>(Arrays.asList(exercises)), workoutTitle, i);
                dialog.show(getSupportFragmentManager(), "Workout Summary Dialog");
            }
        });

        // These run on every onCreate. Their names appear in the Upper Body and the Legs, Back and
        // Biceps exercise lists.
        ExerciseRepository.addExercise(realm, "Bent-over Dumbbell Rows", "Weights",
                "Dumbbells", 4.5f, "Bicep");
        ExerciseRepository.addExercise(realm, "Lat Pull-Downs", "Weights",
                "Pull Down Cable", 4.5f, "Row");
        ExerciseRepository.addExercise(realm, "Dumbbell Pullovers", "Weights",
                "Dumbbells", 4.5f, "Row");

    }

    @Override
    public void onStartWorkout(DialogFragment dialog, int position) {

        // Element 0 is the title and element 1 the type; the duration at element 2 is used only
        // for display.
        List<String> prebuiltWorkout = prebuiltWorkouts.get(position);
        createWorkout(prebuiltWorkout.get(0), prebuiltWorkout.get(1));
    }

    private void createWorkout(final String title, final String type){
        // executeTransaction commits when the body returns and cancels when it throws. An unknown
        // title therefore leaves no partial workout, and the exception also skips the
        // startActivity below.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                Workout workout = realm.createObject(Workout.class);
                workout.setName(title);
                workout.setType(type);
                workout.setWorkoutItemRealmList(new RealmList<WorkoutItem>());

                switch (title){
                    case "Full Body":
                        String[] fullBodyExercises = new String[]{"Leg Press", "Leg Curl",
                                "Leg Extension", "Lat Pull-down", "Bench Press", "Tricep Pushdown"
                                , "Barbell Curls", "Military Press", "Crunches", "Bicycle Crunch"};
                        // The last argument is the set count. For example, Chest has 4 names and 3
                        // sets, so it gets 12 items ordered A, A, A, B, B, B and so on.
                        addExercises(workout, fullBodyExercises, 1);
                        break;
                    case "Upper Body":
                        String[] upperBodyExercises = new String[]{"Bench Press",
                                "Bent-over Dumbbell Rows", "Military Press", "Lat Pull-Downs",
                                "Barbell Curls", "Overhead Tricep Extension"};
                        addExercises(workout, upperBodyExercises, 1);
                        break;
                    case "Lower Body":
                        String[] lowerBodyExercises = new String[]{"Squats", "Barbell Dead Lift",
                                "Leg Curl", "Leg Extension"};
                        addExercises(workout, lowerBodyExercises, 1);
                        break;
                    case "Chest":
                        String[] chestExercises = new String[]{"Bench Press",
                                "Barbell Incline Chest Press", "Decline Dumbbell Chest Fly",
                                "Chest Fly"};
                        addExercises(workout, chestExercises, 3);
                        break;
                    case "Chest, Shoulders and Triceps":
                        String[] chestShouldersTricepsExercises = new String[]
                                {"Rear Deltoid Fly", "Bench Press", "Military Press",
                                "Lateral Deltoid Raise", "Close Grip Bench Press",
                                "Skull Crushers"};
                        addExercises(workout, chestShouldersTricepsExercises, 3);
                        break;
                    case "Legs, Back and Biceps":
                        String[] legsBackBicepsExercises = new String[]
                                {"Squats", "Bent-over Dumbbell Rows", "Dumbbell Pullovers",
                                "Barbell Curls"};
                        addExercises(workout, legsBackBicepsExercises, 3);
                        break;
                    case "Biceps":
                        String[] bicpesExercises = new String[]
                                {"Barbell Curls", "Dumbbell Bicep Curl", "Concentration Curls",
                                "Hammer Curls", "Incline Dumbbell Curl"};
                        addExercises(workout, bicpesExercises, 1);
                        break;
                    default:
                        throw new RuntimeException("Workout Not Found");

                }

            }
        });
        // WorkoutActivity is started with no extras, after the transaction has committed.
        Intent startWorkout = new Intent(this, WorkoutActivity.class);
        startActivity(startWorkout);
    }

    //BEGIN PREBUILT WORKOUT HELPER METHODS
    private List<List<String>> buildPrebuiltList() {
        List<List<String>> list = new ArrayList<>();

        String[] fullBody = new String[]{"Full Body", "Weights", "60 min"};
        String[] upperBody = new String[]{"Upper Body", "Weights", "60 min"};
        String[] lowerBody = new String[]{"Lower Body", "Weights", "60 min"};
        String[] chest = new String[]{"Chest", "Weights", "30 min"};
        String[] chestShouldersTriceps =
                new String[]{"Chest, Shoulders and Triceps", "Weights", "45 min"};
        String[] legsBackBiceps =
                new String[]{"Legs, Back and Biceps", "Weights", "60 min"};
        String[] biceps = new String[]{"Biceps", "Weights", "30 min"};

        list.add(Arrays.asList(fullBody));
        list.add(Arrays.asList(upperBody));
        list.add(Arrays.asList(lowerBody));
        list.add(Arrays.asList(chest));
        list.add(Arrays.asList(chestShouldersTriceps));
        list.add(Arrays.asList(legsBackBiceps));
        list.add(Arrays.asList(biceps));

        return list;
    }

    /**
     * For each name in order, this appends `sets` consecutive WorkoutItems. Each one repeats the
     * ExerciseRepository lookup on the field realm. It must run inside an open transaction because
     * it changes the managed workout's list.
     */
    Workout addExercises(Workout startingWorkout, String[] exerciseList, int sets){
        for (String exerciseName : exerciseList) {
            for (int j = 0; j < sets; j++) {
                WorkoutItem workoutItem = new WorkoutItem();
                Exercise tempExercise =
                        ExerciseRepository.findExercise(realm, exerciseName);
                workoutItem.setExercise(tempExercise);
                startingWorkout.getWorkoutItemRealmList().add(workoutItem);
            }
        }
        // The date and timestamp are set once, after all items are added, to the current time.
        startingWorkout.setDateAndTimestamp(new Date());
        return startingWorkout;
    }

    /**
     * Gives the same names, in the same order, that createWorkout adds, so the summary dialog
     * matches the created workout. For example, "Chest" gives 4 names.
     */
    String[] getExercisesFor(String title){
        switch (title) {
            case "Full Body":
                return new String[]{"Leg Press", "Leg Curl",
                        "Leg Extension", "Lat Pull-down", "Bench Press", "Tricep Pushdown"
                        , "Barbell Curls", "Military Press", "Crunches", "Bicycle Crunch"};
            case "Upper Body":
                return new String[]{"Bench Press",
                        "Bent-over Dumbbell Rows", "Military Press", "Lat Pull-Downs",
                        "Barbell Curls", "Overhead Tricep Extension"};
            case "Lower Body":
                return new String[]{"Squats", "Barbell Dead Lift",
                        "Leg Curl", "Leg Extension"};
            case "Chest":
                return new String[]{"Bench Press",
                        "Barbell Incline Chest Press", "Decline Dumbbell Chest Fly",
                        "Chest Fly"};
            case "Chest, Shoulders and Triceps":
                return new String[]
                        {"Rear Deltoid Fly", "Bench Press", "Military Press",
                                "Lateral Deltoid Raise", "Close Grip Bench Press",
                                "Skull Crushers"};
            case "Legs, Back and Biceps":
                return new String[]
                        {"Squats", "Bent-over Dumbbell Rows", "Dumbbell Pullovers",
                                "Barbell Curls"};
            case "Biceps":
                return new String[]
                        {"Barbell Curls", "Dumbbell Bicep Curl", "Concentration Curls",
                                "Hammer Curls", "Incline Dumbbell Curl"};
            default:
                throw new RuntimeException("Workout Not Found");

        }
    }

    //END PREBUILT WORKOUT HELPER METHODS

    private class PrebuiltWorkoutAdapter extends ArrayAdapter<List<String>> {

        /**
         * The same list object passed to super and used by getItem and getCount.
         */
        private List<List<String>> items;
        private Context context;

        PrebuiltWorkoutAdapter(Context context, int textViewResourceId, List<List<String>> items) {

            super(context, textViewResourceId, items);
            this.items = items;
            this.context = context;

        }

        @Override
        public List<String> getItem(int i){ return items.get(i); }

        @Override
        public int getCount() {

            return items.size();

        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, because the list is fixed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // convertView is a recycled row when the list offers one. A new row is inflated and
            // its three text views are looked up only when it is null; otherwise the holder stored
            // in the tag is reused.
            View v = convertView;

            ViewHolder holder;

            // The inflater is fetched on every call, even when the row is recycled.
            LayoutInflater viewInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (v == null) {
                v = viewInflator.inflate(R.layout.list_item_prebuilt_workouts, parent, false);
                holder = new ViewHolder();
                holder.titleText = v.findViewById(R.id.textView_prebuilt_workout_item_title);
                holder.typeText = v.findViewById(R.id.textView_prebuilt_workout_item_type);
                holder.durationText = v.findViewById(R.id.textView_prebuilt_workout_item_duration);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }

            List<String> item = getItem(position);

            if (item != null) {

                // Indices 0, 1 and 2 are the title, type and duration, matching the arrays in
                // buildPrebuiltList.
                holder.titleText.setText(item.get(0));
                holder.typeText.setText(item.get(1));
                holder.durationText.setText(item.get(2));

            }

            return v;

        }

        private class ViewHolder {
            TextView titleText;
            TextView typeText;
            TextView durationText;
        }
    }
}
