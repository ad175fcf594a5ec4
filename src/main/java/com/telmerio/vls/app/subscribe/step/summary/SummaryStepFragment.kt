/*
 * Fills the subscription summary card with an offer and a period that starts now and ends after
 * the offer's duration.
 */
package com.telmerio.vls.app.subscribe.step.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.PaymentFrequency
import com.telmerio.vls.databinding.FragmentSummaryStepBinding
import java.util.Calendar

class SummaryStepFragment : SummaryStepFragmentBase<FragmentSummaryStepBinding>() {

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSummaryStepBinding {
        return FragmentSummaryStepBinding::inflate
    }

    /**
     * Example: a MONTHLY offer with duration 3 ends three calendar months from now. Any other
     * frequency with duration 30 ends 30 days from now. A null duration becomes 0, so the end
     * equals the start.
     */
    fun showSummary(offer: Offer) {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()

        val duration = offer.duration ?: 0

        // Monthly offers count their duration in months, the others in days
        end.add(
            when (offer.paymentFrequency) {
                PaymentFrequency.MONTHLY -> Calendar.MONTH
                else -> Calendar.DAY_OF_MONTH
            },
            duration
        )

        // The card is bound before being made visible, and invalidate asks for a redraw with the
        // new values.
        binding.run {
            cardSubscriptionDetail.bindOffer(offer, start.time, end.time)
            cardSubscriptionDetail.visibility = View.VISIBLE
            cardSubscriptionDetail.invalidate()
        }
    }
}

// The binding's views, read through the nullable binding property; they exist from onCreateView to
// onDestroyView.
private val FragmentSummaryStepBinding?.cardSubscriptionDetail get() = this!!.cardSubscriptionDetail
