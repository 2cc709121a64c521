/*
 * Holds the app's stateless helpers for analytics events, timer digits, time and number
 * formatting, workout creation, random workout choice, email intents and the rating dialog.
 * pickRandomWorkout reads the stored goal weights, passes them to pickWorkoutType, then hands the
 * chosen type to createWorkout. createWorkout writes a new Workout in an async Realm transaction
 * and starts the given activity only when that transaction succeeds. Feedback goes from the rating
 * dialog through submitFeedback, which opens an email and logs the message. The only shared state
 * is the day and week lengths in milliseconds, which computeRestTime and weeklyDates read.
 */
package app.workout.calc

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import com.talsaria.randomworkoutgenerator.R
import com.talsaria.randomworkoutgenerator.models.EquipmentPiece
import com.talsaria.randomworkoutgenerator.models.FitnessGoalSettings
import com.talsaria.randomworkoutgenerator.models.Workout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import io.realm.Realm

import com.codemybrainsout.ratingdialog.RatingDialog

import java.text.DecimalFormat
import java.util.Date
import java.util.Locale
import java.util.Random

object WorkoutUtils {
    /**
     * 1000 × 60 × 60 is 3,600,000 as an Int. Multiplying by 24L makes the result the Long
     * 86,400,000.
     */
    private var DAY_IN_MILLIS = 1000 * 60 * 60 * 24.toLong()
    /**
     * This is 604,800,000, computed once from DAY_IN_MILLIS when the object is set up. It is a
     * mutable field that Java can reach directly, and weeklyDates steps by it.
     */
    @JvmField
    var WEEK_IN_MILLIS = 7 * DAY_IN_MILLIS

    @JvmStatic
    fun percentToFraction(percent: Int): Double {
        // The value is converted to Double before dividing, so 25 gives 0.25 instead of integer 0.
        return percent.toDouble() / 100.0
    }

    @JvmStatic
    fun logSelectContent(name: String?, type: String?, id: String?) {
        val fba = Firebase.analytics
        val bundle = Bundle()
        // The three arguments go under the standard item id, item name and content type keys of
        // the select_content event.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
        fba.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    @JvmStatic
    fun logCustomEvent(eventName: String?, extraInfo: String?) {
        val bundle = Bundle()
        bundle.putString("event_name", eventName)
        bundle.putString("extra_info", extraInfo)
        // Every custom event shares the name custom_event and is told apart by its event_name
        // parameter.
        Firebase.analytics.logEvent("custom_event", bundle)
    }

    @JvmStatic
    fun fractionToPercent(fraction: Double): Int {
        // This truncates instead of rounding, so 0.999 gives 99.
        return (fraction * 100).toInt()
    }

    @JvmStatic
    fun randomInt(min: Int, max: Int): Int {
        val rand = Random()

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        return rand.nextInt(max - min + 1) + min
    }

    @JvmStatic
    fun showFeedbackDialog(context: Context) {
        RatingDialog.Builder(context)
            .threshold(3.0f)
            .session(1)
            .formTitle("Tell us what we can improve")
            .negativeButtonText("Never")
            .onRatingBarFormSumbit { message -> submitFeedback(context, message) }
            .build()
            .show()
    }

    private fun submitFeedback(context: Context, message: String?) {
        // The email opens first, then the same message is logged as a Feedback event.
        sendFeedbackEmail(context, message)
        logCustomEvent("Feedback", message)
    }

    //returns seconds as a Long value
    @JvmStatic
    fun timerStringToSeconds(timerStringList: MutableList<String>): Long {
        // The weights run from the least significant digit first, as the keypad shows them
        // ("00h 00m"): minutes units, minutes tens, hours units, hours tens. For example,
        // ["5","3","2","1"] is 12h 35m, 755 minutes. More than four digits would overflow the array.
        val timerTranslate = intArrayOf(60, 10 * 60, 60 * 60, 10 * 60 * 60)
        var timeInSeconds: Long = 0

        var index = 0
        for (digit in timerStringList) {
            // Throws NumberFormatException for a string that is not a whole number.
            val digitInt = digit.toInt()
            // A three-entry list from secondsToTimerDigits also works here, because its hours
            // entry, such as "12", is weighted by 3600 as a whole number.
            timeInSeconds += digitInt.toLong() * timerTranslate[index++]
        }

        return timeInSeconds
    }

    //converts seconds as a Long to timer string digits as an List<String>
    @JvmStatic
    fun secondsToTimerDigits(seconds: Long): ArrayList<String> {
        val timerDigits = ArrayList<String>()

        // Each add is pushed to the back by the next, so the digits end up least significant
        // first, the order timerStringToSeconds reads: minutes units, minutes tens, then the hours
        // as one string. For example, 45300 seconds (12h 35m) gives ["5","3","12"].
        val minutes = seconds / 60
        timerDigits.add(0, (minutes / 60).toString())
        timerDigits.add(0, (minutes % 60 / 10).toString())
        timerDigits.add(0, (minutes % 10).toString())

        // Seconds below a full minute are dropped. For example, 119 seconds gives ["1","0","0"].
        return timerDigits
    }

    @JvmStatic
    fun formatHoursMinutes(timestamp: Long): String {
        val seconds = timestamp / 1000
        val minutes = seconds / 60 % 60
        // Hours wrap at 24: 45,300,000 ms gives "12:35", and 25 hours gives "1:00".
        val hours = seconds / 3600 % 24
        return String.format(Locale.getDefault(), "%d:%02d", hours, minutes)
    }

    @JvmStatic
    fun formatHoursMinutesSeconds(timestamp: Long): String {
        val seconds = timestamp / 1000
        val remainingSeconds = seconds % 60
        val minutes = seconds / 60 % 60
        val hours = seconds / 3600 % 24
        // For example, 3,725,000 ms is 3725 s and gives "1:02:05".
        return String.format("%d:%02d:%02d", hours, minutes, remainingSeconds)
    }

    @JvmStatic
    fun createWorkout(realm: Realm, workoutType: String, context: Context, activityClass: Class<*>?) {
        try {
            // The new Workout is stamped with the current date, marked not complete and given the
            // type. The lambda's realm parameter shadows the outer one, so the object is created
            // inside the transaction.
            realm.executeTransactionAsync({ realm ->
                val workout = realm.createObject(Workout::class.java)
                workout.setDateAndTimestamp(Date())
                workout.setComplete(false)
                workout.setType(workoutType)

                if (workoutType == "Kettlebell") {
                    val kb = realm.where(EquipmentPiece::class.java)
                            .equalTo("name", "Kettlebells").findFirst() as EquipmentPiece
                    kb.setIsInInventory(true)
                }
            }, {
                val intent = Intent(context, activityClass)
                // The activity starts only after the transaction has committed, so it can find the
                // new workout.
                context.startActivity(intent)
            }) { error -> logCustomEvent("Failed creating new workout", "SelectorActivity") }
        } catch (e: IllegalStateException) {
            // Retry the same transaction on the default Realm instance
            val defaultRealm = Realm.getDefaultInstance()

            // If scheduling on the given realm throws IllegalStateException, the same steps run on
            // a freshly obtained default instance.
            defaultRealm.executeTransactionAsync({ transactionRealm ->
                val workout = transactionRealm.createObject(Workout::class.java)
                workout.setDateAndTimestamp(Date())
                workout.setComplete(false)
                workout.setType(workoutType)

                if (workoutType == "Kettlebell") {
                    val kb = transactionRealm.where(EquipmentPiece::class.java)
                            .equalTo("name", "Kettlebells").findFirst() as EquipmentPiece
                    kb.setIsInInventory(true)
                }
            }, {
                // Both callbacks close this instance, because nothing else holds it.
                defaultRealm.close()
                val intent = Intent(context, activityClass)
                context.startActivity(intent)
            }) { error ->
                defaultRealm.close()
                logCustomEvent("Failed creating new workout in catch block", "SelectorActivity")
            }
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun pickRandomWorkout(realm: Realm, context: Context, activityClass: Class<*>?) {
        val goal = realm.where(FitnessGoalSettings::class.java).findFirst()
        // Nothing happens when no goal settings are stored.
        goal?.let {
            val workoutType = pickWorkoutType(it.weightProb.toDouble(), it.cardioProb.toDouble(), it.kettlebellProb.toDouble())

            createWorkout(realm, workoutType, context, activityClass)

            // The toast appears right away, before the async transaction finishes and the activity
            // opens.
            Toast.makeText(context, workoutType + " it is!", Toast.LENGTH_LONG).show()
        }
    }

    @JvmStatic
    fun sendSupportEmail(context: Context) {
        val emailArray: Array<String?> = arrayOf<String?>("support@mail.example")

        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            // ACTION_SENDTO with mailto data limits the handlers to email apps.
            intent.setData(Uri.parse("mailto:")) // only email apps should handle this

            intent.putExtra(Intent.EXTRA_EMAIL, emailArray)
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.email_subject))
            // When no app can handle the intent, a toast is shown instead of starting an activity.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent)
            } else {
                Toast.makeText(context, context.getString(R.string.email_error), Toast.LENGTH_LONG).show()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            Toast.makeText(context, context.getString(R.string.email_error), Toast.LENGTH_LONG).show()
        }
    }

    @JvmStatic
    fun formatDecimal(decimal: Double): String {
        val df = DecimalFormat("#.##")
        // At most two decimal places are kept and trailing zeros are dropped. For example, 3.14159
        // gives "3.14", 2.5 gives "2.5" and 4.0 gives "4".
        return df.format(decimal)
    }

    /*
    Picks a workout type with odds proportional to the given weights;
    equal odds when all weights are zero.
     */
    @JvmStatic
    fun pickWorkoutType(weight: Double, cardio: Double, kettlebell: Double): String {
        val sum = weight + cardio + kettlebell
        var weightProb: Double
        var cardioProb: Double
        if (sum == 0.0) {
            weightProb = 1.0 / 3
            cardioProb = 1.0 / 3
        } else {
            weightProb = weight / sum
            cardioProb = cardio / sum
        }
        val rand = Random().nextDouble()

        // Kettlebell gets whatever probability is left over. For example, with weights 2, 1 and 1
        // the thresholds are 0.5 and 0.75, so a draw of 0.6 gives Cardio and a draw of 0.8 gives
        // Kettlebell.
        return if (rand < weightProb)
            "Weights"
        else if (rand < weightProb + cardioProb)
            "Cardio"
        else
            "Kettlebell"
    }

    @JvmStatic
    fun frequencyLabel(frequency: Int): String {
        val freqLabels = arrayOf("Daily", "Every 2 Days", "Every 2-3 Days", "Every 3 Days")
        // The comparisons are strict: 91 gives "Every 3 Days", 90 gives "Every 2-3 Days", and 50
        // gives "Daily".
        return if (frequency > 90) {
            freqLabels[3]
        } else if (frequency > 75) {
            freqLabels[2]
        } else if (frequency > 50) {
            freqLabels[1]
        } else {
            freqLabels[0]
        }
    }

    @JvmStatic
    fun computeRestTime(timeBetweenWorkouts: Float): Float {
        var restTime: Float
        // Rest time is capped at one day
        if (timeBetweenWorkouts / 4 > DAY_IN_MILLIS) {
            restTime = DAY_IN_MILLIS.toFloat()
        } else {
            // For example, 2 days between workouts gives half a day of rest; a gap over four days
            // gives the full day.
            restTime = timeBetweenWorkouts / 4
        }
        // The result is in the same unit as the input, which is compared against milliseconds.
        return restTime
    }

    @JvmStatic
    fun timerStringToDisplay(timerStringList: MutableList<String>): String {
        //00h 00m
        val timerTranslate = charArrayOf('0', '0', 'h', ' ', '0', '0', 'm')
        // Input digits come least significant first, as in timerStringToSeconds. They fill the
        // minute units and tens, then the hour units and tens. For example, ["5","3","2","1"]
        // gives "12h 35m".
        val indices = intArrayOf(5, 4, 1, 0)
        var index = 0
        for (digit in timerStringList) {
            // Only the first character of each entry is used, so each entry is expected to be a
            // single digit and at most four entries fit.
            timerTranslate[indices[index++]] = digit[0]
        }
        return String(timerTranslate)
    }

    @JvmStatic
    fun weeklyDates(startTime: Date): ArrayList<Date> {
        val today = Date()
        val current = Date()
        current.setTime(startTime.getTime())
        val weeklyDatesList = ArrayList<Date>()

        // When startTime is not before now, the list holds only the current time.
        while (current.before(today)) {
            // current keeps changing inside the loop, so a separate Date is added for each week.
            val next = Date()
            next.setTime(current.getTime())
            weeklyDatesList.add(next)

            // one week
            current.setTime(current.getTime() + WEEK_IN_MILLIS)
        }
        // The current time always closes the list. For example, a start 10 days ago gives the
        // start, start plus 7 days, and now.
        weeklyDatesList.add(today)

        return weeklyDatesList
    }

    @JvmStatic
    fun splitProbabilities(split: Int): List<Double?>? {
        val m = split.toFloat() / 100
        // A split outside 0 to 100 gives null.
        if (m < 0.0f || m > 1.0f) {
            return null
        } else {
            // The weight share grows as the split raised to the power 1.5. For example, 64 gives
            // 0.8³ = 0.512, and the second value is (1 − 0.512) / 2 = 0.244. A split of 0 gives
            // [0.0, 0.5].
            val weightProb = Math.pow(m.toDouble(), 1.5)
            val list = ArrayList<Double?>()
            list.add(weightProb)
            list.add((1 - weightProb) / 2.0)
            return list
        }
    }

    fun sendFeedbackEmail(context: Context, bodyText: String?) {
        val emailArray: Array<String?> = arrayOf<String?>("support@mail.example")

        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.setData(Uri.parse("mailto:")) // only email apps should handle this

            intent.putExtra(Intent.EXTRA_EMAIL, emailArray)
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.email_subject))
            intent.putExtra(Intent.EXTRA_TEXT, bodyText)
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent)
            } else {
                Toast.makeText(context, context.getString(R.string.email_error), Toast.LENGTH_LONG).show()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            Toast.makeText(context, context.getString(R.string.email_error), Toast.LENGTH_LONG).show()
        }
    }
}
