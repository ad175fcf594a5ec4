/*
 * Shows one subscription period and its actions in a scrolling vertical list built in code. Each
 * button forwards to the injected presenter, which answers through the view callbacks: showPeriod
 * fills the card and the auto-renewal switch, showBadge reveals the badge button, and the
 * navigation callbacks open the change-badge or renewal-offers screens. The loading bar is shown
 * by the progress callbacks and hidden again when a period, a renewal result or an error arrives.
 * Turning auto-renewal off goes through a confirmation dialog; cancelling it sets the switch back
 * by rebinding the period.
 */
package com.telmerio.vls.app.subscriptions.details

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import app.bundle.putOffer
import app.bundle.putSubscriptionPeriod
import app.config.AppSettings
import app.format.Formatting
import app.report.ReportDocument
import app.ui.binding.setVisibility
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.app.subscribe.RenewalOffersActivity
import com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeActivity
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.utils.CardSubscriptionDetail
import javax.inject.Inject

/**
 * One subscription period: its card, its badge, automatic renewal, renewal and receipt.
 */
class SubscriptionActivity : SubscriptionActivityBase(), SubscriptionDetailsView {

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    override lateinit var presenter: SubscriptionDetailsPresenter

    @Inject
    lateinit var permissionChecker: PermissionChecker

    private lateinit var card: CardSubscriptionDetail
    private lateinit var badgeButton: Button
    private lateinit var autoRenewSwitch: SwitchCompat
    private lateinit var loadingBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The card's footer is hidden on this screen.
        card = CardSubscriptionDetail(this, null).apply { hideFooter() }
        badgeButton = Button(this).apply {
            setText(R.string.edit_badge)
            // Hidden until showBadge has a badge to name.
            setVisibility(false)
            setOnClickListener { presenter.onBadgeClicked() }
        }
        autoRenewSwitch = SwitchCompat(this).apply { setText(R.string.selfcare_subscription_renew_change_tacit) }
        val renewButton = Button(this).apply {
            setText(R.string.selfcare_subscription_renew)
            setOnClickListener { presenter.onRenewalClicked() }
        }
        val receiptButton = Button(this).apply {
            setText(R.string.to_invoice)
            // The receipt button calls the presenter's onRenewClicked, while the renewal button
            // above calls onRenewalClicked.
            setOnClickListener { presenter.onRenewClicked() }
        }
        // Hidden until a progress or loading callback shows it.
        loadingBar = ProgressBar(this).apply { setVisibility(false) }

        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOf(loadingBar, card, badgeButton, autoRenewSwitch, renewButton, receiptButton).forEach(::addView)
        }
        setContentView(ScrollView(this).apply { addView(content) })
        // From here the presenter's view callbacks may arrive.
        bindLifecycle(presenter, this)
    }

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        // Each restore of the presenter refreshes the period, so the screen is filled again after
        // recreation.
        presenter.onRefresh()
    }

    override fun showPeriod(periodItem: PeriodItem) {
        loadingBar.setVisibility(false)
        card.bindPeriod(periodItem)
        // Turning renewal on is sent at once; turning it off is confirmed first (showCancelDialog).
        autoRenewSwitch.setOnCheckedChangeListener(null)
        // Checked only when renewal details exist and are activated; with no renewal details, the
        // switch is off.
        autoRenewSwitch.isChecked = periodItem.origin.renewalDetails?.isActivated == true
        autoRenewSwitch.setOnCheckedChangeListener { _, checked ->
            if (checked) presenter.onAutoRenewChanged(true) else presenter.onCancelClicked()
        }
    }

    override fun showBadge(subscription: Badge, periodItem: PeriodItem) {
        // The badge's name labels the button, falling back to the edit-badge text when the badge
        // has no name.
        badgeButton.text = subscription.name ?: getString(R.string.edit_badge)
        badgeButton.setVisibility(true)
    }

    /**
     * The badge is changed in the change-badge flow, for this period's offer.
     */
    override fun showBadgeDetails(periodItem: PeriodItem, badge: Badge?) {
        // The offer and the period go into the extras, which the change-badge wizard hands to each
        // of its steps.
        startActivity(Intent(this, ChangeBadgeActivity::class.java).apply {
            putOffer(periodItem.offer)
            putSubscriptionPeriod(periodItem)
        })
    }

    /**
     * The offers this period may be renewed with; the one chosen opens the subscribe wizard.
     */
    override fun showRenewal(periodItem: PeriodItem) {
        startActivity(Intent(this, RenewalOffersActivity::class.java).apply {
            putSubscriptionPeriod(periodItem)
        })
    }

    override fun showCancelDialog(periodItem: PeriodItem) {
        // The title shows the date on which the period's validity ends.
        VLSDialog.Builder(this)
            .setTitle(getString(R.string.renewal_dialog_label, Formatting.Display.formatDate(periodItem.origin.validityEnd)))
            .setMessage(R.string.renewal_dialog_message)
            .setNegativeButton(R.string.cancel)
            .setPositiveButton(R.string.ok)
            .setResultListener { action, _ ->
                if (action == VLSDialog.Action.OK) {
                    // Only OK sends the switch-off.
                    presenter.onAutoRenewChanged(false)
                } else {
                    // Any other action rebinds the period, which puts the switch back to the state
                    // stored in the period without firing its listener.
                    showPeriod(periodItem)
                }
            }
            .create()
    }

    override fun showRenewalResult(report: ReportDocument) {
        loadingBar.setVisibility(false)
        // The toast names the report's file, or its id when the report has no file name.
        Toast.makeText(this, report.filename ?: report.id.toString(), Toast.LENGTH_LONG).show()
    }

    override fun showDetailsLoading() = loadingBar.setVisibility(true)

    override fun hideDetailsLoading() = loadingBar.setVisibility(false)

    // The presenter hides its progress only when its work is disposed: the bar shows it until the
    // result (or the error) is shown.
    override fun showProgress() = loadingBar.setVisibility(true)

    /**
     * Load failures go to the inherited showError.
     */
    override fun showLoadFailure(throwable: Throwable) = showError(throwable)

    override fun showErrorMessage(throwable: Throwable) {
        // The bar is hidden before the error dialog opens.
        loadingBar.setVisibility(false)
        AndroidUtils.showErrorDialog(this, throwable)
    }

    override fun showStatuses(statuses: List<SubscriptionStatus>, periodItem: PeriodItem) {
        // The statuses are not displayed; only the period is bound again.
        showPeriod(periodItem)
    }
}
