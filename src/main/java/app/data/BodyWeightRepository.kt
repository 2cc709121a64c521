package app.data

import com.talsaria.randomworkoutgenerator.models.BodyMeasurement
import io.realm.Realm
import java.util.Date
import logging.Logger

/**
 * Object which is responsible for saving updated body weight events with a body measurement
 * object from Realm.
 */
object BodyWeightRepository {

    /**
     * One Realm instance is opened when this object is first used and is kept for the life of the
     * process.
     */
    private val realm: Realm = Realm.getDefaultInstance()

    /**
     * A non-numeric weightValue throws before any transaction starts; a failed save is only logged
     * and the parsed weight is still returned.
     */
    fun saveBodyWeight(
        weightValue: String,
        unitsString: String,
        weightString: String
    ): Double {
        val bodyWeight = weightValue.toDouble()
        try {
            realm.beginTransaction()
            // weightString is passed as the primary key, so a second save under the same key fails
            // and is rolled back.
            val bodyWeightMeasurement = realm.createObject(
                BodyMeasurement::class.java,
                weightString
            )
            bodyWeightMeasurement.units = unitsString
            bodyWeightMeasurement.addValueToEventList(bodyWeight, Date())
            realm.commitTransaction()
        } catch (e: Exception) {
            realm.cancelTransaction()
            Logger.d(e, "Error caught trying to save body weight")
        }
        return bodyWeight
    }

}
