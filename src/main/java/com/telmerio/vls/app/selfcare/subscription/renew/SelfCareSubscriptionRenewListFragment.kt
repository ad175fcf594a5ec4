/*
 * Lists subscription periods for renewal in self-care and sends a selection either to the separate
 * subscription activity or to the renewal detail screen. A renewable period first navigates to a
 * loading destination, then a timer starts SubscribeActivity two seconds later. The awaitingReturn
 * and launchedSubscribe flags record that hand-off so onResume can unwind the back stack when the
 * user comes back. onCreate clears both flags, and onDestroy cancels the timer so a start that is
 * still pending is dropped.
 */
package com.telmerio.vls.app.selfcare.subscription.renew

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.vls.app.subscribe.SubscribeActivity
import com.telmerio.vls.databinding.FragmentSelfCareSubscriptionListBinding
import com.telmerio.vls.ljubljana.R
import app.bundle.navigateIfDestinationExists
import app.bundle.putComeFromSelfcareTrue
import app.bundle.putOffer
import app.bundle.putSubscriptionPeriod
import app.subscriptions.renew.RenewPresenter
import app.subscriptions.renew.RenewView
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class SelfCareSubscriptionRenewListFragment: SubscriptionRenewListFragmentBase(), RenewView {

    @Inject
    override lateinit var presenter: RenewPresenter

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareSubscriptionListBinding
        get() = FragmentSelfCareSubscriptionListBinding::inflate

    /**
     * Set before leaving for the renewal flow; onResume reads it once and clears it.
     */
    private var awaitingReturn = false

    /**
     * Only onPeriodItemSelected sets this. When it is true, onResume pops back to
     * selfCareListFragment instead of popping a single entry.
     */
    private var launchedSubscribe = false

    /**
     * Created on the first renewable selection and reused for later ones until onDestroy cancels
     * it and sets it back to null.
     */
    private var renewalTimer: Timer? = null

    /**
     * List clicks go straight to openRenewalFlow without setting either flag, unlike
     * onPeriodItemSelected.
     */
    private val subscriptionClickListener: (View, PeriodItem, Int) -> Unit = { _, periodItem, _ ->
        openRenewalFlow(periodItem)
    }

    override val itemClickListener: (View, PeriodItem, Int) -> Unit
        get() = subscriptionClickListener

    /**
     * Both flags are set before branching, so even the non-renewable path ends with onResume
     * popping to selfCareListFragment once this fragment resumes again.
     */
    override fun onPeriodItemSelected(periodItem: PeriodItem) {
        awaitingReturn = true
        launchedSubscribe = true
        openRenewalFlow(periodItem)
    }

    private fun openRenewalFlow(periodItem: PeriodItem) {
        val renewal = periodItem.origin.renewalDetails
        // A null renewalDetails counts as not renewable and takes the detail-screen path.
        if (renewal?.isRenewable == true) {
            val bundle = Bundle()
            bundle.putString("ARG_LOADING_TITLE", getString(R.string.selfcare_subscription_renew_subscription_loading))
            navigateIfDestinationExists(
                findNavController(),
                R.id.action_SelfCareSubscriptionRenewDetailFragment_to_loading,
                bundle
            )
            // Show the loading screen for a moment before opening the subscription flow
            (renewalTimer ?: Timer().also { renewalTimer = it }).schedule(
                object: TimerTask() {
                    override fun run() {
                        // Set again inside the task because the list-click path reaches here with
                        // the flag still false.
                        awaitingReturn = true
                        val intent = Intent(requireAppCompatActivity(), SubscribeActivity::class.java).apply {
                            putOffer(periodItem.offer)
                            putSubscriptionPeriod(periodItem)
                            putComeFromSelfcareTrue()
                        }
                        startActivity(intent)
                    }
                }, 2_000
            )
        } else {
            // Non-renewable periods go to the detail screen, which receives the period through the
            // bundle.
            val bundle = Bundle()
            bundle.putSubscriptionPeriod(periodItem)
            navigateIfDestinationExists(
                findNavController(),
                R.id.action_SelfCareSubscriptionRenewFragment_to_RenewDetail,
                bundle
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindLifecycle(presenter, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        awaitingReturn = false
        launchedSubscribe = false
    }

    override fun onDestroy() {
        // Cancelling drops a scheduled start of SubscribeActivity that has not run yet.
        renewalTimer?.cancel()
        renewalTimer = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Coming back from the subscription flow: leave the renewal screens
        if (awaitingReturn) {
            awaitingReturn = false
            if (launchedSubscribe) {
                launchedSubscribe = false
                findNavController().popBackStack(R.id.selfCareListFragment, false)
            } else {
                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with (binding) {
            titleText.text = getString(R.string.selfcare_subscription_renew)
            descriptionText.text = getString(R.string.selfcare_subscription_renew_list)
            selectionText.text = getString(R.string.selfcare_subscription_renew_selection_title)
        }

        super.onViewCreated(view, savedInstanceState)
    }

}
