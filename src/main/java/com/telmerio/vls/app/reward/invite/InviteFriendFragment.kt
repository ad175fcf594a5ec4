/*
 * Renders the invite-a-friend screen from presenter callbacks and forwards taps on binding view e
 * to the presenter. Reward info is shown as SpannableStrings, with part of a formatted resource
 * string bolded or colored. The text, visibility and enabled state of b and e are set by
 * showCanBenefit, showInviteLimit, hideInviteButton and the two account-error methods.
 */
package com.telmerio.vls.app.reward.invite

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import com.telmerio.vls.databinding.FragmentInviteFriendBinding
import com.telmerio.vls.ljubljana.R
import javax.inject.Inject

class InviteFriendFragment : InviteFriendFragmentBase<FragmentInviteFriendBinding>(), InviteFriendView {

    @Inject
    override lateinit var presenter: InviteFriendPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // bindLifecycle reads presenter, so the lateinit field has to be injected by the time
        // super.onAttach returns, because reading it unset throws
        // UninitializedPropertyAccessException.
        bindLifecycle(presenter, this)
    }

    /**
     * Each click on e asks the presenter for a new invite; e is disabled again by hideInviteButton
     * and showInviteLimit.
     */
    private fun onInviteClick(button: View) {
        presenter.onInviteRequested()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        requireBinding.e.setOnClickListener(::onInviteClick)
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentInviteFriendBinding =
        FragmentInviteFriendBinding::inflate

    override fun showLoadError(throwable: Throwable) {
        requireBinding.f.showException(throwable)
    }

    override fun showProgressDialog() {
        showProgress(getString(R.string.operation_in_progress))
    }

    override fun hideLoading() {
        requireBinding.f.showError()
    }

    override fun showLoading() {
        requireBinding.f.showProgress()
    }

    /**
     * Sets the host activity's result to RESULT_OK before finishing, so a caller that started it
     * for a result sees success.
     */
    fun finishWithSuccess() {
        requireActivity().setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showInviteSuccess(result: ProcessResult2) {
        val product = getString(R.string.product_name)
        val app = getString(R.string.app_name)

        // Product and app names both fill the message; the result listener ignores its arguments,
        // so any result finishes with success.
        VLSDialog.Builder(requireContext())
            .setTitle3(R.string.reward_invite_a_friend_title)
            .setMessage(getString(R.string.reward_invite_a_friend_message, product, app))
            .setPositiveButton(R.string.ok)
            .setResultListener { _, _ -> finishWithSuccess() }
            .create()
    }

    override fun showRewardInfo(reward: Reward, configuration: Configuration) {
        val what = getString(R.string.drawer_main_invite_friend)
        val rewardAmount = configuration.reward
        // The formatted description must contain what, since indexOf returns -1 otherwise and
        // setSpan rejects a negative start; only the first occurrence is bolded.
        val intro = SpannableString(getString(R.string.description_invite_friend, what, rewardAmount))
        var startAt = intro.indexOf(what)
        intro.setSpan(
            StyleSpan(Typeface.BOLD),
            startAt,
            startAt + what.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        requireBinding.d.text = intro

        val balance = reward.balance
        val balanceText = SpannableString(getString(R.string.you_have_points, balance))
        // Coloring runs from the first match of the balance digits to the end of the text: if the
        // formatted text were "You have 40 points" with balance 40, "40 points" would be colored.
        startAt = balanceText.indexOf(balance.toString())
        balanceText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)),
            startAt,
            balanceText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        requireBinding.g.text = balanceText
    }

    override fun hideInviteButton() {
        requireBinding.b.visibility = View.GONE
        requireBinding.e.isEnabled = false
    }

    override fun showCanBenefit() {
        with(requireBinding) {
            b.text = getString(R.string.you_can_benefit_from_the_service)
            b.isEnabled = true
            e.isEnabled = true
        }
    }

    /**
     * limit is shown in the message, and both b and e are disabled, the reverse of showCanBenefit,
     * which re-enables both.
     */
    override fun showInviteLimit(limit: Int) {
        with(requireBinding) {
            b.text = getString(R.string.you_can_not_invite, limit)
            b.isEnabled = false
            e.isEnabled = false
        }
    }

    override fun showNoValidSubscription() {
        requireBinding.b.text = getString(R.string.rewards_exception_no_valid_subscription)
        requireBinding.b.isEnabled = false
    }

    override fun showLockedAccount() {
        requireBinding.b.text = getString(R.string.rewards_exception_locked_account)
        requireBinding.b.isEnabled = false
    }
}
