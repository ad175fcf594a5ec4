/*
 * Shows the self-care renewal detail for one subscription period and reports the renewal outcome.
 * renderStatuses picks a message from the period's renewal details: either a not-renewable note
 * with the earliest renewal date, or an automatic-renewal note whose button opens a dialog to turn
 * automatic renewal off. Confirming that dialog passes the period to the presenter. onRenewStarted
 * moves to a loading destination, and onRenewFinished or showRenewError continue from there to the
 * final result screen through navigateToResult.
 */
package com.telmerio.vls.app.selfcare.subscription.renew.detail

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.FragmentSelfCareSubscriptionDetailBinding
import com.telmerio.vls.ljubljana.R
import app.dialogs.DeactivateAutomaticSubscriptionDialog
import app.bundle.navigateIfDestinationExists
import app.format.Formatting
import app.ui.TextFormatter
import subscription.renewal.RenewDetailPresenter
import subscription.renewal.RenewDetailView
import java.util.Calendar
import javax.inject.Inject

class SelfCareSubscriptionRenewDetailFragment: SubscriptionRenewDetailFragmentBase(), RenewDetailView {

    @Inject
    override lateinit var presenter: RenewDetailPresenter

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareSubscriptionDetailBinding
        get() = FragmentSelfCareSubscriptionDetailBinding::inflate

    override val titleResId: Int = R.string.selfcare_subscription_renew
    
    override fun onRenewStarted() {
        val bundle = Bundle()
        bundle.putString("ARG_LOADING_TITLE", getString(R.string.self_care_loading_default_title))
        bundle.putInt("ARG_LOADING_IMAGE", R.drawable.ic_search_solution)
        navigateIfDestinationExists(
            findNavController(),
            R.id.action_SelfCareSubscriptionRenewDetailFragment_to_loading,
            bundle
        )
    }

    override fun showRenewError(error: Throwable) {
        // The error itself is not shown. Failure maps to a negative response with the try-again
        // text and HAS_CRC_LINK set to true.
        navigateToResult(false, getString(R.string.selfcare_try_again), true)
    }

    override fun onRenewFinished() {
        navigateToResult(true, getString(R.string.selfcare_subscription_renew_success), false)
    }

    /**
     * Packs the outcome under the keys RESPONSE, TITLE_DISPLAY, TEXT_DISPLAY and HAS_CRC_LINK,
     * then follows the action that starts from the loading destination, the one onRenewStarted
     * navigates to.
     */
    private fun navigateToResult(result: Boolean, text: String, crc: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("RESPONSE", result)
        bundle.putInt("TITLE_DISPLAY", SelfCareQuestion.SUBSCRIPTION_RENEW.title)
        bundle.putString("TEXT_DISPLAY", text)
        bundle.putBoolean("HAS_CRC_LINK", crc)
        navigateIfDestinationExists(
            findNavController(),
            R.id.action_selfcare_loading_to_final,
            bundle
        )
    }

    private fun showDisableAutoRenewalDialog() {
        val subscription = periodItem.origin
        val dialog = DeactivateAutomaticSubscriptionDialog(
            requireAppCompatActivity(),
            subscription,
            false
        )
        // Only the OK action reaches the presenter; any other action is ignored here.
        dialog.setResultListener { action, _ ->
            if (action == VLSDialog.Action.OK) {
                presenter.onPeriodSelected(periodItem)
            }
        }
        dialog.show()
    }

    override fun renderStatuses(showList: Boolean, statuses: List<SubscriptionStatus>) {
        val subscription = periodItem.origin
        // Both flags must be explicitly false. A null renewalDetails, or isAutomatic false with
        // isRenewable true, matches neither this nor automatic and falls to the else branch.
        val notRenewable = subscription.renewalDetails?.isAutomatic == false && subscription.renewalDetails?.isRenewable == false
        val automatic = subscription.renewalDetails?.isAutomatic == true
        val text = when {
            notRenewable -> {
                val date = Formatting.Display.formatDate(subscription.validityEnd)
                // Earliest date from which the renewal becomes possible
                val nextValidFrom = subscription.validityEnd.let {
                    val cal = Calendar.getInstance()
                    cal.time = it
                    // Subtracts the offer's earlyPeriod in days. With validityEnd on day 40 of a
                    // year and earlyPeriod 10, the shown date is day 30, and Calendar.add carries
                    // into the previous year when the result falls before its first day.
                    cal.add(Calendar.DAY_OF_YEAR, -periodItem.offer.renewal.earlyPeriod)
                    Formatting.Display.formatDate(cal.time)
                }
                getString(R.string.selfcare_subscription_renew_not_allowed, date, nextValidFrom).let {
                    // The first applyBold result for date is passed into a second applyBold for
                    // nextValidFrom, so both values are marked within the same string.
                    TextFormatter.applyBold(TextFormatter.applyBold(SpannableString(it), it, date), it, nextValidFrom)
                }
            }
            automatic -> {
                val date = Formatting.Display.formatDate(subscription.validityEnd)
                getString(R.string.selfcare_subscription_renew_mode_automatic, date).let {
                    val colored = getString(R.string.selfcare_subscription_renew_mode_automatic_colored)
                    // Uses the same nesting for date and the colored phrase, then applyColor tints
                    // that phrase with colorPrimary.
                    TextFormatter.applyColor(
                        TextFormatter.applyBold(TextFormatter.applyBold(SpannableString(it), it, date), it, colored),
                        it,
                        colored,
                        ContextCompat.getColor(requireAppCompatActivity(), R.color.colorPrimary)
                    )
                }.also {
                    // The click listener is attached only in this branch, and the button is made
                    // visible only when automatic is true.
                    binding.subscriptionButton.setOnClickListener {
                        showDisableAutoRenewalDialog()
                    }
                }
            }
            else -> {
                // Reports a generic error and still renders an empty description with the header
                // shown.
                showGenericError()
                SpannableString("")
            }
        }

        with (binding) {
            headerLayout.visibility = View.VISIBLE
            questionText.visibility = View.GONE
            description.setText(text, TextView.BufferType.SPANNABLE)
            subscriptionButton.visibility = if (automatic) View.VISIBLE else View.GONE
            subscriptionButton.setText(R.string.selfcare_subscription_renew_change_tacit)
        }
    }

}
