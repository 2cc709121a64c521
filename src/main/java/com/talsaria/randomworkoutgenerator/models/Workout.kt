/*
 * Persistent workout record for Realm: every public getter and setter goes through a
 * realmGet$/realmSet$ accessor pair, which here just reads or writes a private field but is open
 * so a Realm proxy subclass can redirect it to the stored object. The constructor seeds an empty
 * item list and one set through those same accessors. Derived views sit on top of the raw fields:
 * the comma-separated body-part string is parsed into EquipmentItem values, workload is summed
 * from finished items and then kept, and the creation date and its millisecond timestamp string
 * are converted in either direction.
 */
package com.talsaria.randomworkoutgenerator.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.com_talsaria_randomworkoutgenerator_models_WorkoutRealmProxyInterface

import equipment.EquipmentItem

import java.util.Date

open class Workout : RealmObject, com_talsaria_randomworkoutgenerator_models_WorkoutRealmProxyInterface {

    private var isComplete: Boolean = false

    /**
     * Epoch milliseconds of date as a decimal string; setDateAndTimestamp writes both fields
     * together and setDateFromTimestamp rebuilds date from this one.
     */
    private var timeStampOfCreation: String? = null
    private var date: Date? = null
    /**
     * Comma-separated text that getBodyPartTypes parses; it must be non-null before that call.
     */
    private var bodyparts: String? = null
    private var name: String? = null
    private var type: String? = null
    private var duration: Long = 0L

    private var workoutItemRealmList: RealmList<WorkoutItem>? = null

    private var calories: Float = 0f
    /**
     * Cached sum from calculateWorkload; a value of zero or below means it has not been computed
     * yet.
     */
    private var workload: Float = 0f
    /**
     * The initializer gives 0, but the constructor then sets 1, so a new workout starts with one
     * set.
     */
    private var numberOfSets: Int = 0

    private var startTime: Long = 0L
    private var endTime: Long = 0L

    constructor() : super() {
        // a Realm proxy sets up its object context before the defaults are written
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        // Defaults go through realmSet$ so a proxy applies them to its managed object. The empty
        // list also keeps the !! in calculateWorkload from throwing on a fresh workout.
        `realmSet$workoutItemRealmList`(RealmList())
        `realmSet$numberOfSets`(1)
    }

    /**
     * Splits on commas without trimming, so in "A, B" the second entry keeps its leading space.
     * Each entry that EquipmentItem.fromString maps to null is dropped and the rest keep their
     * order. A null bodyparts throws at the !!.
     */
    fun getBodyPartTypes(): MutableList<EquipmentItem> {

        val result = mutableListOf<EquipmentItem>()

        for(bodyPart in `realmGet$bodyparts`()!!.split(Regex(",")).toTypedArray()) {
            EquipmentItem.fromString(bodyPart)?.let {
                result.add(it)
            }
        }
        return result
    }

    /**
     * Returns the stored workload when it is positive and otherwise sums the workload of items
     * marked done. For example, done items of 10 and 5 plus an unfinished 7 give 15, which is
     * stored and returned on later calls. If nothing is done the sum stays 0, so the next call
     * adds it up again.
     */
    fun calculateWorkload(): Float {
        if (`realmGet$workload`() > 0f) {
            return `realmGet$workload`()
        }

        // Resetting first means a negative stored value is not carried into the new sum.
        `realmSet$workload`(0f)
        // Throws if the list was set to null through realmSet$, which, unlike
        // setWorkoutItemRealmList, accepts null.
        for (item in `realmGet$workoutItemRealmList`()!!) {
            if (item.isDone) {
                `realmSet$workload`(`realmGet$workload`() + item.workload)
            }
        }
        return `realmGet$workload`()
    }

    fun getBodyparts(): String? {
        return `realmGet$bodyparts`()
    }

    fun getCalories(): Float {
        return `realmGet$calories`()
    }

    fun getDate(): Date? {
        return `realmGet$date`()
    }

    fun getDuration(): Long {
        return `realmGet$duration`()
    }

    fun getEndTime(): Long {
        return `realmGet$endTime`()
    }

    fun getName(): String? {
        return `realmGet$name`()
    }

    fun getNumberOfSets(): Int {
        return `realmGet$numberOfSets`()
    }

    fun getStartTime(): Long {
        return `realmGet$startTime`()
    }

    fun getTimeStampOfCreation(): String? {
        return `realmGet$timeStampOfCreation`()
    }

    fun getType(): String? {
        return `realmGet$type`()
    }

    fun getWorkload(): Float {
        return `realmGet$workload`()
    }

    fun getWorkoutItemRealmList(): RealmList<WorkoutItem>? {
        return `realmGet$workoutItemRealmList`()
    }

    fun isComplete(): Boolean {
        return `realmGet$isComplete`()
    }

    fun setBodyparts(bodyparts: String?) {
        `realmSet$bodyparts`(bodyparts)
    }

    fun setName(name: String?) {
        `realmSet$name`(name)
    }

    fun setType(type: String?) {
        `realmSet$type`(type)
    }

    fun setWorkoutItemRealmList(workoutItems: RealmList<WorkoutItem>) {
        `realmSet$workoutItemRealmList`(workoutItems)
    }

    fun setComplete(isComplete: Boolean) {
        `realmSet$isComplete`(isComplete)
    }

    fun setStartTime(startTime: Long) {
        `realmSet$startTime`(startTime)
    }

    fun setCalories(calories: Float) {
        `realmSet$calories`(calories)
    }

    fun setWorkload(workload: Float) {
        `realmSet$workload`(workload)
    }

    fun setDuration(duration: Long) {
        `realmSet$duration`(duration)
    }

    fun setEndTime(endTime: Long) {
        `realmSet$endTime`(endTime)
    }

    fun setNumberOfSets(numberOfSets: Int) {
        `realmSet$numberOfSets`(numberOfSets)
    }

    /**
     * A date whose time is 1000 ms stores the timestamp "1000".
     */
    fun setDateAndTimestamp(date: Date) {
        `realmSet$date`(date)
        `realmSet$timeStampOfCreation`(date.time.toString())
    }

    /**
     * The reverse of setDateAndTimestamp. It throws at the !! when no timestamp is set and in
     * toLong when the text is not a whole number.
     */
    fun setDateFromTimestamp() {
        val date = Date()
        date.time = `realmGet$timeStampOfCreation`()!!.toLong()
        `realmSet$date`(date)
    }

    fun setTimeStampOfCreation(timeStampOfCreation: String?) {
        `realmSet$timeStampOfCreation`(timeStampOfCreation)
    }

    fun setDate(date: Date?) {
        `realmSet$date`(date)
    }

    /**
     * Each accessor pair below only touches its backing field here; the getters satisfy the proxy
     * interface and the setters are open so a subclass can override them.
     */
    override fun `realmGet$timeStampOfCreation`(): String? {
        return timeStampOfCreation
    }

    open fun `realmSet$timeStampOfCreation`(timeStampOfCreation: String?) {
        this.timeStampOfCreation = timeStampOfCreation
    }

    override fun `realmGet$date`(): Date? {
        return date
    }

    open fun `realmSet$date`(date: Date?) {
        this.date = date
    }

    override fun `realmGet$bodyparts`(): String? {
        return bodyparts
    }

    open fun `realmSet$bodyparts`(bodyparts: String?) {
        this.bodyparts = bodyparts
    }

    override fun `realmGet$name`(): String? {
        return name
    }

    open fun `realmSet$name`(name: String?) {
        this.name = name
    }

    override fun `realmGet$type`(): String? {
        return type
    }

    open fun `realmSet$type`(type: String?) {
        this.type = type
    }

    override fun `realmGet$duration`(): Long {
        return duration
    }

    open fun `realmSet$duration`(duration: Long) {
        this.duration = duration
    }

    override fun `realmGet$workoutItemRealmList`(): RealmList<WorkoutItem>? {
        return workoutItemRealmList
    }

    open fun `realmSet$workoutItemRealmList`(workoutItemRealmList: RealmList<WorkoutItem>?) {
        this.workoutItemRealmList = workoutItemRealmList
    }

    override fun `realmGet$calories`(): Float {
        return calories
    }

    open fun `realmSet$calories`(calories: Float) {
        this.calories = calories
    }

    override fun `realmGet$workload`(): Float {
        return workload
    }

    open fun `realmSet$workload`(workload: Float) {
        this.workload = workload
    }

    override fun `realmGet$numberOfSets`(): Int {
        return numberOfSets
    }

    open fun `realmSet$numberOfSets`(numberOfSets: Int) {
        this.numberOfSets = numberOfSets
    }

    override fun `realmGet$startTime`(): Long {
        return startTime
    }

    open fun `realmSet$startTime`(startTime: Long) {
        this.startTime = startTime
    }

    override fun `realmGet$endTime`(): Long {
        return endTime
    }

    open fun `realmSet$endTime`(endTime: Long) {
        this.endTime = endTime
    }

    override fun `realmGet$isComplete`(): Boolean {
        return isComplete
    }

    open fun `realmSet$isComplete`(isComplete: Boolean) {
        this.isComplete = isComplete
    }
}
