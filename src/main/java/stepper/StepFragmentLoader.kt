/*
 * Creates a fragment by class name for one stepper step and adds it to the step's container. Init
 * validates the inputs and instantiates the fragment. Attach commits the add once through the
 * owning FragmentManager, and pause and resume invoke the fragment's callbacks directly.
 */
package stepper

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.InflateException
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment

class StepFragmentLoader(
    private val step: StepConfig,
    private val view: View,
    private val context: Context,
    attrs: AttributeSet?,
    private val className: String?,
    args: Bundle?
) {
    private val fragment: Fragment

    /** Set once the add is committed: it runs later, and until then findFragmentById doesn't see it. */
    private var committed = false

    init {
        if (className == null) {
            throw InflateException("context: $context, fragment: $className")
        }

        // A non-positive viewId cannot serve as the container id for the add transaction below.
        if (step.viewId <= 0) {
            val id = if (className != null) " with tag $className" else ""
            throw IllegalStateException(
                "StepperView must have an android:id to add Fragment $className$id"
            )
        }

        fragment = Fragment.instantiate(context, className)
        fragment.arguments = args
        attrs?.let { fragment.onInflate(context, it, null) }
    }

    /**
     * An activity context uses its support manager. Any other context needs the view to sit inside
     * a fragment, whose child manager is used; otherwise findFragment throws.
     */
    private fun findFragmentManager(): FragmentManager {
        return when (context) {
            is FragmentActivity -> context.supportFragmentManager
            else -> view.findFragment<Fragment>().childFragmentManager
        }
    }

    // Adds the fragment only if the container holds none yet
    fun attach() {
        if (committed) return
        val fm = findFragmentManager()
        val existingFragment = fm.findFragmentById(step.viewId)

        if (existingFragment == null) {
            committed = true
            // The fragment's tag is its container id as text, so viewId 42 gives the tag "42".
            fm.beginTransaction()
                .setReorderingAllowed(true)
                .add(
                    step.viewId,
                    fragment,
                    step.viewId.toString())
                .commit()
        }
    }

    /**
     * Calls onPause on the fragment directly rather than moving it through its FragmentManager.
     */
    fun pause() {
        fragment.onPause()
    }

    fun resume() {
        fragment.onResume()
    }
}
