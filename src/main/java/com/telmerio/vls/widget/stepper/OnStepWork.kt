/*
 * A runtime-retained function annotation that pairs a StepLifecycle.Work with an optional step,
 * which defaults to -1.
 */
package com.telmerio.vls.widget.stepper

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class OnStepWork(
    val step: Int = -1,
    val work: StepLifecycle.Work
)
