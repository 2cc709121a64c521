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
     * Returns the saved weight, or null when weightValue is not a number or the save failed and
     * was rolled back.
     */
    fun saveBodyWeight(
        weightValue: String,
        unitsString: String,
        weightString: String
    ): Double? {
        val bodyWeight = weightValue.toDoubleOrNull() ?: return null
        try {
            realm.beginTransaction()
            // weightString is the primary key, so a later save adds to the measurement it created.
            val bodyWeightMeasurement = realm.where(BodyMeasurement::class.java)
                .equalTo("name", weightString).findFirst() ?: realm.createObject(
                BodyMeasurement::class.java,
                weightString
            )
            bodyWeightMeasurement.units = unitsString
            bodyWeightMeasurement.addValueToEventList(bodyWeight, Date())
            realm.commitTransaction()
        } catch (e: Exception) {
            realm.cancelTransaction()
            Logger.d(e, "Error caught trying to save body weight")
            return null
        }
        return bodyWeight
    }

}
