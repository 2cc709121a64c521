/*
 * Shows the exercises stored in Realm in a list that can be filtered by type and body part, and
 * lets the user create, edit and search for exercises through dialogs. onCreate reads the
 * AddExerciseToCurrentWorkout extra, fills the filter spinners and the list, and wires the
 * listeners. The two filter listeners share selectedType and selectedBodyPart, so each one's query
 * uses the other's last pick. saveExercise writes through ExerciseRepository and then refreshes
 * exerciseAdapter. In add mode, picking an exercise from the edit dialog or the search dialog sets
 * result 124 with the exercise name under "ChosenExercise" and finishes.
 */
package com.talsaria.randomworkoutgenerator.ui.outside_nav

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.moonmonkeylabs.realmsearchview.RealmSearchView
import com.talsaria.randomworkoutgenerator.R
import com.talsaria.randomworkoutgenerator.models.BodyPart
import com.talsaria.randomworkoutgenerator.models.EquipmentPiece
import com.talsaria.randomworkoutgenerator.models.Exercise
import com.talsaria.randomworkoutgenerator.models.ExerciseTypes
import com.talsaria.randomworkoutgenerator.ui.workout.ExerciseAlreadyExistsException
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ui.adapter.ExerciseAdapter
import app.ui.adapter.ExerciseSearchAdapter
import base.BaseActivity
import timer.ExerciseRepository
import app.workout.calc.WorkoutUtils

/**
 * Realm field name that the search dialog's adapter matches typed text against.
 */
const val EXERCISE_SEARCH_FIELD = "name"

/**
 * Implements the search adapter's click listener so that a tapped search result comes back through
 * onExerciseSelected.
 */
class ExercisesActivity : BaseActivity(), ExerciseSearchAdapter.OnExerciseClickListener {

    /**
     * Assigned in onCreate and shown only while the type filter is "Weights"; the public getter
     * has a private setter.
     */
    var bodyPartSpinner: Spinner? = null
        private set
    var bodyPartLabel: TextView? = null
        private set

    /**
     * Kept in a field so onExerciseSelected can close the dialog that produced the selection.
     */
    private var searchDialog: AlertDialog? = null

    /**
     * Set in onCreateOptionsMenu; visible only in add mode.
     */
    private var searchMenuItem: MenuItem? = null
    /**
     * Last value picked in each filter spinner, so a change in one spinner keeps the other's
     * filter.
     */
    var selectedType: String? = null
    var selectedBodyPart: String? = null
    /**
     * Stays false when the activity is started with no extras or without the
     * AddExerciseToCurrentWorkout key.
     */
    var addToCurrentWorkout = false
        private set
    private var exerciseListView: RecyclerView? = null
    /**
     * Created in onCreate; saveExercise notifies it so a saved exercise shows up in the list.
     */
    var exerciseAdapter: ExerciseAdapter? = null
        private set

    /**
     * Builds the create or edit dialog: fills the type, body part and equipment spinners from
     * Realm, preselects an existing exercise's values, and wires the buttons. A null existingEx,
     * or one with a null name, opens the dialog in create mode. The Add To Workout button is added
     * only when showAddToWorkoutButton is true.
     */
    private fun showExerciseDialog(existingEx: Exercise?, showAddToWorkoutButton: Boolean) {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_create_exercise, null)
        dialogBuilder.setView(dialogView)

        val etExerciseName = dialogView.findViewById<EditText>(R.id.editText_exercise_name)

        val spinnerExerciseType = dialogView.findViewById<Spinner>(R.id.spinner_exercise_type)
        val types = ArrayList<String?>()
        val exerciseTypes = realm.where(ExerciseTypes::class.java).findAll()
        for (type in exerciseTypes) {
            types.add(type.name)
        }
        val spinnerExerciseTypeAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, types)
        spinnerExerciseTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerExerciseType.adapter = spinnerExerciseTypeAdapter


        val spinnerBodyPart = dialogView.findViewById<Spinner>(R.id.spinner_bodypart)
        val bodyParts = ArrayList<String?>()
        val bodyPartList = realm.where(BodyPart::class.java).findAll()
        for (bp in bodyPartList) {
            bodyParts.add(bp.name)
        }
        val spinnerBodyPartAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, bodyParts)
        spinnerBodyPartAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerBodyPart.adapter = spinnerBodyPartAdapter


        val spinnerEquipmentPiece = dialogView.findViewById<Spinner>(R.id.spinner_equipment_required)
        val pieces = ArrayList<String?>()
        val pieceList = realm.where(EquipmentPiece::class.java).findAll()
        // "None" goes in at position 0, ahead of the stored pieces, so a new exercise defaults to
        // no equipment and saveExercise receives the literal string "None".
        pieces.add("None")
        for (ep in pieceList) {
            pieces.add(ep.name)
        }
        val spinnerEquipmentPieceAdapter =
            ArrayAdapter<String?>(this, android.R.layout.simple_spinner_item, pieces)
        spinnerEquipmentPiece.adapter = spinnerEquipmentPieceAdapter

        // Preselection looks up the stored strings with getPosition, so it works only when the
        // stored type, body part and equipment name match spinner items exactly.
        if (existingEx != null && existingEx.name != null) {
            dialogBuilder.setTitle("Edit Exercise")
            etExerciseName.setText(existingEx.name)
            if (existingEx.type != null) {
                spinnerExerciseType.setSelection(
                    spinnerExerciseTypeAdapter.getPosition(
                        existingEx.type
                    )
                )
            }
            if (existingEx.bodypart != null) {
                spinnerBodyPart.setSelection(spinnerBodyPartAdapter.getPosition(existingEx.bodypart))
            }
            if (existingEx.equipmentPiece != null) {
                spinnerEquipmentPiece.setSelection(spinnerEquipmentPieceAdapter.getPosition(existingEx.equipmentPiece!!.name))
            }

        } else {
            dialogBuilder.setTitle("Create New Exercise")
        }

        // The positive button gets an empty listener here; its real handler is attached after
        // show(), below.
        dialogBuilder.setPositiveButton(R.string.ok) { dialog: DialogInterface?, id: Int -> }.setNegativeButton(R.string.cancel) { dialog: DialogInterface, id: Int ->
            dialog.dismiss()
        }
        if (showAddToWorkoutButton) {
            // Saves first and then returns the exercise to the caller. For a new exercise the
            // saved record is looked up by the typed name; for example, a new "Plank" is saved,
            // found again, returned, and the activity finishes. A duplicate name throws before the
            // result is set, so only the toast appears.
            dialogBuilder.setNeutralButton("Add To Workout") { dialog: DialogInterface, id: Int ->
                try {
                    saveExercise(
                        dialog,
                        spinnerEquipmentPiece,
                        etExerciseName,
                        existingEx,
                        spinnerExerciseType,
                        spinnerBodyPart
                    )
                    var selectedExercise = existingEx
                    if (selectedExercise == null) {
                        selectedExercise =
                            ExerciseRepository(realm).findExerciseByName(etExerciseName.text.toString())
                    }
                    // Blocks returning a result when nothing usable was found, for example when an
                    // empty name was entered and saveExercise stored nothing.
                    if (selectedExercise != null && selectedExercise.name != null && !TextUtils.isEmpty(selectedExercise.name)) {
                        WorkoutUtils.logSelectContent("Exercise Selected", "Interaction", "ExercisesActivity")
                        val returnIntent = Intent()
                        returnIntent.putExtra("ChosenExercise", selectedExercise.name)
                        // Same result code and extra key as onExerciseSelected, so the caller
                        // handles both ways of picking the same way.
                        setResult(124, returnIntent)
                        finish()
                    }
                } catch (e: ExerciseAlreadyExistsException) {
                    showDuplicateError()
                }
            }
        }

        val saveExerciseDialog = dialogBuilder.create()
        saveExerciseDialog.show()

        // A listener given through the builder dismisses the dialog automatically. Replacing it
        // after show() keeps the dialog open on an empty or duplicate name, because saveExercise
        // dismisses it only after a successful save.
        val addExerciseButton = saveExerciseDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        addExerciseButton.setOnClickListener { v: View? ->
            try {
                saveExercise(
                    saveExerciseDialog,
                    spinnerEquipmentPiece,
                    etExerciseName,
                    existingEx,
                    spinnerExerciseType,
                    spinnerBodyPart
                )
            } catch (e: ExerciseAlreadyExistsException) {
                showDuplicateError()
            }
        }
    }

    /**
     * Opens a dialog whose RealmSearchView lists exercises matching the typed text in the name
     * field; a tap on a result calls onExerciseSelected.
     */
    private fun showSearchDialog() {
        //   Lets the user search for a custom exercise name
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val searchDialogView = inflater.inflate(R.layout.content_search_exercise, null)
        dialogBuilder.setView(searchDialogView)
        val searchView = searchDialogView.findViewById<RealmSearchView>(R.id.search_view)
        // Passing this activity as the listener is what routes a tapped result to
        // onExerciseSelected.
        searchView.setAdapter(ExerciseSearchAdapter(this, realm, EXERCISE_SEARCH_FIELD))

        dialogBuilder.setTitle("Search for Exercise")
        dialogBuilder.setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, id: Int -> dialog.dismiss() }
        searchDialog = dialogBuilder.create()
        searchDialog!!.show()
    }

    /**
     * Reads the three spinners and the name field, then delegates to ExerciseRepository, passing
     * existingEx so the repository can tell an edit from a new record. The dialog is dismissed and
     * the list refreshed only after the repository returns. An ExerciseAlreadyExistsException
     * leaves the method before either step and reaches the caller. An empty name only shows a
     * toast.
     */
    @Throws(ExerciseAlreadyExistsException::class)
    private fun saveExercise(
        dialog: DialogInterface,
        spinnerEquipmentPiece: Spinner,
        etExerciseName: EditText,
        existingEx: Exercise?,
        spinnerExerciseType: Spinner,
        spinnerBodyPart: Spinner
    ) { //  Saves the exercise
        // The equipment adapter holds strings, so the selected item is the piece's name or "None".
        val equipmentRequired = spinnerEquipmentPiece.selectedItem as String
        if (!TextUtils.isEmpty(etExerciseName.text.toString())) {
            ExerciseRepository(realm).saveExercise(
                existingEx,
                etExerciseName.text.toString(),
                spinnerExerciseType.selectedItem.toString(),
                spinnerBodyPart.selectedItem.toString(),
                equipmentRequired
            )
            dialog.dismiss()
            if (exerciseAdapter != null) {
                exerciseAdapter!!.notifyDataSetChanged()
            }
        } else {
            Toast.makeText(
                this,
                "Exercise not saved. You must enter an Exercise Name",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun showDuplicateError() {
        Toast.makeText(
            this,
            "There is already an exercise by that name in the database.  Please pick a unique exercise name.",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * In add mode, the search dialog is the other way of picking an exercise: it closes the
     * dialog, returns the name and finishes.
     */
    override fun onExerciseSelected(exercise: Exercise) { //  Interface that returns the selected exercise from custom exercise search
        if (searchDialog != null) {
            searchDialog!!.dismiss()
        }
        WorkoutUtils.logSelectContent("Exercise Selected from Search", "Interaction", "ExercisesActivity")
        val returnIntent = Intent()
        returnIntent.putExtra("ChosenExercise", exercise.name)
        setResult(124, returnIntent)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The screen is closed again after the default back handling, but only in add mode.
        if (addToCurrentWorkout) {
            finish()
        }
    }

    /**
     * Layout and toolbar come first, then the add-mode flag, which must be read before the list
     * click handler and the button captures it. After that it sets up the filter lists, the
     * exercise list, the two filter spinners and the add button.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exercises)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val gotData: Bundle? = intent.extras
        if (gotData != null) {
            addToCurrentWorkout = gotData.getBoolean("AddExerciseToCurrentWorkout")
        }
        // The home-as-up arrow is shown only when the screen is not opened to add to a workout.
        if (!addToCurrentWorkout) {
            //   Display Home Back Button
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // The filter spinners have no "all" entry; their items come straight from the stored
        // ExerciseTypes and BodyPart records.
        val exerciseTypes = ArrayList<String?>()
        val exerciseTypeList = realm.where(ExerciseTypes::class.java).findAll()
        for (type in exerciseTypeList) {
            exerciseTypes.add(type.name)
        }

        val bodyParts = ArrayList<String?>()
        val bodyPartList = realm.where(BodyPart::class.java).findAll()
        for (bp in bodyPartList) {
            bodyParts.add(bp.name)
        }

        //       Populate the RecyclerView showing the saved exercises
        val exerciseList = realm.where(Exercise::class.java).sort("type").findAll()
        // The list starts with every exercise sorted by type. A tap opens the edit dialog, and in
        // add mode that dialog also shows the Add To Workout button.
        exerciseAdapter = ExerciseAdapter(exerciseList) { selectedExercise: Exercise? ->
            //                 Show exercise edit dialog on Exercise click
            showExerciseDialog(selectedExercise, addToCurrentWorkout)
        }
        exerciseListView = findViewById<RecyclerView>(R.id.listView_exercises)
        if (exerciseListView != null) {
            exerciseListView!!.adapter = exerciseAdapter
        }

        if (exerciseListView != null) {
            exerciseListView!!.addItemDecoration(
                DividerItemDecoration(
                    this,
                    DividerItemDecoration.VERTICAL
                )
            )
        }

        //        Setup the Exercise Type Spinner
        val spinnerExType = findViewById<Spinner>(R.id.spinner_exercise_type)
        val spinnerExerciseTypeAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, exerciseTypes)
        spinnerExerciseTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerExType.adapter = spinnerExerciseTypeAdapter

        // A type pick updates selectedType, shows or hides the body part filter, and requeries the
        // list.
        spinnerExType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedType = parent.selectedItem.toString()
                // "Weights" is the only type for which the body part filter is shown.
                if (selectedType == "Weights") {
                    bodyPartSpinner?.visibility = View.VISIBLE
                    bodyPartLabel?.visibility = View.VISIBLE
                } else {
                    bodyPartSpinner?.visibility = View.GONE
                    bodyPartLabel?.visibility = View.GONE
                }

                // Body part is applied only for "Weights" with a body part already picked. For
                // example, Weights with Chest lists Weights exercises for Chest, while any other
                // type lists all exercises of that type.
                val exList =
                    if (selectedBodyPart != null && !TextUtils.isEmpty(selectedBodyPart) && selectedType == "Weights") {
                        realm.where(Exercise::class.java)
                            .equalTo("bodypart", selectedBodyPart).equalTo("type", selectedType)
                    } else {
                        realm.where(Exercise::class.java).equalTo("type", selectedType)
                    }
                if (exerciseAdapter != null) {
                    // Sorted by name here, but by type in the body part listener.
                    exerciseAdapter!!.updateData(exList.sort("name").findAll())
                }
                WorkoutUtils.logSelectContent(
                    "Exercise Type Spinner Selection",
                    "Interaction",
                    "ExercisesActivity"
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        //        Setup the Body Parts Spinner
        bodyPartSpinner = findViewById(R.id.spinner_body_part)
        bodyPartLabel = findViewById(R.id.textViewBodyPart)
        val spinnerBodyPartAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, bodyParts)
        spinnerBodyPartAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        if (bodyPartSpinner != null) {
            bodyPartSpinner!!.adapter = spinnerBodyPartAdapter
        }

        if (bodyPartSpinner != null) {
            bodyPartSpinner!!.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        selectedBodyPart = parent.selectedItem.toString()
                        // A body part pick always filters by body part, and also by type only
                        // while the type is "Weights"; for example, Legs with another type
                        // selected lists Legs exercises of every type.
                        val filteredExList =
                            if (selectedType == "Weights") {
                                realm.where(Exercise::class.java)
                                    .equalTo("bodypart", selectedBodyPart)
                                    .equalTo("type", selectedType)
                            } else {
                                realm.where(Exercise::class.java)
                                    .equalTo("bodypart", selectedBodyPart)
                            }
                        if (exerciseAdapter != null) {
                            exerciseAdapter!!.updateData(
                                filteredExList.sort("type").findAll()
                            )
                        }
                        WorkoutUtils.logSelectContent(
                            "Exercise Action Type Spinner Selection",
                            "Interaction",
                            "ExercisesActivity"
                        )
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
        }

        /* Add Exercise Floating Action Button */
        val fabAddExercise = findViewById<FloatingActionButton>(R.id.fab)
        // Opens the dialog in create mode; the Add To Workout button appears only in add mode.
        fabAddExercise.setOnClickListener { view: View? ->
            //         Showing the Create Exercise dialog on click
            WorkoutUtils.logSelectContent(
                "Add Exercises Floating Action Button",
                "Interaction",
                "ExercisesActivity"
            )
            showExerciseDialog(null, addToCurrentWorkout)
        }

        //        Show the search menu item only when adding to the current workout
        if (searchMenuItem != null) {
            searchMenuItem!!.isVisible = (addToCurrentWorkout)
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu?
    ): Boolean { //  Override the onCreateOptionsMenu for the custom menu
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_exercises, menu)
        // The item is kept so its visibility can follow addToCurrentWorkout, which shows search
        // only when the screen is opened to add to a workout.
        searchMenuItem = menu?.findItem(R.id.search)
        if (searchMenuItem != null) {
            searchMenuItem!!.isVisible = (addToCurrentWorkout)
        }

        return true
    }

    /**
     * The search item opens the search dialog; any other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> {
                showSearchDialog()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    companion object
}
