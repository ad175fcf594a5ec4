/*
 * Collects a badge number in one step of the subscription stepper. When the stepper validates the
 * step it calls validateStep, which hands the work to the injected presenter's submit. The
 * presenter reads the input back through getBadgeNumber and hasBadgeNumber, and it reports a
 * failure through showValidationError.
 */
package com.telmerio.vls.app.subscribe.step.badgeNumber

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.databinding.SubscribeBadgeNumberStepBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.app.subscribe.step.badgeNumber.BadgeNumberStepPresenter
import badgenumberstep.BadgeNumberView
import javax.inject.Inject

class BadgeNumberStepFragment : BadgeNumberStepBaseFragment<SubscribeBadgeNumberStepBinding>(), BadgeNumberView {

    @Inject
    lateinit var presenter: BadgeNumberStepPresenter

    /**
     * Reads through the binding extension at the bottom of the file, so calling this before
     * onCreateView or after onDestroyView throws a NullPointerException.
     */
    override fun getBadgeNumber(): String = binding.badgeNumberInput.text

    override fun showValidationError() {
        AndroidUtils.showDialogFromResource(hostActivity, R.string.subscribe_step_3_badge_number_fail)
                .setTitle(R.string.subscribe_step_1_title)
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SubscribeBadgeNumberStepBinding =
            SubscribeBadgeNumberStepBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // presenter is lateinit, so it must be injected before this call, or reading it throws
        // UninitializedPropertyAccessException.
        bindLifecycle(presenter, this)
    }

    // Invoked by the stepper for this step's work
    @OnStepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep() = presenter.submit()

    override fun hasBadgeNumber(): Boolean {
        // This is only an emptiness check of the input; no format rule is applied here.
        return binding.badgeNumberInput.isNotEmpty()
    }
}

// The binding's views, read through the nullable binding property; they exist from onCreateView to
// onDestroyView.
private val SubscribeBadgeNumberStepBinding?.badgeNumberInput get() = this!!.badgeNumberInput
