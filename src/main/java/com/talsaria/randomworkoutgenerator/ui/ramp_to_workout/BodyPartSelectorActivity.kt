/*
 * Lets the user choose a set count and one or more equipment groups for the current workout,
 * writing both into it inside Realm transactions before opening EquipmentListActivity. onCreate
 * loads the workout from WorkoutRepository, then builds the sets spinner, which saves each pick at
 * once and is preselected from the stored count. The confirm button shows a toast when nothing is
 * checked. Otherwise it stores the checked names as body parts, and proceedToEquipment raises a
 * zero set count to one before navigating.
 */
package com.talsaria.randomworkoutgenerator.ui.ramp_to_workout

import ui.inventory.InventoryAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseActivity
import com.talsaria.randomworkoutgenerator.R
import com.talsaria.randomworkoutgenerator.models.Workout
import databinding.ActivityBodyPartSelectorBinding
import equipment.EquipmentGroup
import io.realm.Realm
import timer.WorkoutRepository

class BodyPartSelectorActivity : BaseActivity() {

    private lateinit var binding: ActivityBodyPartSelectorBinding
    /**
     * The spinner lists the set counts 1 to 20, so list index i stands for i+1 sets.
     */
    private val setsOptions = (1..20).toList()
    fun getWorkout(): Workout? {
        return workout
    }

    companion object {
        fun getRealm(activity: BodyPartSelectorActivity): Realm {
            return activity.realm
        }
    }

    private var workout: Workout? = null
    private lateinit var context: Context

    private fun setupSetsSpinner() {
        val setSpinner = binding.content.setSpinner
        val setSpinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, setsOptions)
        setSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        setSpinner.adapter = setSpinnerAdapter
        setSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                getRealm(this@BodyPartSelectorActivity).executeTransaction {
                    // Position 0 stores 1 set and position 19 stores 20. Nothing is written when
                    // no workout was loaded.
                    getWorkout()?.setNumberOfSets(position + 1)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }
        workout?.let {
            // A stored count of 0 means no choice yet, so the spinner keeps its first entry. For
            // example, 3 sets selects index 2.
            if (it.getNumberOfSets() > 0) {
                setSpinner.setSelection(it.getNumberOfSets() - 1)
            }
        }
    }

    private fun proceedToEquipment() {
        // A workout whose sets were never chosen leaves this screen with 1 set.
        if(workout!!.getNumberOfSets() == 0){
            realm.executeTransaction{
                workout!!.setNumberOfSets(1)
            }
        }
        val intent = Intent(context, EquipmentListActivity::class.java)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBodyPartSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // This must run before setupSetsSpinner, which reads workout to preselect the count.
        workout = WorkoutRepository.getCurrentWorkout(realm)
        context = this

        setupSetsSpinner()

        val adapter = InventoryAdapter(EquipmentGroup.values())
        binding.content.bodyPartList.adapter = adapter
        binding.content.bodyPartList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.content.confirmButton.setOnClickListener {
            if (adapter.getCheckedNames().isEmpty()) {
                Toast.makeText(this, getString(R.string.warning_no_body_part), Toast.LENGTH_LONG).show()
            } else {
                // The body parts are saved before proceedToEquipment, so the next screen sees
                // them.
                realm.executeTransaction{
                    workout?.setBodyparts(adapter.getCheckedNames())
                }
                proceedToEquipment()
            }
        }
    }
}
