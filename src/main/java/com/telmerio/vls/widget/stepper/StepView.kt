/*
 * A FrameLayout that holds one stepper step. It reads its options from StepView attributes into a
 * StepConfig. It then either inflates a fixed layout as its child or hands fragment loading to a
 * StepFragmentLoader. The programmatic constructor supplies a step id and a freshly generated view
 * id, while the XML constructors pass -1 for both, so the step falls back to this view's id.
 * enter, exit and pause forward to the loader and do nothing when a layout was inflated instead.
 */
package com.telmerio.vls.widget.stepper

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.telmerio.vls.ljubljana.R
import stepper.StepConfig
import stepper.StepFragmentLoader

class StepView : FrameLayout {

    private val controller: StepFragmentLoader?

    val step: StepConfig
    /**
     * This returns the first child, which is the inflated layout when a layout resource was given.
     */
    val view: View
        get() = getChildAt(0)

    constructor(context: Context, stepId: Int, fragment: String?, bundle: Bundle?)
            : this(context, null, 0, stepId, generateViewId(), fragment, bundle)

    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : this(context, attrs, defStyleAttr, -1, -1, null, null)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
        stepId: Int, viewId: Int, fragment: String?, bundle: Bundle?
    ) : super(context, attrs, defStyleAttr) {
        val a =
            context.theme.obtainStyledAttributes(attrs, R.styleable.StepView, defStyleAttr, 0)
        // Values are read by index into the StepView styleable array. A fragment name given in XML
        // (index 0) wins over the constructor argument.
        val validationEnabled = a.getBoolean(3, true)
        val initialized = a.getBoolean(2, false)
        val swipeable = a.getBoolean(4, false)
        val layoutRes = a.getResourceId(5, -1)
        val fragmentName = a.getString(0) ?: fragment

        // The id is set before StepConfig is built, so any fallback to id already sees the
        // supplied viewId.
        if (viewId != -1) {
            id = viewId
        }

        // The TypedArray is recycled only after every value has been read, since it must not be
        // used afterwards.
        a.recycle()

        step = StepConfig(
            if (stepId == -1) id else stepId,
            if (viewId == -1) id else viewId,
            validationEnabled,
            initialized,
            swipeable,
            fragmentName
        )

        // The check is > 0 because the default is -1 and 0 is never a valid resource. Only the
        // loader path keeps a controller.
        controller = if (layoutRes > 0) {
            addView(View.inflate(context, layoutRes, null), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            null
        } else {
            StepFragmentLoader(step, this, context, attrs, fragmentName, bundle)
        }
    }

    fun enter() {
        controller?.attach()
    }

    fun exit() {
        controller?.pause()
    }

    fun pause() {
        controller?.resume()
    }
}
