/*
 * Runs the account tab: a list of fixed entries under an alert banner, both built in code, with
 * taps routed to other activities or to presenter calls. The presenter reports back through the
 * AccountView callbacks. Each callback that changes the account, the reward, the currency
 * visibility or the contract flag stores the value and calls showItems, which rebuilds the whole
 * list from those four fields. Loading starts in onPresenterRestore and runs again on each onStart
 * once an account id is known.
 */
package com.telmerio.vls.app.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.account4.AccountAdapter
import app.account4.AccountItem
import app.account4.AccountPresenter
import app.account4.AccountView
import app.bundle.putAccount
import app.bundle.putReward
import app.bundle.putSubscriptionPeriod
import app.bundle.showUnsubscribePage
import app.profile.ProfilePreferencesFragment
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import app.ui.binding.setVisibility
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.model.account.AlertPageRedirection
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import com.telmerio.vls.app.account.changeMail.ChangeMailActivity
import com.telmerio.vls.app.account.delete.DeleteAccountActivity
import com.telmerio.vls.app.account.edit.AccountEditActivity
import com.telmerio.vls.app.account.favorite.FavoritesStationsActivity
import com.telmerio.vls.app.account.sponsorship.SponsorshipActivity
import com.telmerio.vls.app.news.NewsActivity
import com.telmerio.vls.app.payments.PaymentsActivity
import com.telmerio.vls.app.reward.invite.InviteFriendActivity
import com.telmerio.vls.app.statistics.StatisticsActivity
import com.telmerio.vls.app.subscriptions.SubscriptionsActivity
import com.telmerio.vls.app.subscriptions.details.SubscriptionActivity
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.alert.AlertView
import java.util.UUID
import javax.inject.Inject

/**
 * The account tab: the account's alert over a list of entries to the account's screens.
 */
class AccountFragment : AccountBaseFragment<AccountFragment.AccountScreen>(), AccountView {

    /**
     * Injected, then tied to this fragment's lifecycle in onAttach, before any view exists.
     */
    @Inject
    override lateinit var presenter: AccountPresenter

    /**
     * The tab's views, built in code: an alert banner over the list of entries.
     */
    class AccountScreen(context: Context) : ViewBinding {
        /**
         * Hidden until showAlerts receives a non-empty list.
         */
        val alertView = AlertView(context, null).apply { setVisibility(false) }
        /**
         * A vertical list; its adapter is attached in onViewCreated.
         */
        val listView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        /**
         * The alert sits on top at its own height, and the list fills the rest.
         */
        private val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(alertView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(listView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }

        /**
         * The LinearLayout holding both views, returned as the binding root.
         */
        override fun getRoot(): LinearLayout = root
    }

    /**
     * One adapter for the whole life of the fragment, so the click listener set once in onAttach
     * stays in place when the view is created again.
     */
    private val accountAdapter = AccountAdapter()

    /**
     * Null until showAccount, and cleared by clearAccountData. It gates showPreferences and
     * supplies the profile and mail subtitles.
     */
    private var account: Account? = null
    /**
     * The latest reward. Its balance shows only while currencyVisible and rewardsEnabled are both
     * true.
     */
    private var reward: Reward? = null
    /**
     * Set by setCurrencyVisible; while false, the rewards entry shows no balance.
     */
    private var currencyVisible = false
    /**
     * Set by showContract and cleared by showNoContract; it adds or drops the rewards entry.
     */
    private var rewardsEnabled = false

    /**
     * The parent and the attach flag are ignored: the views are built from the inflater's context
     * rather than inflated from a layout.
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> AccountScreen =
        { inflater, _, _ -> AccountScreen(inflater.context) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Ties the presenter to this fragment's lifecycle through the base class.
        bindLifecycle(presenter, this)
        // Every tap goes to onItemClicked; the position and the view are ignored.
        accountAdapter.setOnItemClickListener { _, item, _ -> onItemClicked(item) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Connects the new view to the shared adapter and to the alert's redirection callback.
        val screen = requireBinding()
        screen.listView.adapter = accountAdapter
        // The banner reports the chosen redirection and, for subscription alerts, a subscription
        // id.
        screen.alertView.setOnChoiceChangedListener { action: AlertPageRedirection, subscriptionId: UUID? ->
            onAlertClicked(action, subscriptionId)
        }
        // Fills the list at once from the stored fields, before the presenter answers, so a
        // recreated view still shows the known account.
        showItems()
    }

    /**
     * The account needs a signed-in user: a signed-out one is sent to sign in, as on the trips tab.
     */
    override fun isReady(): Boolean = true

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        super.onPresenterRestore(savedInstanceState)
        // Starts the presenter, then asks for the currency setting that gates the rewards balance.
        presenter.onStart()
        presenter.loadCurrency()
        // The unsubscribe link opens this tab with its page.
        if (requireActivity().intent.showUnsubscribePage) {
            // The extra is removed from the activity's intent before the dialog opens, so the
            // request is handled once.
            requireActivity().intent.removeExtra("EXTRA_SHOW_UNSUBSCRIBE_PAGE")
            showUnsubscribePage()
        }
    }

    /** Back from another screen (an invitation, …), the tab shows the account as the backend holds it now. */
    override fun onStart() {
        super.onStart()
        // Both an attached fragment and a known account id are needed; with no id, the load is
        // skipped.
        if (isAttached() && accountManager.id != null) presenter.loadAccount()
    }

    /**
     * Rebuilds every entry from account, reward, currencyVisible and rewardsEnabled, then gives
     * the new list to the adapter.
     */
    private fun showItems() {
        // The profile entry shows the full name, else the email. With no account, the profile and
        // mail subtitles are both null.
        val items = mutableListOf(
            AccountItem(ITEM_PROFILE, R.drawable.ic_profile_mr, R.string.account_item_profile, account?.let { it.fullName ?: it.email }),
            AccountItem(ITEM_CHANGE_MAIL, R.drawable.ic_popin_of_request, R.string.account_item_change_mail, account?.email),
            AccountItem(ITEM_PREFERENCES, R.drawable.ic_menu_more, R.string.account_item_preferences),
            AccountItem(ITEM_SUBSCRIPTIONS, R.drawable.ic_cb, R.string.nav_item_subscriptions),
            AccountItem(ITEM_PAYMENTS, R.drawable.ic_cb, R.string.title_activity_payment),
            AccountItem(ITEM_FAVORITES, R.drawable.ic_favorite_plus, R.string.account_item_favorites),
            AccountItem(ITEM_STATISTICS, R.drawable.ic_chrono_blanc, R.string.account_item_statistics),
            AccountItem(ITEM_SPONSORSHIP, R.drawable.ic_badge_reward, R.string.account_item_sponsorship),
            AccountItem(ITEM_NEWS, R.drawable.ic_menu_more, R.string.account_item_news),
            AccountItem(ITEM_SIGN_OUT, R.drawable.ic_profile_disconnected, R.string.account_item_sign_out),
            AccountItem(ITEM_UNSUBSCRIBE, R.drawable.ic_not_valid, R.string.selfcare_question_unsubscribe_account),
            AccountItem(ITEM_DELETE, R.drawable.ic_not_valid, R.string.account_item_delete)
        )
        // Rewards exist only on contracts that have them; the balance shows with the currency.
        if (rewardsEnabled) {
            // Example: with currencyVisible true and a balance of 120, the subtitle is the
            // formatted string with 120. With currencyVisible false or no reward, it is null.
            val balance = reward?.takeIf { currencyVisible }?.let {
                getString(R.string.account_rewards_balance, it.balance)
            }
            // Appended after the delete entry, so when rewards are enabled it is the last row.
            items.add(AccountItem(ITEM_REWARDS, R.drawable.ic_badge_reward, R.string.account_item_rewards, balance))
        }
        accountAdapter.setItems(items)
    }

    private fun onItemClicked(item: AccountItem) {
        // Entries that have a screen map to an activity class. Sign-out, unsubscribe and
        // preferences fall to null and are handled below; any other id does nothing.
        val target = when (item.id) {
            ITEM_PROFILE -> AccountEditActivity::class.java
            ITEM_CHANGE_MAIL -> ChangeMailActivity::class.java
            ITEM_SPONSORSHIP -> SponsorshipActivity::class.java
            ITEM_SUBSCRIPTIONS -> SubscriptionsActivity::class.java
            ITEM_PAYMENTS -> PaymentsActivity::class.java
            ITEM_FAVORITES -> FavoritesStationsActivity::class.java
            ITEM_STATISTICS -> StatisticsActivity::class.java
            ITEM_NEWS -> NewsActivity::class.java
            ITEM_REWARDS -> InviteFriendActivity::class.java
            ITEM_DELETE -> DeleteAccountActivity::class.java
            else -> null
        }
        if (target != null) {
            // Opened with a bare Intent, with no extras.
            startActivity(Intent(requireContext(), target))
        } else if (item.id == ITEM_SIGN_OUT) {
            // Sign-out runs through the presenter; showUnregistering and showSignedOut show and
            // end its loading state.
            presenter.unregisterDevice()
        } else if (item.id == ITEM_UNSUBSCRIBE) {
            showUnsubscribePage()
        } else if (item.id == ITEM_PREFERENCES) {
            showPreferences()
        }
    }

    /** The account's preferences (opt-ins, notifications, bonus), once the account is loaded; their changes come back here. */
    private fun showPreferences() {
        // Does nothing until an account has been loaded.
        val account = account ?: return
        ProfilePreferencesFragment().apply {
            // The reward is passed even when it is still null.
            arguments = Bundle().apply { putAccount(account); putReward(reward) }
            // showAccount and showReward store the returned values and rebuild the list.
            setCallbacks(this@AccountFragment::showAccount, this@AccountFragment::showReward)
        }.show(childFragmentManager, ProfilePreferencesFragment::class.java.simpleName)
    }

    /** Asks before closing the account: OK unsubscribes it. */
    private fun showUnsubscribePage() {
        // Builds a confirmation dialog. Only OK calls unsubscribeAccount; cancel does nothing.
        VLSDialog.Builder(requireContext())
            .setTitle(R.string.selfcare_question_unsubscribe_account)
            .setMessage(R.string.account_unsubscribe_message)
            .setNegativeButton(R.string.cancel)
            .setPositiveButton(R.string.ok)
            .setResultListener { action, _ -> if (action == VLSDialog.Action.OK) presenter.unsubscribeAccount() }
            .create()
    }

    /**
     * A subscription alert opens that subscription once its period is loaded (see showPeriod).
     */
    private fun onAlertClicked(action: AlertPageRedirection, subscriptionId: UUID?) {
        when (action) {
            // The id may be null and is passed on as it is.
            AlertPageRedirection.RESUBSCRIPTIONS -> presenter.loadSubscription(subscriptionId)
            AlertPageRedirection.SUBSCRIPTIONS -> startActivity(Intent(requireContext(), SubscriptionsActivity::class.java))
            // Payment alerts and card alerts both open the payments screen.
            AlertPageRedirection.PAYMENTS,
            AlertPageRedirection.CREDIT_CARD -> startActivity(Intent(requireContext(), PaymentsActivity::class.java))
        }
    }

    override fun resetContent() {
        // Hides the banner but, unlike clearAccountData, keeps the stored fields, then rebuilds
        // the list from them.
        requireBinding().alertView.hide()
        showItems()
    }

    override fun showAccount(account: Account) {
        // Stored for showPreferences and the subtitles, then the list is rebuilt.
        this.account = account
        showItems()
    }

    /**
     * The banner shows the first alert; none hides it.
     */
    override fun showAlerts(alerts: List<Alert>?) {
        val alertView = requireBinding().alertView
        // Example: for [a, b] the banner shows a; a null or empty list hides it.
        alerts?.firstOrNull()?.let(alertView::showAlert) ?: alertView.hide()
    }

    override fun showPeriod(period: PeriodItem) {
        // Opens the subscription screen with the loaded period in its extras.
        startActivity(Intent(requireContext(), SubscriptionActivity::class.java).apply {
            putSubscriptionPeriod(period)
        })
    }

    override fun showSubscriptionError() {
        // A single generic loading-error toast.
        Toast.makeText(requireContext(), R.string.loading_error, Toast.LENGTH_LONG).show()
    }

    override fun setCurrencyVisible(visible: Boolean) {
        // Rebuilds the list so the rewards balance appears or disappears at once.
        currencyVisible = visible
        showItems()
    }

    override fun showReward(reward: Reward) {
        // Replaces the stored reward, whether it comes from the presenter or from the preferences
        // dialog.
        this.reward = reward
        showItems()
    }

    override fun showUnregistering() {
        // Shows the base loading state, which showSignedOut hides.
        showLoading()
    }

    override fun showUnsubscribed() {
        // Only a toast; the list and the stored account stay as they are.
        Toast.makeText(requireContext(), R.string.selfcare_unsubscribe_success, Toast.LENGTH_LONG).show()
    }

    override fun showNoContract() {
        // Without a contract, the rewards entry is dropped from the list.
        rewardsEnabled = false
        showItems()
    }

    override fun showContract() {
        // With a contract, the rewards entry is added at the end of the list.
        rewardsEnabled = true
        showItems()
    }

    override fun showSignedOut() {
        // Ends the loading started by showUnregistering before showing the toast.
        hideProgress()
        Toast.makeText(requireContext(), R.string.account_signed_out, Toast.LENGTH_LONG).show()
    }

    override fun showLogin() {
        // Hands sign-in to the account manager, with this fragment as host.
        accountManager.showSignInUI(this)
    }

    override fun showLoadError(throwable: Throwable) {
        // Shown through the base fragment's error display.
        showErrorMessage(throwable)
    }

    override fun clearAccountData() {
        // Drops the account and the reward but keeps the currency and contract flags, so the
        // rewards entry can remain with no balance.
        account = null
        reward = null
        showItems()
    }

    /**
     * Entry ids: unique Longs that onItemClicked matches against item.id.
     */
    companion object {
        // Also the order of the entries.
        private const val ITEM_PROFILE = 1L
        private const val ITEM_CHANGE_MAIL = 2L
        private const val ITEM_PREFERENCES = 3L
        private const val ITEM_SUBSCRIPTIONS = 4L
        private const val ITEM_PAYMENTS = 5L
        private const val ITEM_FAVORITES = 6L
        private const val ITEM_STATISTICS = 7L
        private const val ITEM_REWARDS = 8L
        private const val ITEM_SPONSORSHIP = 9L
        private const val ITEM_NEWS = 10L
        private const val ITEM_SIGN_OUT = 11L
        private const val ITEM_UNSUBSCRIBE = 12L
        private const val ITEM_DELETE = 13L
    }
}
