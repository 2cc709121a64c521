/*
 * Shows completed workouts newest first in a ListView and swaps in an empty-state text when there
 * are none. Two buttons start a random workout or create a weights workout. The list adapter
 * receives the fragment's realm and a live sorted query, while a second, unsorted query of all
 * workouts drives the empty state through a change listener. Each onCreateView also launches an
 * async transaction that fills in missing workout dates.
 */
package ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.adapter.CompletedWorkoutAdapter;
import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.Workout;
import com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.SelectorActivity;
import com.talsaria.randomworkoutgenerator.ui.workout.WorkoutActivity;

import app.databinding.WorkoutsBinding;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import app.workout.calc.WorkoutUtils;

public class WorkoutListFragment extends BaseFragment {

    ListView workoutListView;
    TextView emptyText;
    private RealmResults<Workout> workouts;
    /**
     * Holds the same rows as workouts, unsorted; it exists only to carry the empty-state listener.
     */
    private RealmResults<Workout> allWorkouts;
    private WorkoutsBinding binding;

    public static WorkoutListFragment newInstance() {
        return new WorkoutListFragment();
    }

    private void onStartWorkoutClicked(View sender) {
        Intent randomWorkout = new Intent(getActivity(), SelectorActivity.class);
        getActivity().startActivity(randomWorkout);
        WorkoutUtils.logSelectContent("Start Workout Button", "Interaction", "Main Activity");
    }

    private void onCreateWorkoutClicked(View sender) {
        WorkoutUtils.createWorkout(realm, "Weights", getActivity(), WorkoutActivity.class);
    }

    /**
     * Called by the listener with the new results; any size above zero shows the list and hides
     * the empty text.
     */
    private void updateEmptyState(RealmResults workouts) {
        if (workouts.size() > 0) {
            emptyText.setVisibility(View.GONE);
            workoutListView.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            workoutListView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the Realm instance of the async transaction. Workouts that already have a date are
     * skipped, so repeated runs only touch rows without a date.
     */
    private static void updateWorkoutDates(Realm realm) {
        RealmResults<Workout> workouts = realm.where(Workout.class).findAll();
        for (Workout workout : workouts) {
            if (workout.getDate() == null) workout.setDateFromTimestamp();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = WorkoutsBinding.inflate(inflater, container, false);
        View v = binding.getRoot();


        workoutListView = binding.listViewCompletedWorkouts;
        emptyText = binding.emptyCompletedWorkouts;

        Button startButton = v.findViewById(R.id.button_start_workout);
        startButton.setOnClickListener(this::onStartWorkoutClicked);
        Button createButton = v.findViewById(R.id.button_create_workout);
        createButton.setOnClickListener(this::onCreateWorkoutClicked);

        workouts = realm.where(Workout.class)
                .sort("timeStampOfCreation", Sort.DESCENDING)
                .findAll();
        CompletedWorkoutAdapter adapter =
                new CompletedWorkoutAdapter(getContext(), workouts, true, realm);
        if (workoutListView != null) {
            workoutListView.setAdapter(adapter);

            // Only the empty case is set here; later changes in either direction go through
            // updateEmptyState.
            if (workouts.size() == 0) {
                emptyText.setVisibility(View.VISIBLE);
                workoutListView.setVisibility(View.GONE);
            }
            allWorkouts = realm.where(Workout.class).findAll();
            allWorkouts.addChangeListener(this::updateEmptyState);
        }
        realm.executeTransactionAsync(WorkoutListFragment::updateWorkoutDates);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is detached before the realm is closed, so the list no longer reads from
        // that realm.
        if (workoutListView != null) workoutListView.setAdapter(null);
        if (realm != null) realm.close();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
