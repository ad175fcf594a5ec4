/*
 * A dismissible banner that turns an account Alert into a message string and an optional
 * AlertPageRedirection, and reports a tap on the banner to an OnChoiceChangedListener. showAlert
 * makes the view visible, styles it by whether the alert is blocking, picks the message and action
 * in one when, and then rebinds the banner's click handler. The close button or hide sets it GONE.
 * The listener may be set before or after showAlert, because the click lambda reads the field only
 * when the tap happens.
 */
package com.telmerio.vls.widget.alert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.setVisibility
import alerts.OnChoiceChangedListener
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert.Status
import com.telmerio.cyclocity.vls.domain.model.account.AlertPageRedirection
import com.telmerio.vls.databinding.AlertViewBinding
import com.telmerio.vls.ljubljana.R

class AlertView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: AlertViewBinding
    private var listener: OnChoiceChangedListener? = null

    init {
        // Inflating with attachToRoot true makes the layout's views direct children of this
        // LinearLayout.
        binding = AlertViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.closeButton.setOnClickListener { hide() }
    }

    fun setOnChoiceChangedListener(listener: OnChoiceChangedListener) {
        this.listener = listener
    }

    fun hide() {
        visibility = GONE
    }

    fun showAlert(alert: Alert) {
        visibility = VISIBLE

        // The activated state lets the container's drawables style blocking alerts differently
        // from non-blocking ones.
        binding.container.isActivated = alert.isBlockingStatus
        binding.closeButton.setVisibility(!alert.isBlockingStatus)
        binding.infoButton.setVisibility(alert.isBlockingStatus)

        // Every branch of the when below assigns both values exactly once, which is why they can
        // be vals.
        val message: Int
        val action: AlertPageRedirection?

        when (alert.status) {
            Status.EXPIRING_SOON_SUBSCRIPTION -> {
                message = R.string.account_alert_expiring_soon_suscription
                action = AlertPageRedirection.RESUBSCRIPTIONS
            }
            Status.EXPIRING_SUBSCRIPTION -> {
                message = R.string.account_alert_expiring_suscription
                action = AlertPageRedirection.RESUBSCRIPTIONS
            }
            Status.EXPIRING_CB -> {
                message = R.string.account_alert_expired_card
                action = AlertPageRedirection.CREDIT_CARD
            }
            Status.NO_VALID_SUBSCRIPTIONS -> {
                message = R.string.account_alert_no_subscription
                action = AlertPageRedirection.SUBSCRIPTIONS
            }
            Status.INVALID_CB -> {
                message = R.string.account_alert_invalid_card
                action = AlertPageRedirection.CREDIT_CARD
            }
            // Both rejection statuses share one message and redirect to PAYMENTS.
            Status.PAYMENT_REJECTED,
            Status.POST_PAYMENT_REJECTED -> {
                message = R.string.account_alert_rejected_payment
                action = AlertPageRedirection.PAYMENTS
            }
            // A status with a message but no action shows no ribbon arrow, and tapping it does
            // nothing.
            Status.PROOF_WAITING -> {
                message = R.string.account_alert_subscription_proof
                action = null
            }
            else -> {
                message = R.string.account_alert_unknown
                action = null
            }
        }

        binding.messageText.setText(message)
        binding.ribbonArrow.setVisibility(action != null)
        // This replaces the previous click handler, so a tap always refers to the alert from the
        // latest showAlert call. A tap is dropped when action or listener is null.
        setOnClickListener {
            if (action != null) {
                listener?.onChoiceChanged(action, alert.subscriptionId)
            }
        }
    }
}
