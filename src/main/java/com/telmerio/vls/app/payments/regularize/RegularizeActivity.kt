/*
 * Shows one transaction's debt on a screen built in code: a loading bar, the formatted amount and
 * a settle button, both bar and button starting hidden. The presenter is bound to the lifecycle
 * after the views exist and then calls back through RegularizeView. The button appears only on
 * showPayment. A finished settlement hides it and shows a dialog whose callback returns RESULT_OK
 * and closes the screen.
 */
package com.telmerio.vls.app.payments.regularize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.bundle.getTransaction
import app.config.AppSettings
import app.format.Formatting
import app.ui.binding.setVisibility
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.vls.app.account.complete.CompleteAccountActivity
import com.telmerio.vls.ljubljana.R
import javax.inject.Inject

/**
 * Settles the debt of one transaction, started for a result by TransactionDetailActivity.
 */
class RegularizeActivity : RegularizeBaseActivity(), RegularizeView {

    @Inject
    lateinit var behavior: AppSettings

    @Inject
    override lateinit var presenter: RegularizePresenter

    private lateinit var loadingBar: ProgressBar
    private lateinit var regularizeButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity must be started with the transaction to settle.
        val transaction = intent.extras?.getTransaction() as Transaction
        loadingBar = ProgressBar(this).apply { setVisibility(false) }
        val amountText = TextView(this).apply { text = Formatting.Display.formatCurrency(transaction.amount) }
        // The button stays hidden until the presenter calls showPayment.
        regularizeButton = Button(this).apply {
            setText(R.string.regularize)
            setVisibility(false)
            // Each tap starts a new regularize call with the same transaction. The button stays
            // visible until showDoneStep, so taps after an error retry.
            setOnClickListener { presenter.regularize(transaction, true) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOf(loadingBar, amountText, regularizeButton).forEach(::addView)
        })
        // The lateinit views are assigned above this line, so a presenter callback cannot reach an
        // uninitialized property.
        bindLifecycle(presenter, this)
    }

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        // The presenter starts its work whether or not there is saved state.
        presenter.onStart()
    }

    override fun hideLoading() = loadingBar.setVisibility(false)

    /**
     * Only the bar is hidden here; the button waits for showPayment.
     */
    override fun onAccountLoaded(account: Account) {
        loadingBar.setVisibility(false)
    }

    override fun showPayment() = regularizeButton.setVisibility(true)

    override fun showAccountError() {
        startActivity(Intent(this, CompleteAccountActivity::class.java))
        // Finishing without setResult gives the caller RESULT_CANCELED, and back does not return
        // here.
        finish()
    }

    override fun showRegularizationError(error: Error) {
        // The screen stays as it is, so the button is still there for another try.
        AndroidUtils.showErrorDialog(this, error)
    }

    override fun showDoneStep() {
        // The button is hidden before the dialog opens, so no second settlement can start while it
        // is shown.
        regularizeButton.setVisibility(false)
        AndroidUtils.showDialogFromResource(this, R.string.regularize_done) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
