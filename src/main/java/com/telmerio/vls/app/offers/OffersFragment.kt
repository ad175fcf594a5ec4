/*
 * Shows a pickable list of offers and turns a chosen offer into a launch of the subscription
 * screen or a redirect into the main screen. Offers come either from the initial offer's migration
 * list (group mode) or from the presenter through reloadOffers. The OffersView callbacks
 * showAlerts, setLoadingVisible and setEligibilityVisible only set flags, and
 * startSubscribeActivity reads those flags to pick its route, so their values matter at the moment
 * an offer is chosen. isStopped records that a list was shown and lets onViewCreated skip
 * reloading for an unchanged subscription.
 */
package com.telmerio.vls.app.offers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.account.EligibilityDetails
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import app.bundle.getComeFromSelfcare
import app.bundle.groupOffers
import app.bundle.getOffer
import app.bundle.refreshListOffer
import app.bundle.getSubscriptionPeriod
import app.bundle.getUseMigrationOffer
import app.bundle.Navigator
import app.bundle.putComeFromSelfcareTrue
import app.bundle.putOffer
import app.bundle.putSubscriptionPeriod
import app.bundle.putUseMigrationOffer
import app.offers.ui.OffersAdapter
import app.offers.ui.OffersView
import app.offers.ui.SubscriptionView
import com.telmerio.vls.app.subscribe.RenewalOffersActivity
import com.telmerio.vls.app.subscribe.SubscribeActivity
import app.ui.AnalyticsTracker
import com.telmerio.vls.databinding.FragmentOffersBinding
import com.telmerio.vls.ljubljana.R
import javax.inject.Inject

class OffersFragment : OffersFragmentBase<FragmentOffersBinding>(), OffersView {
    private var locked: Boolean = false

    @Inject
    override lateinit var presenter: SubscriptionView

    private lateinit var adapter: OffersAdapter
    private var periodItem: PeriodItem? = null
    private var initialOffer: Offer? = null
    private var groupMode: Boolean = false
    /**
     * The offer waiting to be subscribed. It survives a reload so showOffers can reselect and
     * retry it, and it is cleared once the subscribe screen starts.
     */
    private var pendingOffer: Offer? = null
    private var grouping: Grouping? = null
    private var accountLocked: Boolean = false
    /**
     * Set through setLoadingVisible. When true, a chosen offer opens the subscribe screen whatever
     * its eligibility.
     */
    private var paymentRejected: Boolean = false
    /**
     * When false, choosing an offer leads to the home screen instead.
     */
    private var eligibilityVisible: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindLifecycle(presenter, this)
        // The grouping is read from the host activity's intent, not from fragment arguments, so it
        // matches the group the activity uses for its title.
        val intent = requireAppCompatActivity().intent
        grouping = intent.groupOffers

        createAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before initWidgets, which preselects initialOffer in the adapter.
        readArguments()
        initWidgets()

        if (!isStopped) {
            reloadOffers()
        }
    }

    override fun isReady(): Boolean {
        return locked
    }

    private fun createAdapter() {
        adapter = OffersAdapter()
    }

    private fun readArguments() {
        val newPeriodItem = arguments?.getSubscriptionPeriod()
        // isStopped stays true only when a list was already shown for the same subscription id.
        // For example, shown for A and the arguments still say A gives true and no reload; the
        // arguments now say B gives false. Two null periods also compare equal.
        isStopped = if (isStopped) {
            newPeriodItem?.subscription?.displayableId == this.periodItem?.subscription?.displayableId
        } else {
            false
        }
        periodItem = newPeriodItem

        initialOffer = arguments?.getOffer()
        groupMode = arguments?.getUseMigrationOffer() ?: false
    }

    private fun initWidgets() {
        adapter.setSelectedOffer(initialOffer)
        requireBinding().offersPicker.setAdapter(adapter)
        requireBinding().offersPicker.setOnOfferSelectedListener { _, offer, _ ->
            startSubscribeActivity(offer)
        }
    }

    private fun startSubscribeActivity(offer: Offer?) {
        // A null offer keeps any earlier pendingOffer, so showOffers can retry the offer
        // remembered before a reload.
        if (offer != null) {
            pendingOffer = offer
        }
        if (accountLocked) {
            VLSDialog
                    .Builder(requireAppCompatActivity())
                    .setMessage(R.string.locked_account)
                    .setPositiveButton(R.string.regularize)
                    .setResultListener { action, _ ->
                        if (action == VLSDialog.Action.OK) {
                            requireAppCompatActivity().navigateToTab(R.id.nav_account)
                        }
                    }
                    .create()
        }
        when {
            // Branches are tried in order: without eligibility the user goes home; a rejected
            // payment, or an offer whose eligibility is unknown or ELIGIBLE, opens the subscribe
            // screen; anything else goes to the no-offers tab. A null pendingOffer also passes !=
            // false.
            !eligibilityVisible -> requireAppCompatActivity().navigateToHome()
            paymentRejected || pendingOffer?.isAvailable != false -> {
                requireAppCompatActivity().let {
                    // 10016: subscription screen, its result is handled in onActivityResult
                    startActivityForResult(Intent(it, SubscribeActivity::class.java).apply {
                        putOffer(pendingOffer)
                        // The migration and selfcare flags are copied from this fragment's
                        // arguments, not from groupMode, so the subscribe screen sees the same
                        // launch context.
                        if (arguments?.getUseMigrationOffer() == true) {
                            putUseMigrationOffer()
                        }
                        if (arguments?.getComeFromSelfcare() == true) {
                            putComeFromSelfcareTrue()
                        }
                        periodItem?.let {
                            putSubscriptionPeriod(it)
                        }
                    }, 10016)

                    // A renewal host is closed as soon as the subscribe screen is launched.
                    if (it is RenewalOffersActivity) {
                        it.finish()
                    }
                    // Cleared so that a later showOffers does not reopen the screen for the same
                    // offer.
                    pendingOffer = null
                }
            }
            else -> requireAppCompatActivity().navigateToNoOffers()
        }
    }

    fun reloadOffers() {
        // Group mode makes no request. It shows the initial offer's migration targets directly, or
        // an empty list when there is no initial offer.
        if (groupMode) {
            showOffers(initialOffer?.offers ?: emptyList())
        } else {
            // Otherwise the presenter is asked for offers of the current subscription and group;
            // either may be null.
            presenter.loadOffers(periodItem?.subscription, grouping?.id)
        }
    }

    override fun attachPresenter() {
        AnalyticsTracker.trackEvent(getTracker(), "Visite", "Page", "Offers")
    }

    override fun showOffers(data: List<Offer>) {
        adapter.setItems(data)
        // Marks a list as shown, which readArguments uses to skip a reload for the same
        // subscription. showError resets it.
        isStopped = true
        requireBinding().offersPicker.reset()

        // Without a subscription period and outside group mode, a remembered offer is reselected
        // by id and retried. Otherwise the loading bar receives whether the list is empty.
        if (periodItem == null && !groupMode) {
            if (pendingOffer != null) {
                val index = data.indexOfFirst { p -> p.id == pendingOffer!!.id }
                if (index != -1) {
                    requireBinding().offersPicker.selectPosition(index)
                }
                startSubscribeActivity(pendingOffer)
                requireBinding().loadingBar.showError()
            } else {
                requireBinding().loadingBar.showError(data.isEmpty())
            }
        } else {
            // With a period or in group mode, a single offer is chosen automatically, so a
            // migration group of one goes straight to subscription. An empty list inside a renewal
            // host switches that host to its fallback view.
            if (data.size == 1) {
                startSubscribeActivity(data.first())
            } else {
                requireAppCompatActivity().let {
                    if (data.isEmpty() && it is RenewalOffersActivity) {
                        it.showFallbackView()
                    }
                }
                requireBinding().loadingBar.showError()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled subscribe result that carries the refresh flag reloads the list here.
        if (requestCode == 10016 && resultCode == Activity.RESULT_CANCELED && data != null) {
            if (data.refreshListOffer) {
                reloadOffers()
            }
        }
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentOffersBinding {
        return FragmentOffersBinding::inflate
    }

    override fun showAlerts(alerts: List<Alert>) {
        // Only the status with the lowest ordinal counts. If any alert's status comes earlier in
        // the enum than both rejection statuses, accountLocked stays false. An empty list gives
        // null and also false.
        val status = alerts.minByOrNull { it.status.ordinal }?.status
        accountLocked = status == Alert.Status.PAYMENT_REJECTED
                || status == Alert.Status.POST_PAYMENT_REJECTED
    }

    override fun setLoadingVisible(visible: Boolean) {
        paymentRejected = visible
    }

    override fun setEligibilityVisible(visible: Boolean) {
        eligibilityVisible = visible
    }

    override fun showOffersLoading() {
        requireBinding().loadingBar.showProgress()
    }

    override fun showError(throwable: Throwable) {
        // Clearing isStopped makes the next onViewCreated reload instead of keeping a failed list.
        isStopped = false
        requireBinding().loadingBar.showException(throwable)

        // The message falls back to a generic title when the throwable has none. Retry calls
        // reloadOffers, which in group mode simply redisplays the migration list.
        Snackbar.make(
                requireBinding().content,
                throwable.message
                        ?: getString(R.string.error_title),
                Snackbar.LENGTH_LONG
        ).apply {
            view.setBackgroundColor(
                    ContextCompat.getColor(
                            requireAppCompatActivity(),
                            R.color.colorBackground
                    )
            )
        }.setAction(R.string.retry) { reloadOffers() }.show()
    }
}

// Where the offer list leads: the main screen's tabs stand for home, the account and "no offers".
private fun Activity.navigateToHome() = Navigator.openMain(this)
private fun Activity.navigateToTab(navigationItem: Int) = Navigator.openMainTab(this, navigationItem)
private fun Activity.navigateToNoOffers() = Navigator.navigateTo(this, R.id.nav_offers)

// An offer may be chosen while its eligibility is unknown or ELIGIBLE.
private val Offer.isAvailable get() = eligibilityDetails.let { it == null || it == EligibilityDetails.ELIGIBLE }

// A migration group lists the offers the initial offer migrates to.
private val Offer.offers get() = offersMigration

/**
 * Gives showSubscription a load-oriented name for reloadOffers; the subscription and group id are
 * passed through unchanged.
 */
private fun SubscriptionView.loadOffers(subscription: Subscription?, groupId: Long?) = showSubscription(subscription, groupId)
