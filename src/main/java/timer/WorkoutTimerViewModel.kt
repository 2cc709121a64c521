/*
 * Drives one workout session: loadWorkout picks the workout from an intent id or the current
 * workout, publishes it, optionally marks a returned item done, then beginWorkout stamps a start
 * time and builds a countdown. Each CountdownTimer built here shares mutableTimerState, so
 * observers of timerStateLive see whichever timer is current, and runCountdown starts it. When a
 * countdown ends, onTimerFinish vibrates, optionally plays the alarm sound and resets the timer to
 * READY. A change to any default preference replaces the countdown with one of the default rest
 * length. The Realm instance is held from construction until onCleared.
 */
package timer

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.CountDownTimer
import android.os.SystemClock
import android.os.Vibrator
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.BodyWeightRepository
import com.talsaria.randomworkoutgenerator.R
import com.talsaria.randomworkoutgenerator.models.Workout
import io.realm.Realm
import logging.Logger
import timer.TimeUtils.defaultRestTime
import timer.TimeUtils.firstPendingDuration
import timer.TimeUtils.toTotalSeconds

/**
 * WorkoutTimerViewModel
 *
 *  Holds the UI state for a workout in progress as LiveData,
 *  and the update logic (countdown handling, alerts, etc.).
 */
class WorkoutTimerViewModel(app: Application) : AndroidViewModel(app) {
    private val mApplication: Application = app
    private val appPrefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Unit and body weight are read once, at construction, from the private preferences file:
     * pounds is the default, and 150 is the default weight.
     */
    private val useLbs = appPrefs.getBoolean(APP_STTNG_LBS, true)
    private var bodyWeight: Float? = appPrefs.getFloat(APP_STTNG_WEIGHT, 150f)
    private val weightLabel = app.getString(R.string.string_Weight)
    /**
     * Realm instance opened on the constructing thread; the transactions below run on it. It is
     * closed in onCleared.
     */
    private val realm = Realm.getDefaultInstance()

    // region LiveData
    // Objects
    private val mutableWorkout = MutableLiveData<Workout?>()
    /**
     * Observers get read-only views, and writes go through the private mutable fields, which
     * CountdownTimer and WorkoutRepository also receive.
     */
    val workoutLive: LiveData<Workout?> = mutableWorkout

    // Scalars
    private val mutableStartTime = MutableLiveData<Long?>()
    val startTimeLive: LiveData<Long?> = mutableStartTime
    private val mutableTimerState = MutableLiveData<TimerState>()
    val timerStateLive: LiveData<TimerState> = mutableTimerState
    private val mutableCompleted = MutableLiveData<Boolean>()
    val completedLive: LiveData<Boolean> = mutableCompleted
    //endregion

    // region Preferences listener
    private val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(app)

    // Any preference change rebuilds the countdown with the default rest time
    private val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs: SharedPreferences, pref: String? ->
        if (mutableWorkout.value != null) {
            // Stops the countdown and replaces it with a fresh READY timer, dropping any progress
            // of one that is running.
            countdown?.reset()
            countdown = CountdownTimer(defaultRestTime(mApplication), mutableTimerState, this::onTimerFinish)
        }
    }

    init {
        // Listens on the default preferences, the same store that holds the rest time and the
        // sound setting.
        defaultPrefs.registerOnSharedPreferenceChangeListener(prefsListener)
    }
    // endregion

    // region timers
    private var countdown: CountdownTimer? = null
    /**
     * loadWorkout uses this field as a guard, so a workout is loaded at most once for each
     * ViewModel.
     */
    private var workout: Workout? = null
    //endregion

    /*
 * Database handling
 */
    // region Database callback and listener

    private fun beginWorkout(workout: Workout) {
        // Only a zero start time is replaced, so reloading a workout keeps the time it first
        // began.
        if (workout.getStartTime() == 0L) {
            realm.executeTransaction { r: Realm -> setStartTimeNow(workout, r) }
        }
        mutableStartTime.value = workout.getStartTime()
        startTimer()
    }

    private fun setStartTimeNow(workout: Workout, realm: Realm) {
        // elapsedRealtime counts from device boot, not from wall-clock time.
        workout.setStartTime(SystemClock.elapsedRealtime())
    }
    //endregion

    /*
 * Start/stop/pause logic
 */
    fun stopCountdown() {
        // reset publishes a full-length READY state and cancels the ticker, and it does nothing
        // when no countdown exists.
        countdown?.reset()
    }

    /**
     * Stops the current countdown and builds a new READY timer; it does not tick until start() is
     * called on it. Example: 2 and 15 give 135 seconds.
     */
    fun startCountdown(minutesToCountdown: Int, secondsToCountdown: Int) {
        countdown?.reset()
        countdown = CountdownTimer(
                toTotalSeconds(minutesToCountdown, secondsToCountdown), mutableTimerState, this::onTimerFinish
        )
    }

    /**
     * The LiveData itself is passed rather than its value.
     */
    fun addExerciseToWorkout(exerciseName: String?) =
            WorkoutRepository.addExerciseToWorkout(mutableWorkout, exerciseName)

    fun saveWorkout(workoutName: String) {
        // Does nothing when no workout is loaded.
        mutableWorkout.value?.let {
            WorkoutRepository.finishWorkout(mApplication, it,
                    workoutName, weightLabel)
        }
    }

    fun saveWeight() {
        // The labels are resolved from resources on each call and passed to the repository
        // together with the unit flag.
        val weightType = mApplication.getString(R.string.string_Weight)
        val labelLbs = mApplication.getString(R.string.string_lbs)
        val labelKgs = mApplication.getString(R.string.string_kgs)
        bodyWeight = WorkoutRepository.getBodyWeight(appPrefs, weightType, useLbs, labelLbs, labelKgs)
        // A null weight from the repository is reported to observers through completedLive.
        if (bodyWeight == null) {
            mutableCompleted.value = true
        }
    }

    fun loadWorkout(intent: Intent?) {
        if (workout == null) {
            // Looks up the workout by the timestamp in the intent extra, and falls back to the
            // current workout when the extra is missing or matches nothing.
            workout = if (intent != null && intent.extras != null && intent.extras!!.containsKey("com.talsaria.randomworkoutgenerator.workoutid")) {
                (WorkoutRepository.getWorkoutByTimestamp(realm, intent.extras!!.getString("com.talsaria.randomworkoutgenerator.workoutid")) ?: WorkoutRepository.getCurrentWorkout(realm))
            } else WorkoutRepository.getCurrentWorkout(realm)
            workout?.let {
                mutableWorkout.value = it
                // -1 means no item position was returned; otherwise that item is marked done
                // before beginWorkout sizes the timer, so firstPendingDuration skips it.
                val completedWorkoutPosition = intent?.getIntExtra("Position", -1) ?: -1
                if (completedWorkoutPosition != -1) {
                    realm.executeTransaction { r: Realm -> markItemDone(it, completedWorkoutPosition, r) }
                }
                beginWorkout(it)
            }
        }
    }

    private fun markItemDone(workout: Workout, positionCompletedOnReturn: Int, realm: Realm) {
        workout.getWorkoutItemRealmList()!![positionCompletedOnReturn]?.setIsDone(true)
    }

    /**
     * Passes the current value, which may be null.
     */
    fun deleteWorkout() = WorkoutRepository.abandonCurrentWorkout(mutableWorkout.value)

    fun setWeight(weight: String, unitsString: String) {
        val tag = mApplication.getString(R.string.string_Weight)
        // bodyWeight becomes null when the repository returns null.
        bodyWeight = BodyWeightRepository.saveBodyWeight(weight, unitsString, tag)?.toFloat()
    }

    fun startTimer() {
        // Without a loaded workout no timer is built, and countdown keeps its previous value.
        val workout = mutableWorkout.value ?: return
        // Building the timer at once publishes a READY state of its full length through
        // mutableTimerState.
        countdown = CountdownTimer(
                firstPendingDuration(mApplication, workout),
                mutableTimerState, this::onTimerFinish
        )
    }

    fun runCountdown() {
        // Does nothing until a countdown has been built.
        countdown?.start()
    }

    private fun onTimerFinish() {
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        // Sound is on by default, while vibration runs for 2000 ms whatever the setting.
        val shouldBeep = PreferenceManager.getDefaultSharedPreferences(mApplication).getBoolean("pref_playsound", true)
        val vibrator = mApplication.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(2000)
        if (shouldBeep) {
            val player = MediaPlayer.create(mApplication, notificationSound)
            // Replays the alarm at each one-second tick over a two-second window, then stops and
            // releases the player.
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    player?.start()
                }

                override fun onFinish() {
                    player?.stop()
                    player?.release()
                }
            }.start()
        }
        // Returns the finished countdown to READY at full length, ready to be started again.
        stopCountdown()
        Logger.debug("onTimerFinish()")
    }

    override fun onCleared() {
        realm.close()
        super.onCleared()
    }

    companion object {
        /**
         * Keys and file name for the private preferences read at construction.
         */
        private const val PREFS_NAME = "MyPrefsFile"
        private const val APP_STTNG_LBS = "LBS"
        private const val APP_STTNG_WEIGHT = "BodyWeight"
    }
}
