/*
 * Shows one subscription period and leaves rendering of the status list to subclasses. The period
 * is read from the fragment arguments and sent to the presenter once the view is created. Each
 * presenter result or error then goes through updateState, which stores the period, lets the
 * subclass render statuses and refreshes the period card.
 */
package selfcare.subscription

import android.os.Bundle
import android.view.View
import app.bundle.getSubscriptionPeriod
import app.selfcare.base.SelfCareBaseFragment
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import com.telmerio.vls.databinding.FragmentSelfCareSubscriptionDetailBinding
import com.telmerio.vls.ljubljana.R

/**
 * Base screen displaying the detail of a subscription period
 */
abstract class SubscriptionDetailFragment :
    SelfCareBaseFragment<FragmentSelfCareSubscriptionDetailBinding>(), SubscriptionDetailView {

    /**
     * Must hold a value before onViewCreated or showError reads it, because reading an unset
     * lateinit property throws.
     */
    protected lateinit var periodItem: PeriodItem

    protected open val titleResId: Int = R.string.selfcare_change_card

    abstract override val presenter: SubscriptionDetailPresenter

    private fun bindTitle() {
        binding.titleText.setText(titleResId)
    }

    /**
     * The subclass renders first, then the card is bound, both using the period just stored.
     */
    private fun updateState(selectableStates: List<SubscriptionStatus>, periodItem: PeriodItem, showErrorMessage: Boolean) {
        this.periodItem = periodItem

        // Let the subclass render the selectable statuses
        renderStatuses(showErrorMessage, selectableStates)

        // Show the subscription
        binding.subscriptionDetail.bindPeriod(this.periodItem)
    }

    override fun showPeriod(selectableStates: List<SubscriptionStatus>, period: PeriodItem) {
        updateState(selectableStates, period, false)
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        // Missing arguments or a missing period leave periodItem as it was.
        val period = arguments?.getSubscriptionPeriod()
        if (null != period) {
            this.periodItem = period
        }
    }

    override fun showError(t: Throwable) {
        super.showError(t)
        // Keeps the current period but clears the statuses and asks the subclass to show its error
        // message.
        updateState(emptyList(), periodItem, true)
    }

    /**
     * Find the subscription period with the latest validity start, or the item's own period
     */
    protected fun findLatestPeriod(): SubscriptionPeriod {
        // When the subscription has no periods, the item's origin period is returned.
        return periodItem.subscription.periods.maxByOrNull { it.validityStart }
            ?: periodItem.origin
    }

    protected fun showGenericError() {
        binding.apply {
            headerLayout.visibility = View.GONE
            errorText.visibility = View.VISIBLE
            errorText.text = getString(R.string.accounts_exception_generic)
        }
    }

    fun addContentView(view: View) {
        binding.customFooter.addView(view)
    }

    protected abstract fun renderStatuses(showErrorMessage: Boolean, selectableStates: List<SubscriptionStatus>)

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTitle()
        presenter.bindPeriod(this.periodItem)
    }
}
