/*
 * Screen showing one payment transaction: amount, date, status, its sales lines and the related
 * offer. The transaction first comes from the launching intent, then the presenter reloads it by
 * id and pushes the result back through showTransaction, which rebinds the views and the menu. The
 * menu offers either a proof download or, for a rejected transaction that has a regulation id, the
 * regularization screen. The menu items and mTransaction are lateinit, so showTransaction relies
 * on the menu having been created and the intent having been read.
 */
package com.telmerio.vls.app.payments.transaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import app.bundle.Navigator
import app.bundle.transaction
import app.bundle.putTransaction
import app.format.Formatting
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.vls.app.payments.PaymentStatusMapper
import com.telmerio.vls.app.payments.SalesAdapter
import com.telmerio.vls.app.payments.regularize.RegularizeActivity
import com.telmerio.vls.databinding.ActivityTransactionDetailBinding
import com.telmerio.vls.ljubljana.R
import decoration.DividerItemDecoration
import app.util2.FileSaver
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import javax.inject.Inject

class TransactionDetailActivity : InjectableTransactionDetailActivity(), TransactionDetailView {

    companion object {
        /**
         * Request code passed when the regularization screen is started for a result.
         */
        private const val REQUEST_CODE_REGULARIZE = 10014
    }

    @Inject
    override lateinit var presenter: TransactionDetailPresenter

    private lateinit var mTransaction: Transaction
    private lateinit var adapterSales: SalesAdapter
    private var enabled = true

    private lateinit var binding: ActivityTransactionDetailBinding

    /**
     * Assigned only in onCreateOptionsMenu; updateMenuItems throws if it runs before the menu
     * exists.
     */
    private lateinit var proofPaymentMenuItem: MenuItem
    private lateinit var paymentRegularizeMenuItem: MenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding, true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val drawable = ContextCompat.getDrawable(this, R.drawable.toolbar_background)
        supportActionBar?.setBackgroundDrawable(drawable)

        initPresenter(presenter, this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_transaction_detail, menu)
        proofPaymentMenuItem = menu.findItem(R.id.proof_payment_download)
        paymentRegularizeMenuItem = menu.findItem(R.id.payment_regularize)
        return true
    }

    override fun isReady(): Boolean = enabled

    override fun onPresenterRestore(savedInstanceState: Bundle?) {

        // The launcher must put a Transaction in the intent; if it is missing, the cast throws and
        // the screen fails.
        mTransaction = intent.transaction as Transaction

        // Views go up before loading so adapterSales exists when showTransaction calls setItems.
        setupViews()

        // Only the id is sent; the presenter's result replaces the intent copy.
        presenter.loadTransaction(mTransaction.id)
    }

    private fun setupViews() {
        binding.salesList.setHasFixedSize(true)
        binding.salesList.addItemDecoration(DividerItemDecoration(this))

        adapterSales = SalesAdapter()
        binding.salesList.adapter = adapterSales

        // This button starts the same proof download as the menu item.
        binding.reportProblemButton.setOnClickListener {
            onProofDownloadClicked(it)
        }
    }

    // Handle item selection
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled items return true to consume the selection; anything else goes to the
        // superclass.
        return when (item.itemId) {
            R.id.proof_payment_download -> {
                presenter.downloadProof(mTransaction.id)
                true
            }
            R.id.payment_regularize -> {
                openRegularize()
                true
            }
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onProofDownloadClicked(view: View) = presenter.downloadProof(mTransaction.id)

    private fun openRegularize() {
        val intent = Intent(this, RegularizeActivity::class.java)
        intent.putTransaction(mTransaction)
        // Sends the latest transaction, which is the reloaded one once showTransaction has run.
        startActivityForResult(intent, REQUEST_CODE_REGULARIZE)
    }

    override fun showTransaction(transaction: Transaction) {
        // Replacing the field makes later menu actions and regularization use the loaded data
        // rather than the intent's.
        mTransaction = transaction
        adapterSales.setItems(transaction.sales)
        bindTransaction(transaction)
        updateMenuItems()
    }

    fun bindTransaction(transaction: Transaction) {
        // The amount is shown without decimals, and the date pattern passed to formatDate asks for
        // weekday, day and month names.
        with(Formatting.Display) {
            binding.priceText.text = formatCurrencyNoDecimals(transaction.amount)
            // Capitalize the first letter of the formatted weekday
            binding.transactionDateText.text = formatDate(transaction.createdAt, "EEEE, d. MMMM")
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }

        // PaymentStatusMapper supplies both the label and the colour resource for the status, so
        // the two stay consistent.
        binding.statusText.setText(PaymentStatusMapper.getStatusLabel(transaction.status))
        binding.statusText.setTextColor(ContextCompat.getColor(this, PaymentStatusMapper.getStatusColor(transaction.status)))
    }

    /**
     * An IOException from saving is not caught here and propagates to the caller.
     */
    @Throws(IOException::class)
    override fun saveProofFile(stream: InputStream, fileName: String) {
        FileSaver.saveFile(this, stream, fileName)
    }

    fun updateMenuItems() {
        // Exactly one of the two items is visible; for example, a REJECTED transaction with a null
        // regulationId still shows the proof download.
        if (mTransaction.regulationId != null && mTransaction.status == Status.REJECTED) {
            paymentRegularizeMenuItem.isVisible = true
            proofPaymentMenuItem.isVisible = false
        } else {
            paymentRegularizeMenuItem.isVisible = false
            proofPaymentMenuItem.isVisible = true
        }
    }

    override fun hideLoading() {
        binding.loadingBar.hide()
    }

    override fun showLoading() {
        binding.loadingBar.showProgress()
    }

    override fun showLoadingError(error: Throwable) {
        // The error is shown both in the loading bar and through the general error display.
        binding.loadingBar.showException(error)
        showError(error)
    }

    override fun showOffer(offer: Offer?, subscription: Subscription?) {
        // Whether a subscription is present picks the string; the offer may be null, in which case
        // a null id is formatted.
        if (subscription != null) {
            binding.subscriptionOfferText.text = getString(R.string.payment_offer_subscription_with_kiwi_id, offer?.kiwiId, subscription.displayableId)
        } else {
            binding.subscriptionOfferText.text = getString(R.string.payment_offer_subscription_without_kiwi_id, offer?.kiwiId)
        }
    }
}

// The offer's reference shown with the transaction, and the proof file written then opened.
private val Offer.kiwiId get() = id
/**
 * Forwards the arguments unchanged to saveStreamAndOpen.
 */
private fun FileSaver.saveFile(context: Context, stream: InputStream, fileName: String) = saveStreamAndOpen(context, stream, fileName)
