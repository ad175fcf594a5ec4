/*
 * A runtime-retained function annotation that ties a handler to a StepLifecycle.Event and an
 * optional step, which is -1 by default. It also declares callbacks whose methods all default to
 * no-ops.
 */
package com.telmerio.vls.widget.stepper

import android.view.View
import stepper.StepConfig

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class OnStepEvent(
    val event: StepLifecycle.Event,
    val step: Int = -1
) {
    interface StepCallbacks {
        fun onStepChanged(step: StepConfig) {}
        fun onNextClicked(view: View) {}
        fun onFinished() {}
    }
}
