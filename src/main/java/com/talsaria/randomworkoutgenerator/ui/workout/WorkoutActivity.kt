package com.talsaria.randomworkoutgenerator.ui.workout

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Chronometer
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.adapter.ItemTouchCallback
import app.ui.adapter.WorkoutRecyclerAdapter
import base.BaseActivity
import com.talsaria.randomworkoutgenerator.R
import com.talsaria.randomworkoutgenerator.models.Workout
import com.talsaria.randomworkoutgenerator.ui.outside_nav.ExercisesActivity
import com.talsaria.randomworkoutgenerator.ui.outside_nav.SettingsActivity
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import logging.Logger
import timer.RunState
import timer.TimerState
import timer.WorkoutTimerViewModel
import app.workout.calc.lazy
import app.workout.calc.WorkoutUtils.logSelectContent

/**
 * Shows information from the model and manages the UI.  The bulk of the workout
 * manipulation logic is found in [WorkoutTimerViewModel]
 */
class WorkoutActivity : BaseActivity() {

    private val recyclerViewWorkout by lazy { findViewById<RecyclerView>(R.id.listView_workout) }
    private val emptyView by lazy { findViewById<TextView>(R.id.empty_view) }
    private val workoutViewModel: WorkoutTimerViewModel by lazy {
        ViewModelProviders.of(this).get(WorkoutTimerViewModel::class.java)
    }

    var menu: Menu? = null
        private set
    private var adapter: WorkoutRecyclerAdapter? = null

    private var timerMinutes = 0
    private var timerSeconds = 0
    private var timerRunning = false

    //the menu item in the top bar that displays and toggles the countdown timer.
    private var timerMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workout)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        adapter = WorkoutRecyclerAdapter(this, realm)

        val layoutManager = LinearLayoutManager(this)
        recyclerViewWorkout.layoutManager = layoutManager
        recyclerViewWorkout.adapter = adapter
        recyclerViewWorkout.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        val androidItemTouchHelper = ItemTouchHelper(ItemTouchCallback(adapter))
        androidItemTouchHelper.attachToRecyclerView(recyclerViewWorkout)

        workoutViewModel.saveWeight()
        workoutViewModel.loadWorkout(intent)

        workoutViewModel.workoutLive
            .observe(this,
                Observer { workout ->
                    if (!TextUtils.isEmpty(workout!!.getName())) {
                        // An empty name leaves the activity's existing title in place.
                        title = workout.getName()
                    }
                    renderWorkouts(workout)
                    setupCompleteButton(workout)
                })

        val chronometer = findViewById<Chronometer>(R.id.chronometer)
        workoutViewModel.startTimeLive
            .observe(this,
                Observer { time ->
                    chronometer.base = time!!
                    chronometer.start()
                })  //sets the base time once available

        workoutViewModel.completedLive
            .observe(this,
                Observer { prompt ->
                    if (prompt) {
                        promptEnterWeight()
                    }
                })   //handles the completed marker

        // Safe calls are used on timerMenuItem and menu because states can arrive before
        // onCreateOptionsMenu has run. Until then, only the stored minutes and seconds are
        // updated.
        workoutViewModel.timerStateLive.observe(this, Observer { timerState: TimerState ->
            timerMenuItem?.run {
                title = timerState.formatTime()
            }
            // The last received minutes and seconds are kept so showTimerDialog can open the
            // pickers at the current countdown values.
            timerMinutes = timerState.getMinutes()
            timerSeconds = timerState.getSeconds()
            Logger.log("Time received in Activity: %s", timerState)

            //controls the 'play' button next to the alarm
            if (timerState.runState == RunState.READY) {
                // When the timer returns to READY, timerRunning is reset so the next tap on the
                // start item goes through the not-running branch of toggleTimer.
                timerRunning = false
                menu?.run {
                    findItem(R.id.workout_timer_start)?.apply {
                        setIcon(R.mipmap.ic_av_play_arrow)
                    }
                }
            }
        })

        // start off the fun focused experience by adding an exercise
        val fab = findViewById<FloatingActionButton>(R.id.fab)
        if (fab != null) {
            fab.setOnClickListener { _ ->
                logSelectContent("Add Exercise Button", "Interaction", "WorkoutActivity")
                val i = Intent(this@WorkoutActivity, ExercisesActivity::class.java)
                // This extra makes ExercisesActivity return the chosen exercise, which is handled
                // in onActivityResult.
                i.putExtra("AddExerciseToCurrentWorkout", true)
                startActivityForResult(i, 124)
            }
        }
    }

    /**
     * Prompts the user for the bodyweight and passes it on to the view model
     */
    private fun promptEnterWeight() {
        val builder = AlertDialog.Builder(this)

        val content = layoutInflater.inflate(R.layout.dialog_enter_weight, null)
        val weightEdit = content.findViewById<EditText>(R.id.editText_enter_weight)
        val spinner = content.findViewById<Spinner>(R.id.spinner_units)
        val adapter = ArrayAdapter
                .createFromResource(
                        this, R.array.units_array,
                        R.layout.spinner_item)
        adapter.setDropDownViewResource(R.layout.spinner_drop_down_item)
        spinner.adapter = adapter

        builder.setView(content)
                .setTitle(getString(R.string.enter_bodyweight))
                .setMessage(getString(R.string.enter_bodyweight_message))
                .setPositiveButton(R.string.ok) { _, _ ->
                    if (weightEdit.text != null && !TextUtils.isEmpty(weightEdit.text)) {
                        val units = spinner.selectedItemPosition
                        // The label at the selected spinner position is passed as a string, not
                        // the position itself.
                        val unitsText = adapter.getItem(units) as String
                        workoutViewModel.setWeight(weightEdit.text.toString(), unitsText)
                    }
                }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Shows the items of the workout in the list, or the empty view when there are none
     * @param workout the updated workout
     */
    private fun renderWorkouts(workout: Workout) {
        adapter?.setItems(workout.getWorkoutItemRealmList())

        // If the adapter is null, the list stays visible and the empty view is hidden.
        if (adapter != null && adapter!!.itemCount == 0) {
            emptyView.visibility = View.VISIBLE
            recyclerViewWorkout.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            recyclerViewWorkout.visibility = View.VISIBLE
        }
    }

    /**
     * Sets up the complete button to open a dialog box asking the user what to name the workout,
     * prefilled with the current name of the Workout
     * @param workout the current workout
     */
    private fun setupCompleteButton(workout: Workout?) {

        val finishButton = findViewById<Button>(R.id.button_complete_workout)

        // The listener is replaced on every workout emission, so the dialog always prefills from
        // the most recent workout.
        finishButton.setOnClickListener { v ->
            logSelectContent("Complete Workout Button", "Interaction", "WorkoutActivity")
            val builder = AlertDialog.Builder(this)
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogContent = inflater.inflate(R.layout.dialog_name_workout_oncomplete, null)
            builder.setView(dialogContent)

            val nameEdit = dialogContent.findViewById<EditText>(R.id.editText_name_workout)
            // The non-null assertion holds because this is only called from the workout observer
            // with the emitted workout.
            if (!TextUtils.isEmpty(workout!!.getName())) {
                nameEdit.setText(workout.getName())
            }

            builder.setTitle(R.string.complete_workout_dialog_title)
            builder.setPositiveButton(R.string.ok) { _, _ ->
                workoutViewModel.saveWorkout(nameEdit.text.toString())
                // MainActivity is started only after saveWorkout has been called with the entered
                // name.
                startActivity(Intent(this@WorkoutActivity, MainActivity::class.java))
            }.setNegativeButton(R.string.cancel) { _, _ -> }

            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Passes the exercise chosen in ExercisesActivity on to the view model
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both the request code and the result code must be 124, the same number passed to
        // startActivityForResult in onCreate; any other result, or one without extras, is ignored.
        if (requestCode == 124 && resultCode == 124 && data != null) {
            if (data.extras != null) {
                if (data.extras!!.getString("ChosenExercise") != null) {
                    val chosenExercise = data.extras!!.getString("ChosenExercise")
                    workoutViewModel.addExerciseToWorkout(chosenExercise)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Warn the user before deleting the workout
     */
    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.workout_back_button_dialog_title)
        builder.setMessage(R.string.workout_back_button_dialog_message)
                .setPositiveButton(R.string.ok) { _, _ ->
                    workoutViewModel.deleteWorkout()
                    // The activity is finished only after confirming, and deleteWorkout runs
                    // first. Cancel keeps the activity open and the workout intact.
                    super@WorkoutActivity.onBackPressed()
                }.setNegativeButton(R.string.cancel) { _, _ ->

                }

        val dialog = builder.create()
        dialog.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_workout, menu)
        timerMenuItem = menu.findItem(R.id.workout_timer)
        // The timer is initialised only once the menu exists, so that timerMenuItem is already set
        // when timer states start arriving and the observer can write the time into it.
        workoutViewModel.startTimer()
        // The menu is stored after startTimer. The READY branch of the timer observer only touches
        // the play icon when menu is non-null, so it skips the icon for any state that arrives
        // before this assignment.
        this.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> {
                val intent = Intent(this@WorkoutActivity, SettingsActivity::class.java)
                startActivity(intent)
                return true
            }
            R.id.workout_timer -> {
                logSelectContent("Timer Clicked", "Interaction", "WorkoutActivity")
                showTimerDialog()
                return true
            }
            R.id.workout_timer_start -> {
                logSelectContent("Timer Start Clicked", "Interaction", "WorkoutActivity")
                toggleTimer(item)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The icon shown and the branch taken depend only on timerRunning. The icon is a clear mark
     * while running and a play arrow otherwise.
     */
    private fun toggleTimer(item: MenuItem) {

        //if timer is not running, switch it over to 'running'
        if (!timerRunning) {
            workoutViewModel.runCountdown()
            item.setIcon(R.mipmap.ic_content_clear)
            timerRunning = true
        } else {            //timer is running
            workoutViewModel.stopCountdown()
            item.setIcon(R.mipmap.ic_av_play_arrow)

            if (timerRunning)
                timerRunning = false
        }
    }

    private fun showTimerDialog() {

        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v = inflater.inflate(R.layout.dialog_timer_set, null)
        builder.setView(v)

        //Minutes
        val minutes = v.findViewById<NumberPicker>(R.id.numberPicker_minutes)
        // Minutes range from 0 to 180, and wrapping lets the wheel go from 180 straight to 0.
        minutes.maxValue = 180
        minutes.minValue = 0
        minutes.value = timerMinutes      //if timer is currently running it will set this number
        minutes.wrapSelectorWheel = true
        // Each scroll writes into timerMinutes at once, so the value is kept even if the dialog is
        // closed without OK, and reopening shows it.
        minutes.setOnValueChangedListener { picker, oldVal, newVal -> timerMinutes = newVal }

        //Seconds
        val seconds = v.findViewById<NumberPicker>(R.id.numberPicker_seconds)
        // Seconds range from 0 to 59 inclusive; with wrapping, the wheel goes from 59 straight
        // to 0.
        seconds.maxValue = 59
        seconds.minValue = 0
        seconds.value = timerSeconds
        seconds.wrapSelectorWheel = true
        seconds.setOnValueChangedListener { picker, oldVal, newVal -> timerSeconds = newVal }

        builder.setTitle(R.string.set_interval_time)
        // The countdown starts with whatever the fields hold when OK is pressed, including values
        // that were never scrolled.
        builder.setPositiveButton(R.string.ok) { _, _ -> workoutViewModel.startCountdown(timerMinutes, timerSeconds) }

        val dialog = builder.create()
        dialog.show()
    }

    companion object
}
