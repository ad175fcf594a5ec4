/*
 * Hosts a sequence of steps as children of an animator inside a relative layout, with an optional
 * indicator view placed below them. A steps list is kept in the same order as the animator's
 * children, so most methods treat a child position and a list index as the same number. Navigation
 * goes through validateAndShow, which for forward moves first runs the current step's VALIDATE
 * work and only then picks a target and either switches the displayed child or reports the end to
 * the listener. Each step's work is found by reflection in the activity and fragments around the
 * step, merged into one Completable and run on the main thread. On success the step's lifecycle
 * advances, the matching event functions are called and the continuation runs.
 */
package com.telmerio.vls.widget.stepper

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import java.lang.reflect.Method
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.ljubljana.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import stepper.StepConfig

class StepperView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int = 0)
    : RelativeLayout(context, attrs, defStyle) {

    companion object {}

    /**
     * Animation resources for moving to a later step and to an earlier one, read in init from the
     * StepperView attributes, with slide animations as defaults.
     */
    private var forwardInAnimRes: Int
    private var backwardInAnimRes: Int
    private var forwardOutAnimRes: Int
    private var backwardOutAnimRes: Int
    /**
     * Read from the fifth StepperView attribute, false when unset.
     */
    internal var mSwipe: Boolean

    /** the manager for this stepper */
    private val animator: StepperViewAnimator

    /**
     * Set when an indicator child is added; while null, counter and button updates are skipped.
     */
    private var indicator: StepperIndicatorView? = null

    private var stepChangedListener: OnStepEvent.StepCallbacks? = null

    /**
     * Kept in the same order as the animator's children: addStep appends to both, insertStepViewAt
     * inserts at the same position, and navigation indexes this list with child positions.
     */
    private val steps = ArrayList<StepConfig>()

    /**
     * Holds every pending step work; clearing it on detach disposes the work, which stops each
     * step's lifecycle through doOnDispose.
     */
    private val subscriptions = CompositeDisposable()

    init {
        // Values are read by position in R.styleable.StepperView, so reordering its attributes
        // changes which field gets which value.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.StepperView, defStyle, 0)
        forwardInAnimRes = array.getResourceId(0, R.anim.slide_in_bottom)
        forwardOutAnimRes = array.getResourceId(1, R.anim.slide_out_top)
        backwardInAnimRes = array.getResourceId(2, R.anim.slide_in_top)
        backwardOutAnimRes = array.getResourceId(3, R.anim.slide_out_bottom)
        mSwipe = array.getBoolean(4, false)
        array.recycle()

        animator = StepperViewAnimator(context, attrs)
        // The default params made for the -1 sizes are RelativeLayout params, which addView later
        // casts when it puts the animator above the indicator.
        addView(animator, -1, -1)
        setForwardAnimations()
    }

    /**
     * Change to the next step in the journey
     *
     * @param step    The new step to be displayed
     * @param animate If true - we should animate to this step
     * @param index   The index we are navigating to [0, steps.size-1]
     * @param curIndex The index we are navigating from [0, steps.size-1]
     */
    private fun changeStep(
        step: StepConfig,
        animate: Boolean,
        index: Int,
        curIndex: Int
    ) {
        // Animations stay set on the animator, so every move sets them again: none when not
        // animating, backward ones when the target comes before the current child, forward ones
        // otherwise.
        if (!animate) {
            animator.inAnimation = null
            animator.outAnimation = null
        } else if (index < curIndex) {
            setBackwardAnimations()
        } else {
            setForwardAnimations()
        }

        (animator.currentView as? StepView)?.exit()
        // Exit goes to the old view before the switch and pause to the new one after it, since
        // currentView follows displayedChild.
        animator.displayedChild = index
        (animator.currentView as? StepView)?.pause()

        stepChangedListener?.onStepChanged(step)
        // Child steps are not counted by the indicator, so only a top-level step refreshes it at
        // once.
        if(!step.isChild) invalidateIndicator()

        // The new step's PAUSE work then runs, going through any prerequisite work first, and
        // refreshes the indicator again when done.
        doWork(step, StepLifecycle.Work.PAUSE) { invalidateIndicator() }
    }

    private fun setForwardAnimations() {
        animator.setInAnimation(context, forwardInAnimRes)
        animator.setOutAnimation(context, forwardOutAnimRes)
    }

    private fun setBackwardAnimations() {
        animator.setInAnimation(context, backwardInAnimRes)
        animator.setOutAnimation(context, backwardOutAnimRes)
    }

    private fun invalidateIndicator() {

        val currentStep = animator.displayedChild
        val stepsTotal = animator.childCount

        // The position is zero-based among enabled, non-child steps up to the displayed child.
        // Example: A (enabled), B (child), C (enabled), with C displayed at child 2: A and C
        // count, 2 - 1 = 1, out of a total of 2. With no steps it is -1 of 0.
        val currentStepCounter = steps
                .count { step->
                    step.isEnabled
                            && !step.isChild
                            && findChildIndexOfStep(step.viewId) <= currentStep
                }
                .minus(1)

        val totalCounter = steps.count { it.isEnabled && !it.isChild }

        indicator?.updateIndicators(currentStepCounter, totalCounter)
        // The buttons follow child positions, not enabled steps: previous is off only on the first
        // child and next only on the last.
        indicator?.setPreviousButtonEnabled(currentStep > 0)
        indicator?.setNextButtonEnabled(currentStep < stepsTotal - 1)
    }

    private val lastEnabledStepIndex: Int
        get() {
            // -1 when no step is enabled.
            return steps.indexOfLast { it.isEnabled }
        }

    /**
     * Targets run from 0 to steps.size, where steps.size means past the end and finishes the
     * stepper instead of showing a step; -1 from previousStepIndex and other out-of-range targets
     * are ignored.
     */
    private fun goToStep(newStepIndex: Int, currentStepIndex: Int, animate: Boolean) {
        if (newStepIndex == currentStepIndex) return

        if (newStepIndex < 0 || newStepIndex > steps.size) return
        // A step marked lock-back can't be left backwards; forward moves from it still pass.
        if (newStepIndex < currentStepIndex && steps[currentStepIndex].isLockBack) return

        // Any forward move from the last enabled step finishes, whatever the target.
        if ((isOnLastEnabledStep || newStepIndex == steps.size) && newStepIndex > currentStepIndex) {
            stepChangedListener?.onFinished()
        } else {
            changeStep(steps[newStepIndex], animate, newStepIndex, currentStepIndex)
        }
    }

    private fun validateAndShow(
        goTo: () -> Int,
        isForward: Boolean,
        animate: Boolean,
        then: (() -> Unit)?
    ) {

        // Captured before validation starts, since validation may complete later.
        val curIndex = currentChildIndex

        val result: () -> Unit = result@{
            // If the displayed child changed while validation was pending, this navigation is
            // dropped, so two quick showNext calls from the same step move only once.
            if (currentChildIndex != curIndex) return@result
            // The target is computed only after validation, so it reflects steps that the
            // validation work enabled or disabled.
            val newStateIndex = goTo()
            goToStep(newStateIndex, curIndex, animate)
            // then runs even when goToStep ignored the target or finished the stepper.
            then?.invoke()
        }

        if (isForward) {
            // If VALIDATE fails, the error is only logged and result never runs, so the stepper
            // stays on the current step.
            doWork(steps[curIndex], StepLifecycle.Work.VALIDATE, result)
        } else {
            result()
        }
    }

    private fun runWork(step: StepConfig, work: StepLifecycle.Work, stepView: StepperView, then: () -> Unit) {
        // The state changes before the event functions run, so they see the new state; then runs
        // last.
        step.lifecycle.setState(work.targetState())
        stepView.notifyWorkDone(step, work.extra())
        then()
    }

    private fun getFirstEnabledStepIndex(): Int {
        return steps.indexOfFirst { it.isEnabled }
    }

    val currentStepIndex: Int get() {
        // Falls back to the displayed child position when the current child isn't a StepView.
        return (animator.currentView as? StepView)?.step?.id ?: animator.displayedChild
    }

    private fun getCurrentStepNumber(): Int {
        return (animator.currentView as? StepView)?.step?.viewId ?: animator.displayedChild
    }

    /**
     * Throws NoSuchElementException when no step has that id.
     */
    val currentStep: StepConfig get() = steps.first { it.id == currentStepIndex }

    val currentStepView: View get() = getStepViewAt(currentStep)

    private val currentChildIndex: Int get() = animator.displayedChild

    fun getStepViewAtId(stepId: Int): View {
        return getStepViewAt(getStepAt(stepId))
    }

    fun getStepAt(id: Int): StepConfig {
        return steps.first { it.id == id }
    }

    private fun findChildIndexOfStep(stepId: Int): Int {
        // Looks for the child whose step has this viewId, then one whose step has this id, and
        // lastly uses the number itself as a position, which fits steps made from plain XML
        // children, numbered by their position.
        return (0 until animator.childCount).firstOrNull {
            val stepView = animator.getChildAt(it) as? StepView ?: return@firstOrNull false
            stepView.step.viewId == stepId
        } ?: (0 until animator.childCount).firstOrNull {
            val stepView = animator.getChildAt(it) as? StepView ?: return@firstOrNull false
            stepView.step.id == stepId
        } ?: (stepId)
    }

    fun getStepViewAt(step: StepConfig): View {
        return (0 until animator.childCount)
            .firstNotNullOfOrNull {
                animator.getChildAt(it).takeIf { child ->
                    child is StepView && child.step == step
                }
            } ?: animator.getChildAt(step.viewId)
    }

    internal fun refreshStep(step: StepConfig) {
        step.lifecycle.setState(StepLifecycle.State.CREATED)
        doWork(step, StepLifecycle.Work.PAUSE){}
    }

    private fun doWork(step: StepConfig, work: StepLifecycle.Work, then: () -> Unit) {
        if (!step.lifecycle.canRun(work)) {
            // run the prerequisite work first, then retry this one
            val prerequisite = work.prerequisite() ?: return
            doWork(step, prerequisite) { doWork(step, work, then) }
            return
        }

        val stepView = getStepViewAt(step)
        // enter and pause on the view run at once, before the work's Completable is subscribed.
        if (stepView is StepView) {
            when (work) {
                StepLifecycle.Work.CREATE -> stepView.enter()
                StepLifecycle.Work.PAUSE -> stepView.pause()
                else -> {}
            }
        }

        // A step with no matching work functions completes at once.
        val completable = (stepWork(step, work) as Completable?) ?: Completable.complete()

        // The work is subscribed on the main thread, where the steps show their loading states (their
        // use cases do the work on io), and runWork and then run there too, since they change the
        // views. On error the failure is only logged and then is skipped.
        completable
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(OnStartConsumer(step))
            .doOnDispose(object : Action {
                @Throws(Throwable::class)
                override fun run() {
                    // Disposal, as on detach, stops the lifecycle without calling then.
                    step.lifecycle.stop()
                }
            })
            .subscribe(
                { runWork(step, work, stepView = this@StepperView, then) },
                ErrorLogConsumer(step, work)
            ).addTo(subscriptions)
    }

    fun showStep(
        stepId: Int,
        validate: Boolean = false,
        animate: Boolean = true,
        then: (() -> Unit)? = null
    ) {
        // validate is passed as the forward flag, so it decides whether the current step's
        // VALIDATE work must succeed first, in either direction; stepId becomes a child position
        // only after that.
        validateAndShow({findChildIndexOfStep(stepId)}, validate, animate, then)
    }

    /**
     * Navigate to the next step
     *
     * @param animate true to use animations, false otherwise
     * @param then Something to do after the next step if visible
     */
    fun showNext(
        animate: Boolean = true,
        then: (() -> Unit)? = null
    ) = validateAndShow({ nextStepIndex() }, true, animate, then = then)

    /**
     * Navigate to the previous step
     *
     * @param animate Should this change use some animations to better indicate to the user that a state change has occurred?
     * @param then Something to do after the previous step if visible
     */
    fun showPrevious(
        animate: Boolean = true,
        then: (() -> Unit)? = null
    ) = validateAndShow({ previousStepIndex() }, false, animate, then = then)

    /**
     * By default the target is the current step's viewId, or the displayed position.
     */
    fun startStepping(targetStep: Int = getCurrentStepNumber()) {
        // Every step is reset to DESTROYED, so each enabled step's CREATE work runs anew; disabled
        // steps stay destroyed.
        steps.forEach { it.lifecycle.setState(StepLifecycle.State.DESTROYED) }
        steps
            .filter { it.isEnabled }
            .forEach { step ->
                doWork(step, StepLifecycle.Work.CREATE) {
                    // Each CREATE completes on its own: when the target's finishes, it is paused
                    // and shown without validation or animation, while other completions only
                    // refresh the indicator.
                    if (step.viewId == targetStep) {
                        doWork(step, StepLifecycle.Work.PAUSE) { invalidateIndicator() }
                        showStep(targetStep, false, false)
                    } else {
                        invalidateIndicator()
                    }
                }
            }
    }

    /**
     * False when no step is enabled, since the last enabled index is then -1.
     */
    val isOnLastEnabledStep: Boolean get() = currentChildIndex == lastEnabledStepIndex

    internal fun nextStepIndex(): Int {
        val numSteps = countSteps()
        val curIndex = currentChildIndex
        val lastEnabledStepIndex = lastEnabledStepIndex
        // Gives the next enabled position after the displayed child, or the child count as a
        // finish marker. Example: enabled flags [true, false, true, false] at child 0 give 2; at
        // child 2 they give 4, and goToStep finishes.
        return if (curIndex + 1 <= lastEnabledStepIndex) {
            var index = curIndex + 1
            while (index <= lastEnabledStepIndex) {
                if (steps[index].isEnabled) {
                    return index
                }
                if (index == lastEnabledStepIndex) {
                    return numSteps
                }
                index++
            }
            numSteps
        } else numSteps
    }

    internal fun previousStepIndex(): Int {
        val curIndex = currentChildIndex
        val firstEnabledStepIndex = getFirstEnabledStepIndex()
        // Gives the nearest enabled position before the displayed child, or -1, which goToStep
        // ignores. Example: flags [false, true, false, true] at child 3 give 1; at child 1 the
        // result is -1.
        return if (firstEnabledStepIndex <= curIndex - 1) {
            var index = curIndex - 1
            while (true) {
                if (steps[index].isEnabled) {
                    return index
                }
                if (index == firstEnabledStepIndex) {
                    break
                }
                index--
            }
            -1
        } else -1
    }

    fun setStepEnabled(stepViewId: Int, enabled: Boolean) {

        // Looked up by id, not by viewId.
        val step = getStepAt(stepViewId)
        step.isEnabled = enabled

        // Disabling only clears the flag, so the counters change at the next refresh or
        // navigation.
        if (enabled) {
            doWork(step, StepLifecycle.Work.CREATE){ invalidateIndicator() }
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Children are routed by type: the animator and other plain views into this layout, an
        // indicator into it and wired to previous and next, a StepView as a step with its own
        // config, and any other ViewParent from XML as a step numbered by its position.
        if (child is ViewAnimator) {
            super.addView(child, index, params)
        } else if (child is StepperIndicatorView) {

            super.addView(child, index, params)
            this.indicator = child

            // The buttons navigate with animation and no continuation, so next still validates
            // first; the ABOVE rule that follows needs the indicator to have an id.
            child.setOnPreviousButtonClickListener { showPrevious() }
            child.setOnNextButtonClickListener { showNext() }
            (this.animator.layoutParams as LayoutParams).addRule(ABOVE, child.id)
        } else if (child is StepView) {
            addStep(child.step, child, params)
        } else if (child is ViewParent) {
            // the xml inside the view at the time of inflationing
            addStep(StepConfig(animator.childCount, animator.childCount), child, params)
        } else {
            super.addView(child, index, params)
        }
    }

    fun addStep(step: StepConfig, view: View, params: ViewGroup.LayoutParams) {
        // The config and view are added together, so list index and child position stay equal.
        steps.add(step)
        animator.addView(view, params)
        invalidateIndicator()
    }

    fun insertStepViewAt(stepView: StepView, index: Int) {
        steps.add(index, stepView.step)
        // Config and view go in at the same index, keeping the list aligned; later ones shift by
        // one.
        animator.addView(stepView, index, FrameLayout.LayoutParams(-1, -1))
        invalidateIndicator()
    }

    fun insertStepViewByNumber(stepView: StepView, index: Int) {
        // Inserts before the child found for this number by viewId, then id, then as a raw
        // position.
        insertStepViewAt(stepView, findChildIndexOfStep(index))
    }

    private fun countSteps(): Int {
        // Counts every animator child, disabled steps included.
        return animator.childCount
    }

    fun setNextClickListeners(vararg views: View) {
        setNextClickListener(*views, listener = null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending work is disposed and its lifecycle is stopped. The composite stays usable for
        // work added after the view is attached again.
        subscriptions.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after the XML children are added, so the indicator reflects the inflated steps.
        invalidateIndicator()
        indicator?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom))
    }

    fun setNextClickListener(vararg views: View, listener: View.OnClickListener?) {
        // Each view tells the step listener, then the given listener, then calls showNext, which
        // validates before moving; an InputText gets this on its action button instead of a plain
        // click.
        views.forEach { view ->
            when (view) {
                is InputText -> {
                    view.setActionButtonClickListener({
                        stepChangedListener?.onNextClicked(view)
                        listener?.onClick(view)
                        showNext()
                    })
                }
                else -> view.setOnClickListener {
                    stepChangedListener?.onNextClicked(view)
                    listener?.onClick(view)
                    showNext()
                }
            }
        }
    }

    fun setOnStepChangedListener(stepChangedListener: OnStepEvent.StepCallbacks) {
        this.stepChangedListener = stepChangedListener
    }

    /** Redraws the indicator and its buttons after the steps' content changed. */
    fun refreshSteps() = invalidateIndicator()

    /** Starts the steps again at the first enabled one. */
    fun goToFirstStep() = startStepping(steps.first { it.isEnabled }.viewId)

    /**
     * Makes [views] one choice, the step's answer: a click selects the clicked view alone, hands it
     * to [onSelected] and moves on to the next step.
     */
    fun setSelectableViews(vararg views: View, onSelected: (View) -> Unit) {
        // The clicked view is handed over before showNext starts validation, so the validation
        // work can read the choice.
        views.forEach { view ->
            view.setOnClickListener { clicked ->
                views.forEach { it.isSelected = it === clicked }
                onSelected(clicked)
                showNext()
            }
        }
    }

    /**
     * The objects whose annotated functions serve a step: the activity, the fragment holding this
     * stepper, and the fragment shown in the step.
     */
    private fun stepHandlers(step: StepConfig): List<Any> {
        var activity: Context? = context
        // Unwraps ContextWrappers down to the Activity; if none is one, the innermost base context
        // is used instead.
        while (activity is ContextWrapper && activity !is Activity) activity = activity.baseContext
        // findFragment throws when the view isn't in a fragment, and runCatching turns that into
        // null.
        val host = runCatching { findFragment<Fragment>() }.getOrNull()
        // The step's fragment is looked up from the StepView's first child.
        val stepFragment = (getStepViewAt(step) as? StepView)?.getChildAt(0)
            ?.let { runCatching { it.findFragment<Fragment>() }.getOrNull() }
        // distinct keeps one entry when two lookups give the same object, so its functions run
        // once.
        return listOfNotNull(activity, host, stepFragment).distinct()
    }

    /**
     * Walks the class and every superclass up to Object, taking declared methods of any visibility
     * with no parameters; annotation filtering is left to the callers.
     */
    private fun annotatedFunctions(target: Any): List<Method> =
        generateSequence<Class<*>>(target.javaClass) { it.superclass }
            .flatMap { it.declaredMethods.asSequence() }
            .filter { it.parameterTypes.isEmpty() }
            .toList()

    /**
     * -1 on the annotation matches every step; otherwise the step's viewId or its id must equal
     * it.
     */
    private fun matches(annotatedStep: Int, step: StepConfig) =
        annotatedStep == -1 || annotatedStep == step.viewId || annotatedStep == step.id

    /**
     * Runs the @OnStepWork functions for this work and step, and merges what they return into one
     * Completable; a false Boolean fails validation. Null when no function answers.
     */
    private fun stepWork(step: StepConfig, work: StepLifecycle.Work): Any? {
        // Functions run now, while the work is built, not when the Completable is subscribed;
        // within one class their order follows getDeclaredMethods, which promises none.
        val results = stepHandlers(step).flatMap { target ->
            annotatedFunctions(target)
                .filter { method ->
                    method.getAnnotation(OnStepWork::class.java)?.let { it.work == work && matches(it.step, step) } == true
                }
                .map { method -> method.isAccessible = true; method.invoke(target) }
        }
        if (results.isEmpty()) return null
        // concat subscribes the results one after another, so a failure stops the rest. Emitted
        // values are dropped; false becomes a validation error, and true, Unit or null complete.
        return Completable.concat(results.map { result ->
            when (result) {
                is Completable -> result
                is Single<*> -> result.ignoreElement()
                is Maybe<*> -> result.ignoreElement()
                is Observable<*> -> result.ignoreElements()
                false -> Completable.error(StepException.Validation())
                else -> Completable.complete()
            }
        })
    }

    /** Calls the @OnStepEvent functions for this event and step. */
    fun notifyWorkDone(step: StepConfig, event: StepLifecycle.Event) {
        // Return values are ignored here.
        stepHandlers(step).forEach { target ->
            annotatedFunctions(target)
                .filter { method ->
                    method.getAnnotation(OnStepEvent::class.java)?.let { it.event == event && matches(it.step, step) } == true
                }
                .forEach { method -> method.isAccessible = true; method.invoke(target) }
        }
    }

    /**
     * Marks the lifecycle started when the work is subscribed.
     */
    private class OnStartConsumer(private val step: StepConfig) : Consumer<Disposable>{
        override fun accept(t: Disposable) = onStart(t)

        private fun onStart(disposable: Disposable) {
            step.lifecycle.start()
        }
    }

    /**
     * The warning names the step and work; the continuation never runs after a failure.
     */
    private class ErrorLogConsumer(private val step: StepConfig, private val work: StepLifecycle.Work) : Consumer<Throwable>{
        override fun accept(t: Throwable) = logError(t)

        private fun logError(throwable: Throwable) {
            Log.w("StepperView", "doWork(step:$step, work:$work)", throwable)
        }
    }
}
