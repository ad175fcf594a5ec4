/*
 * Runs the badge step of the subscription stepper and serves as the view for an injected
 * BadgeStepPresenter. The presenter is bound in onAttach, and onViewCreated then fills the
 * subtitle and connects logo requests to it. The presenter calls back with the badge list, each
 * logo, the missing-badge error or an offer, and these go to the picker, a dialog or the host
 * activity. Validating the step returns the presenter's submitStep Completable, and the choice is
 * read back through selectedBadge.
 */
package com.telmerio.vls.app.subscribe.step.badge

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.subscribe.badge.BadgeStepPresenter
import app.subscribe.badge.BadgeStepView
import app.subscribe.badge.BadgeItem
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.subscribe.SubscribeView
import com.telmerio.vls.databinding.SubscribeBadgeStepBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import app.report.ReportDocument

class BadgeStepFragment : BadgeStepFragmentBase<SubscribeBadgeStepBinding>(), BadgeStepView {

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SubscribeBadgeStepBinding =
        SubscribeBadgeStepBinding::inflate

    /**
     * bindLifecycle in onAttach reads this lateinit property, so it must be injected before that
     * point or an exception is thrown.
     */
    @Inject
    override lateinit var presenter: BadgeStepPresenter

    /**
     * Unwraps the picker's BadgeItem to its domain Badge; null when the picker holds no selection.
     */
    override val selectedBadge: Badge? get() {
        return binding.badgePicker.badgeSelected?.origin
    }

    override fun showMissingBadgeError() {
        AndroidUtils.showDialogFromResource(requireContext(), R.string.subscribe_step_3_fail)
                .setTitle(R.string.subscribe_step_3_title)
    }

    /**
     * The safe cast drops the offer silently when the host activity does not implement
     * SubscribeView.
     */
    override fun showOffer(pkg: PackageInfo2) {
        (activity as? SubscribeView)?.showOffer(pkg)
    }

    override fun showBadgeLogo(badge: Badge, document: ReportDocument) {
        binding.badgePicker.updateBadgeLogo(badge, document)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindLifecycle(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The product name is passed as the format argument of the subtitle string.
        val commercialName = getString(R.string.product_name)

        binding.subtitle.text = this.getString(R.string.subscribe_step_3_subtitle_1, commercialName)

        // The adapter calls this on every bind of a badge whose logo is still null, so the
        // presenter can see repeated requests for the same badge until showBadgeLogo fills it in.
        binding.badgePicker.setOnLoadImageListener(object : BadgesAdapter.OnLoadImageListener {
            override fun onLogoMissing(badge: Badge) {
                this@BadgeStepFragment.presenter.selectBadge(badge)
            }
        })
    }

    override fun showBadges(badges: List<BadgeItem>) {
        binding.badgePicker.setItems(badges)
    }

    /**
     * The stepper calls this for its VALIDATE work; the step counts as valid only when the
     * returned Completable completes.
     */
    @OnStepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): Completable {
        return presenter.submitStep()
    }
}

// The binding's views, read through the nullable binding property; they exist from onCreateView to
// onDestroyView.
private val SubscribeBadgeStepBinding?.badgePicker get() = this!!.badgePicker
private val SubscribeBadgeStepBinding?.subtitle get() = this!!.subtitle
