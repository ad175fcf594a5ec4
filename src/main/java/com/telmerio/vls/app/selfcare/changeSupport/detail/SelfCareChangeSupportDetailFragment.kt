/*
 * A detail screen for one subscription period in the self-care change-card flow. The presenter
 * reports status through updateSubscriptionStatus, which picks one of four outcomes. It hides the
 * content, shows an order-in-progress message, shows the current card name highlighted next to a
 * button to the change-badge destination, or shows "-" when no card name can be found. The period
 * and offer it reads come from periodItem, which the base class holds.
 */
package com.telmerio.vls.app.selfcare.changeSupport.detail

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import com.telmerio.vls.databinding.FragmentSelfCareSubscriptionDetailBinding
import com.telmerio.vls.ljubljana.R
import app.bundle.navigateIfDestinationExists
import app.bundle.putComeFromSelfcare
import app.bundle.putOffer
import app.bundle.putSubscriptionPeriod
import app.ui.TextFormatter
import selfcare.subscription.SubscriptionDetailPresenter
import app.subscriptionchange.SubscriptionChangeView
import androidx.navigation.fragment.NavHostFragment
import app.selfcare2.SelfCare2FragmentInjector
import javax.inject.Inject

class SelfCareChangeSupportDetailFragment : SelfCareChangeSupportDetailBaseFragment(), SubscriptionChangeView {

    // Injects through this screen's own injector, which also fills the BaseFragment members.
    override fun injectMembers() = (generatedComponent() as SelfCare2FragmentInjector).inject(this)

    @Inject
    override lateinit var presenter: SubscriptionDetailPresenter

    override fun updateSubscriptionStatus(
        shouldHide: Boolean,
        subscriptionStatus: List<SubscriptionStatus>
    ) {
        // The current card name is found by matching the subscription's badgeId against the ids of
        // the offer's badges. If nothing matches or the name is null, the run block below runs
        // instead. For example, badgeId 3 with badges 1 and 2 leads to the "-" support text.
        periodItem.subscription.badgeId.let { id ->
            periodItem.offer.badges.find { it.id == id }?.name
        }?.let { currentCard ->
            if (shouldHide) {
                hideContent()
            } else {
                // A badge order in progress takes precedence over everything else. The header is
                // hidden, the message is shown, and no button listener is set in this branch.
                if (subscriptionStatus.any { it.value == SubscriptionStatus.Status.BADGE_ORDER_IN_PROGRESS }) {
                    binding.apply {
                        headerLayout.visibility = View.GONE
                        errorText.visibility = View.VISIBLE
                        errorText.text =
                            getString(R.string.selfcare_card_ordered_in_progress)
                    }
                } else {
                    binding.apply {
                        headerLayout.visibility = View.VISIBLE
                        errorText.visibility = View.GONE

                        // currentCard is formatted into the sentence, and the same currentCard
                        // value is then passed to the formatter so that it can style that name
                        // inside the sentence.
                        val subscriptionDetail = getString(
                            R.string.selfcare_current_card,
                            currentCard
                        )

                        description.setText(
                            with(TextFormatter) {
                                // applyBold works on the SpannableString first and applyColor
                                // receives its result, so both styles are stacked on one text.
                                // SPANNABLE keeps those spans when the text is set.
                                applyColor(applyBold(SpannableString(subscriptionDetail),
                                    subscriptionDetail,
                                    currentCard
                                ),
                                    subscriptionDetail,
                                    currentCard,
                                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                                )
                            },
                            TextView.BufferType.SPANNABLE
                        )

                        // The listener is set again on each call that reaches this branch,
                        // replacing the earlier one. It carries the offer, the period and the
                        // from-self-care flag as true to the change-badge destination.
                        subscriptionButton.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putOffer(periodItem.offer)
                            bundle.putSubscriptionPeriod(periodItem)
                            bundle.putComeFromSelfcare(true)

                            // Inside binding.apply, a plain this would mean the binding, so the
                            // fragment has to be named explicitly for findNavController.
                            navigateIfDestinationExists(
                                NavHostFragment.findNavController(this@SelfCareChangeSupportDetailFragment),
                                R.id.action_selfcare_change_support_detail_to_change_badge,
                                bundle
                            )
                        }
                    }
                }
            }
        } ?: run {
            hideContent()
            binding.subscriptionDetail.setSupportText("-")
        }
    }

    override val bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareSubscriptionDetailBinding
        get() = FragmentSelfCareSubscriptionDetailBinding::inflate
}
