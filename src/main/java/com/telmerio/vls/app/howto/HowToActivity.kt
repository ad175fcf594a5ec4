/*
 * Runs a stepper walkthrough: onCreate inflates the layout, registers this activity for step
 * changes, then starts stepping. As each step appears, its skip button is wired to onFinished,
 * which records in PreferenceStore that the how-to was shown and closes the screen. Step 1 is set
 * up by an annotated step-event callback instead, which also fills a feature text with the product
 * name.
 */
package com.telmerio.vls.app.howto

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telmerio.vls.databinding.ActivityHowtoBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepEvent
import com.telmerio.vls.widget.stepper.OnStepEvent.StepCallbacks
import com.telmerio.vls.widget.stepper.StepLifecycle
import preferences.PreferenceStore
import app.util2.AppSettingsKeys
import stepper.StepConfig

class HowToActivity : AppCompatActivity(), StepCallbacks {

    /**
     * Set in onCreate before the stepper starts, so both step callbacks can use it.
     */
    private lateinit var binding: ActivityHowtoBinding

    /**
     * Every exit path lands here: back press, each skip button and stepper completion. Any of them
     * marks the how-to as shown before closing.
     */
    override fun onFinished() {
        PreferenceStore.put(AppSettingsKeys.howToShownKey, true)
        finish()
    }

    override fun onBackPressed() {
        onFinished()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHowtoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The listener is set before stepping starts.
        binding.stepperView.setOnStepChangedListener(this)
        binding.stepperView.startStepping()
    }

    override fun onStepChanged(step: StepConfig) {
        // This is the view of the step being entered, so its skip button can be looked up.
        val currentView = binding.stepperView.getStepViewAt(step)
        when (step.id) {
            R.id.howToStep2 -> {
                // The !! throws if this step's layout has no skipButtonStep2.
                currentView.findViewById<TextView>(R.id.skipButtonStep2)!!.run {
                    setOnClickListener { onFinished() }
                }
            }
            R.id.howToStep3 -> {
                currentView.findViewById<TextView>(R.id.skipButtonStep3)!!.run {
                    setOnClickListener { onFinished() }
                }
            }
        }
    }

    /**
     * Invoked through the OnStepEvent annotation when step 1 is created. This is why step 1 needs
     * no branch in onStepChanged.
     */
    @OnStepEvent(event = StepLifecycle.Event.ON_CREATE, step = R.id.howToStep1)
    fun onCreateStep1() {
        val productName = getString(R.string.product_name)
        val currentView = binding.stepperView.currentStepView
        (currentView.findViewById<TextView>(R.id.step1Feature3TextView))!!.run {
            // Inserts the product name as the format argument of the step 1 feature text.
            text = getString(R.string.howto_step_1_feature_3, productName)
        }
        currentView.findViewById<TextView>(R.id.skipButtonStep1)!!.run {
            setOnClickListener { onFinished() }
        }
    }
}
