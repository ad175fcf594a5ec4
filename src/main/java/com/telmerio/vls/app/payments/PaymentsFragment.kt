/*
 * Shows the account balance and the transactions of the last twelve months, grouped under month
 * headers. The presenter is bound in onCreate and started from onPresenterRestore only while
 * transactions are not loaded. It then drives the screen through the PaymentsView callbacks, which
 * switch two loading bars, one for the balance and one for the transactions, between progress,
 * content and error. The adapter is built once in onCreate and attached again each time a view is
 * created. Tapping a transaction opens its detail screen, and the trips button navigates to trips.
 */
package com.telmerio.vls.app.payments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import balance.Balance2 as AccountBalance
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.Section2 as Section
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.vls.app.payments.transaction.TransactionDetailActivity
import com.telmerio.vls.app.payments.transaction.TransactionListAdapter
import com.telmerio.vls.databinding.FragmentPaymentsBinding
import com.telmerio.vls.ljubljana.R
import app.config.AppSettings
import dates.isInMonth
import dates.isInYear
import app.format.Formatting
import javax.inject.Inject
import app.bundle.Navigator
import app.bundle.putTransaction
import decoration.ListDividerDecoration
import recycler.SectionSpec
import app.ui.binding.setVisibility

class PaymentsFragment : PaymentsBaseFragment<FragmentPaymentsBinding>(), PaymentsView {

    @Inject
    override lateinit var presenter: PaymentsPresenter

    @Inject
    lateinit var behavior: AppSettings

    private lateinit var adapterTransactions: TransactionListAdapter

    // Whether the transactions are loaded, kept in the base fragment's stopped flag.
    private var isTransactionsLoaded: Boolean
        get() = isStopped
        set(value) {
            isStopped = value
        }

    /**
     * Groups the transactions of one month, offset months before the current one. Offset 0 matches
     * this month through isInMonth(0). Offset 3 matches isInMonth(-3) and gets section key 33.
     */
    private class MonthSection(private val offset: Int) : SectionSpec<Transaction>() {
        override fun createSection(item: Transaction): Section {
            // Dates in the current year use the month pattern alone. Older ones add the year, so
            // the header stays unique when the twelve months span two years.
            val format = if (item.createdAt.isInYear(0)) {
                "MMMM"
            } else {
                "MMMM yyyy"
            }
            // Across offsets 0 to 11, the section keys run from 30 to 41.
            return Section(offset + 30, Formatting.Display.formatDate(item.createdAt, format))
        }

        override fun matches(item: Transaction): Boolean {
            return item.createdAt.isInMonth(-offset)
        }
    }

    private fun initAdapters() {
        adapterTransactions = TransactionListAdapter().apply {
            // Adds twelve specs with offsets 0 to 11: the current month and the eleven before it.
            repeat(12) {
                addSectionSpec(MonthSection(it))
            }
        }
        // The tapped transaction goes into the intent extras through putTransaction for the detail
        // activity.
        adapterTransactions.setOnItemClickListener { _, transaction, _ ->
            val intent = Intent(hostActivity, TransactionDetailActivity::class.java)
            intent.putTransaction(transaction)
            startActivity(intent)
        }
    }

    private fun initRecyclerView() {
        // Runs for each new view. A fresh RecyclerView gets one divider decoration and the
        // adapter, which already holds any loaded items.
        with(binding.recyclerViewTransactions) {
            setHasFixedSize(true)
            addItemDecoration(ListDividerDecoration(hostActivity))
            adapter = adapterTransactions
        }

        binding.buttonTrips.setOnClickListener(this::openTripsOnClick)
    }

    private fun openTripsOnClick(view: View) {
        // When the fragment is detached, context is null and the tap does nothing.
        context?.let {
            Navigator.navigateTo(it, R.id.nav_trips)
        }
    }

    override fun onPresenterRestore(bundle: Bundle?) {
        super.onPresenterRestore(bundle)
        // The presenter is started only when isTransactionsLoaded is false.
        if (!isTransactionsLoaded) {
            presenter.onStart()
        }
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentsBinding {
        return FragmentPaymentsBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdapters()

        // Bound in onCreate, so the presenter binding survives view recreation, like the adapter.
        bindLifecycle(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    /**
     * Setting the flag after the items stops later restores from restarting the presenter.
     */
    override fun showTransactions(payments: List<Transaction>) {
        adapterTransactions.setItems(payments)
        isTransactionsLoaded = true
        binding.loadingBarTransactions.showError()
    }

    override fun showBalance(balance: AccountBalance) {
        // With credit 5 and due 0, only the credit is shown. With credit 0 and due 0, showDue is
        // true and a zero due is shown. With credit 5 and due 2, both are shown.
        val showCredit = balance.credit > 0
        val showDue = balance.due > 0 || !showCredit

        if (showCredit) {
            binding.creditAmount.text = Formatting.Display.formatCurrency(balance.credit)
            // The credit description is filled in with the contract name from the injected
            // settings.
            binding.creditDescription.text = getString(R.string.payment_long_term_credit, behavior.contract.name)
        }

        if (showDue) {
            binding.dueAmount.text = Formatting.Display.formatCurrency(balance.due)
        }

        binding.creditLayout.setVisibility(showCredit)
        binding.dueLayout.setVisibility(showDue)
        binding.loadingBar.showError()
    }

    override fun showBalanceLoading() {
        binding.loadingBar.showProgress()
    }

    override fun showTransactionsLoading() {
        binding.loadingBarTransactions.showProgress()
    }

    override fun showBalanceError(error: Throwable) {
        // Goes to the base fragment's general error display as well as to the balance bar.
        showError(error)
        binding.loadingBar.showException(error)
    }
    override fun showTransactionsError(error: Throwable) {
        // Clearing the flag lets the next onPresenterRestore start the presenter again.
        isTransactionsLoaded = false
        binding.loadingBarTransactions.showException(error)
    }
}

// The binding's views, read through the nullable binding property; they exist from onCreateView to
// onDestroyView.
private val FragmentPaymentsBinding?.buttonTrips get() = this!!.buttonTrips
private val FragmentPaymentsBinding?.creditAmount get() = this!!.creditAmount
private val FragmentPaymentsBinding?.creditDescription get() = this!!.creditDescription
private val FragmentPaymentsBinding?.creditLayout get() = this!!.creditLayout
private val FragmentPaymentsBinding?.dueAmount get() = this!!.dueAmount
private val FragmentPaymentsBinding?.dueLayout get() = this!!.dueLayout
private val FragmentPaymentsBinding?.loadingBar get() = this!!.loadingBar
private val FragmentPaymentsBinding?.loadingBarTransactions get() = this!!.loadingBarTransactions
private val FragmentPaymentsBinding?.recyclerViewTransactions get() = this!!.recyclerViewTransactions
