/*
 * Lets the user tune workout goals with four seekbars and choose weekly reminder times from a grid
 * of weekday tiles. All four seekbars mirror one FitnessGoalSettings row. A drag by the user
 * writes that row in a synchronous transaction, and a change listener on the live settings query
 * pushes the stored values back into the bars and the frequency text. On first run the settings
 * row is created in an async transaction and seven WorkoutDay rows are inserted. Tapping a tile
 * either opens a time picker and schedules a weekly alarm, or clears the time and cancels the
 * alarm.
 */
package ui.fragments;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.FitnessGoalSettings;
import com.talsaria.randomworkoutgenerator.models.WorkoutDay;
import com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.TimeActivity;
import com.github.stkent.amplify.prompt.DefaultLayoutPromptView;
import com.github.stkent.amplify.tracking.Amplify;

import app.databinding.GoalsBinding;
import app.databinding.WorkoutDateSelectorBinding;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import logging.Logger;
import app.workout.calc.WorkoutUtils;

public class GoalsFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {

    SeekBar mainSeekBar, cardioSeekBar, kettlebellSeekBar, weightsSeekBar;
    TextView frequencyText;
    RecyclerView dayList;
    private GoalsBinding binding;
    /**
     * The array order sets each WorkoutDay's index, from 0 for Mon to 6 for Sun, which the day
     * query sorts by. Each entry is stored as the day's name and shown as its tile label.
     */
    public static final String[] dayNames = new String[]{"Mon", "Tues", "Wed", "Thr", "Fri", "Sat", "Sun"};
    /**
     * The live settings results are kept in a field so onDestroyView can remove the listener added
     * in onCreateView.
     */
    private RealmResults<FitnessGoalSettings> goalSettings;

    public static GoalsFragment newInstance() {
        return new GoalsFragment();
    }

    private static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    private void showGoalsHelp(View sender) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.fitness_goals)
                .setMessage(R.string.fitness_goals_description)
                .setPositiveButton(R.string.ok, GoalsFragment::dismissDialog
                );
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void startWorkout(View sender) {
        // Does nothing when the fragment has no realm; otherwise WorkoutUtils picks a workout and
        // opens TimeActivity.
        if (realm != null) WorkoutUtils.pickRandomWorkout(realm, getActivity(), TimeActivity.class);
    }

    /**
     * Callers only pass non-empty results, since first() needs at least one row: onSettingsChanged
     * checks for exactly one row, and onCreateView checks for a non-zero size. The setProgress
     * calls here reach onProgressChanged with fromUser false, which that method ignores, so
     * refreshing the bars never writes back to the realm.
     */
    void updateViews(RealmResults<FitnessGoalSettings> goalSettings) {
        FitnessGoalSettings settings = goalSettings.first();
        mainSeekBar.setProgress(settings.getFitnessBalance());
        cardioSeekBar.setProgress(WorkoutUtils.fractionToPercent(settings.getCardioProb()));
        kettlebellSeekBar.setProgress(WorkoutUtils.fractionToPercent(settings.getKettlebellProb()));
        weightsSeekBar.setProgress(WorkoutUtils.fractionToPercent(settings.getWeightProb()));
        String frequencyLabel = WorkoutUtils.frequencyLabel(settings.getFitnessBalance());
        frequencyText.setText("Suggested Frequency: " + frequencyLabel);
    }

    /**
     * Skips the update when the query holds no rows, as before the default row is committed, and
     * also when it holds more than one row.
     */
    private void onSettingsChanged(RealmResults results) {
        if (results.size() == 1) updateViews(results);
    }

    /**
     * Runs inside the async transaction on the Realm instance that transaction passes in, not on
     * the fragment's instance. The new row starts with a fitness balance of 50.
     */
    private static void initDefaultSettings(Realm realm) {
        FitnessGoalSettings initRow = realm.createObject(FitnessGoalSettings.class);
        initRow.setFitnessBalance(50, true);
    }

    private static void onInitSuccess() {
    }

    private static void onInitError(Throwable error) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = GoalsBinding.inflate(inflater, container, false);
        View v = binding.getRoot();
        mainSeekBar = binding.mainSeekbar;
        cardioSeekBar = binding.cardioSeekbar;
        kettlebellSeekBar = binding.kettlebellSeekbar;
        weightsSeekBar = binding.weightsSeekbar;
        frequencyText = binding.suggestedFrequencyTv;
        dayList = binding.daySelectorRecyclerview;

        ImageButton goalsHelpButton = v.findViewById(R.id.goals_help_button);
        goalsHelpButton.setOnClickListener(this::showGoalsHelp);
        Button startButton = v.findViewById(R.id.button_start_workout);
        startButton.setOnClickListener(this::startWorkout);

        // The listener is attached before the async insert starts, so the commit of the default
        // row reaches onSettingsChanged and fills the views.
        goalSettings = realm.where(FitnessGoalSettings.class).findAll();
        goalSettings.addChangeListener(this::onSettingsChanged);
        if (goalSettings.size() == 0) {
            realm.executeTransactionAsync(
                    GoalsFragment::initDefaultSettings,
                    GoalsFragment::onInitSuccess,
                    GoalsFragment::onInitError
            );
        } else {
            updateViews(goalSettings);
        }

        // Attached after the first updateViews; onProgressChanged also ignores any change that did
        // not come from the user.
        mainSeekBar.setOnSeekBarChangeListener(this);
        cardioSeekBar.setOnSeekBarChangeListener(this);
        kettlebellSeekBar.setOnSeekBarChangeListener(this);
        weightsSeekBar.setOnSeekBarChangeListener(this);


        // Live results sorted by index, so the tiles run from Mon to Sun.
        RealmResults<WorkoutDay> alarms = realm.where(WorkoutDay.class)
                .sort("index")
                .findAll();
        // Runs only on first use. It creates seven rows, one transaction each, with indices 0 to 6
        // in dayNames order. The live alarms results then include them for the adapter.
        if (alarms.size() == 0) {
            int i = 0;
            //Populate list
            for (String name : dayNames) {
                realm.beginTransaction();
                WorkoutDay day = realm.createObject(WorkoutDay.class);
                day.setName(name);
                day.setIndex(i);
                day.setSet(false);
                realm.commitTransaction();
                i++;
            }
        }
        // The adapter is built with autoUpdate true, so a row is bound again after its day
        // changes.
        WorkoutDayAdapter adapter =
                new WorkoutDayAdapter(alarms, true);

        // Five columns, so the seven days fill one row of five and a second row of two.
        dayList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dayList.setAdapter(adapter);

        // Prompts only on a fresh start, so recreating the fragment from saved state does not
        // prompt again.
        if (savedInstanceState == null) {
            DefaultLayoutPromptView promptView = v.findViewById(R.id.prompt_view);
            Amplify.getSharedInstance().promptIfReady(promptView);
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The realm is closed here rather than in onDestroyView because the adapter and seekbar
        // callbacks use it for as long as the view exists.
        if (realm != null) realm.close();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener calls updateViews on this view's seekbars, so it is removed together with
        // the view.
        goalSettings.removeAllChangeListeners();
        binding = null;
    }

    /**
     * Must run inside a write transaction, which onProgressChanged supplies. It updates only the
     * first settings row and does nothing if no row exists yet. The seekbar id picks the field:
     * the three type bars store WorkoutUtils.percentToFraction of the progress, while the main bar
     * stores the progress itself as the fitness balance.
     */
    private static void saveSeekBarValue(SeekBar seekBar, int progress, Realm realm) {

        String what = "Uknown";
        FitnessGoalSettings settings = realm.where(FitnessGoalSettings.class).findFirst();
        if (settings != null) {
            if (seekBar.getId() == R.id.kettlebell_seekbar) {
                settings.setKettlebellProb(WorkoutUtils.percentToFraction(progress));
                what = "Kettlebell";
            } else if (seekBar.getId() == R.id.weights_seekbar) {
                settings.setWeightProb(WorkoutUtils.percentToFraction(progress));
                what = "Weights";
            } else if (seekBar.getId() == R.id.cardio_seekbar) {
                settings.setCardioProb(WorkoutUtils.percentToFraction(progress));
                what = "Cardio";
            } else if (seekBar.getId() == R.id.main_seekbar) {
                settings.setFitnessBalance(progress, true);
                what = "Balance";
            }
            String message = what + "Seekbar changed. Setting value. ";
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user are saved. Each step of a drag commits its own synchronous
        // transaction on the UI thread, and the resulting settings change runs updateViews again.
        if (fromUser)
            realm.executeTransaction(realm -> {
                GoalsFragment.saveSeekBarValue(seekBar, progress, realm);
            });
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    /**
     * The adapter updates itself, so a clicked row shows its new text and colour once the change is
     * committed.
     */
    class WorkoutDayAdapter extends RealmRecyclerViewAdapter<WorkoutDay, WorkoutDayAdapter.DayViewHolder> {
        /**
         * @param data                 the results to display.
         * @param autoUpdate           {@code true} if we should automatically detect model changes and refresh automatically
         */
        WorkoutDayAdapter(OrderedRealmCollection<WorkoutDay> data, boolean autoUpdate) {
            super(data, autoUpdate);
        }

        /**
         * If the day is unset, a time picker opens and the chosen time is saved, and the day marked
         * set, later in the callback; a cancelled picker leaves the day unset. If it is set, the
         * time is cleared, the alarm cancelled and the set flag flipped right away.
         */
        private void onAlarmClicked(View sender) {
            // The tag is the WorkoutDay that onBindViewHolder attached to this tile.
            WorkoutDay alarm = (WorkoutDay) sender.getTag();

            Logger.log("Alarm - alarm set view item clicked - " + alarm.getName());
            if (!alarm.isSet()) {
                // The picker defaults to 8:00 in 12-hour mode, and the callback runs only when the
                // user confirms a time.
                TimePickerDialog picker = new TimePickerDialog(GoalsFragment.this.getActivity(),
                        (timePicker, hour, minute) -> saveAlarmTime(alarm, timePicker, hour, minute), 8, 0, false);
                picker.setTitle("Set Workout Reminder");
                picker.setCancelable(true);
                picker.show();
                // Returns so the toggle below is skipped; saveAlarmTime sets the flag once a time
                // is chosen.
                return;
            } else {
                // If clearing the time fails, the open transaction is cancelled so the realm is
                // not left in a write. The alarm is still cancelled and the flag still toggled
                // afterwards.
                try {
                    realm.beginTransaction();
                    alarm.clearTime();
                    realm.commitTransaction();
                } catch (Exception e) {
                    realm.cancelTransaction();
                    Logger.log("Error caught canceling Alarm - " + e.getMessage());
                }

                // A failure to cancel is only logged, so the toggle below still runs.
                try {
                    alarm.cancelAlarm(GoalsFragment.this.getActivity());
                } catch (Exception ex) {
                    Logger.log("Error caught cancelling alarm" + ex.getMessage());
                }
            }
            // Only a day that was already set reaches this point, so the toggle turns it off.
            try {
                realm.beginTransaction();
                alarm.toggleSet();
                realm.commitTransaction();
            } catch (Exception ex) {
                realm.cancelTransaction();
            }

        }

        @Override
        public void onBindViewHolder(WorkoutDayAdapter.DayViewHolder holder, int position) {
            // The tag and the click listener are set again on every bind because holders are
            // recycled across days.
            WorkoutDay day = getItem(position);
            holder.bind(day);
            holder.rootView.setTag(day);
            holder.rootView.setOnClickListener(this::onAlarmClicked);
        }

        @Override
        public WorkoutDayAdapter.DayViewHolder onCreateViewHolder(ViewGroup parent,
                                                                  int viewType) {
            WorkoutDateSelectorBinding binding = WorkoutDateSelectorBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            return new WorkoutDayAdapter.DayViewHolder(binding);
        }

        /**
         * The time and the flag are written in one transaction, so a failure rolls back both. The
         * weekly alarm is scheduled after the commit, outside any write.
         */
        private void saveAlarmTime(WorkoutDay day, TimePicker tp, int hour, int minute) {
            Logger.log("Alarm - onTimeSet +" + hour + ":" + minute);

            try {
                realm.beginTransaction();
                day.setTime(hour, minute);
                day.setSet(true);
                realm.commitTransaction();
            } catch (Exception e) {
                realm.cancelTransaction();
            }
            try {
                day.setWeeklyAlarm(getActivity());
            } catch (Exception new_e) {
                Logger.log("Error caught setting weekly goal alarm: " + new_e.getMessage());
            }
        }

        class DayViewHolder extends RecyclerView.ViewHolder {
            TextView dayText, timeText;
            View rootView;

            DayViewHolder(WorkoutDateSelectorBinding binding) {
                super(binding.getRoot());
                rootView = binding.getRoot();
                dayText = binding.dayTv;
                timeText = binding.timeTv;
            }

            /**
             * Time text and background colour are written in both states, so a recycled tile drops
             * whatever the previous day showed. A null name leaves the old label in place.
             */
            public void bind(WorkoutDay alarm) {
                if (alarm.getName() != null) {
                    dayText.setText(alarm.getName());
                }
                if (alarm.isSet() && alarm.getTimeDisplay() != null) {
                    timeText.setText(alarm.getTimeDisplay());
                } else {
                    timeText.setText("");
                }
                if (alarm.isSet()) rootView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                        R.color.accent));
                else rootView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                        R.color.white));

            }
        }
    }
}
