/*
 * A list screen where the user picks which subscription's card to change during self-care. The
 * base fragment supplies the list and binding, and this class fills in the presenter, the row
 * click handling and the screen texts. A row tap and the presenter's onSubscriptionSelected
 * callback both open the detail destination with the chosen period in a bundle. Only the callback
 * sets shouldNavigateBack, which makes onStart pop this screen once the user returns from that
 * detail.
 */
package com.telmerio.vls.app.selfcare.changeSupport

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.vls.databinding.FragmentSelfCareSubscriptionListBinding
import com.telmerio.vls.ljubljana.R
import app.bundle.navigateIfDestinationExists
import app.bundle.putSubscriptionPeriod
import subscriptions.periods2.PeriodsPresenter
import app.subscriptions.change.SubscriptionChangeActions
import app.subscriptions.change.SubscriptionChangeView
import androidx.navigation.fragment.NavHostFragment
import app.subscriptions.change.SubscriptionChangeFragmentInjector
import javax.inject.Inject

class SelfCareChangeSupportFragment : SelfCareChangeSupportBaseFragment(), SubscriptionChangeView {

    // Injects through this screen's own injector, which also fills the BaseFragment members.
    override fun injectMembers() = (generatedComponent() as SubscriptionChangeFragmentInjector).inject(this)

    // PeriodsPresenter is bound to the terminate list in the shared fragment component, so this
    // screen takes its own change presenter.
    @Inject
    internal lateinit var changeActions: SubscriptionChangeActions

    /**
     * Each read returns changeActions, so reading it before injection throws because the field is
     * lateinit.
     */
    override val presenter: PeriodsPresenter
        get() = changeActions

    /**
     * Set to true only in onSubscriptionSelected and never cleared, so once it is set, every later
     * onStart of this instance pops the back stack.
     */
    private var shouldNavigateBack = false

    /**
     * A row tap opens the detail without setting shouldNavigateBack, so coming back from that
     * detail keeps this list on screen.
     */
    override val subscriptionClickListener: (View, PeriodItem, Int) -> Unit = { _, periodItem, _ ->
        navigateToDetail(periodItem)
    }

    /**
     * This is reached through SubscriptionChangeView. Unlike a row tap, it marks this screen to be
     * left when it starts again.
     */
    override fun onSubscriptionSelected(periodItem: PeriodItem) {
        shouldNavigateBack = true
        navigateToDetail(periodItem)
    }

    /**
     * The period goes into the bundle through putSubscriptionPeriod, and the navigation goes
     * through navigateIfDestinationExists with the current nav controller and the detail action
     * id.
     */
    private fun navigateToDetail(periodItem: PeriodItem) {
        val bundle = Bundle()
        bundle.putSubscriptionPeriod(periodItem)
        navigateIfDestinationExists(
            NavHostFragment.findNavController(this),
            R.id.action_selfcare_change_support_detail_to_detail,
            bundle
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This attaches changeActions, through the presenter getter, so changeActions must already
        // be injected by this point.
        attachPresenter(presenter, this)
    }

    override fun onStart() {
        super.onStart()

        // Leave this screen when coming back from a detail opened through onSubscriptionSelected
        if (shouldNavigateBack) NavHostFragment.findNavController(this).popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The three texts are set before super.onViewCreated, so any setup done in the base call
        // runs after they are filled in.
        binding.titleText.text = getString(R.string.selfcare_change_card)
        binding.descriptionText.text = getString(R.string.selfcare_change_card_subscriptions)
        binding.selectionText.text = getString(R.string.selfcare_select_subscription)

        super.onViewCreated(view, savedInstanceState)
    }

    override val bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareSubscriptionListBinding
        get() = FragmentSelfCareSubscriptionListBinding::inflate
}
