/*
 * Shows the end-of-trip dialog, filling in the trip summary, stations, times, cost and reward
 * points from a TripEndedNotification, and passes the rider's feedback to the presenter. One
 * choice calls rateBike(true, null) at once. The other reaches a separate defect dialog, whose OK
 * result sends a negative rating with an optional defect code. Both rating success and rating
 * failure dismiss this dialog before showing a follow-up message. The view binding exists only
 * from onViewCreated on, so every show method needs the view to have been created.
 */
package com.telmerio.vls.app.trips.end

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.binding.setHtmlText
import app.ui.binding.setVisibility
import app.bundle.defectCode
import app.bundle.putBikeNumber
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.domain.messages.model.notification.TripEndedNotification
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.vls.app.base.BaseDialogFragment
import com.telmerio.vls.databinding.DialogTripEndBinding
import com.telmerio.vls.ljubljana.R
import trip.defects.TripDefectDialogFragment
import app.dialogs.RewardsLearnMoreDialog
import app.format.Formatting
import javax.inject.Inject
import app.bike2.Rate
import text.capitalizeFirstLetter
import trip.end.TripEndPresenter
import trip.end.TripEndView
import app.ui.TextFormatter

class TripEndDialog : TripEndDialogBase(), TripEndView {

    @Inject
    override lateinit var presenter: TripEndPresenter

    private var _binding: DialogTripEndBinding? = null
    private val binding get() = _binding!!

    init {
        // Back press and outside touch cannot close the dialog, so it closes through the explicit
        // dismiss() calls.
        isCancelable = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // presenter is lateinit, so it must already be injected when this runs, or reading it
        // throws.
        initPresenter(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is created here, and binding throws before this point, so any show method
        // called earlier fails.
        _binding = DialogTripEndBinding.inflate(layoutInflater)
        setDialogView(binding.root)
        resetViews()
    }

    private fun resetViews() {
        val appName = getString(R.string.product_name)
        binding.q.text = getString(R.string.trip_recommend, appName)
        binding.h.text = getString(R.string.trip_dont_recommend, appName)

        binding.q.setOnClickListener {
            // q rates at once as positive with no defect. h does not rate; it calls onTripEnded,
            // and the negative rating is sent only from the defect dialog's listener in
            // showTripEnded.
            presenter.rateBike(true, null)
        }
        binding.h.setOnClickListener {
            presenter.onTripEnded()
        }
    }

    override fun showRatingResult(rate: Rate) {
        dismiss()
        AlertDialog.Builder(hostActivity)
            .setTitle(R.string.trip_rated_title)
            .setMessage(getString(R.string.trip_rated_message))
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun showRatingError(error: Throwable) {
        dismiss()
        showError(error)
    }

    override fun showTripEnded(notification: TripEndedNotification) {
        val dialog = TripDefectDialogFragment()
        val args = Bundle()
        // The bike number reaches the defect dialog through its arguments, and the extension at
        // the bottom of this file widens the Int to Long.
        args.putBikeNumber(notification.bikeNumber)
        dialog.arguments = args
        dialog.setDismissListener { action, data ->
            if (action == BaseDialogFragment.Action.OK) {
                val defect = if (data != null) {
                    data.defectCode
                } else {
                    null
                }
                presenter.rateBike(false, defect)
            }
        }
        dialog.show(hostActivity.supportFragmentManager, "TripDefectBikeDialog")
    }

    override fun showStandardEnd() {
        binding.d.g.setVisibility(false)
    }

    override fun showSubscribedEnd(notification: TripEndedNotification) {
        // Earned points show with a plus sign and spent points with a minus sign, each also inside
        // its own rewards sentence.
        binding.d.g.setVisibility(true)

        val earnedPoints = notification.rewardsEarned
        val spentPoints = notification.rewardsSpent

        binding.d.f.setHtmlText(hostActivity.getString(R.string.rewards_earned, earnedPoints))
        binding.d.e.setHtmlText("+" + hostActivity.getString(R.string.rewards_points, earnedPoints))
        binding.d.j.setHtmlText(hostActivity.getString(R.string.rewards_spent, spentPoints))
        binding.d.i.setHtmlText("-" + hostActivity.getString(R.string.rewards_points, spentPoints))
    }

    override fun showPeriodOffer(offer: Offer, notification: TripEndedNotification) {
        binding.f.text = StringBuilder()
            .append(getString(R.string.trip_number_name, notification.tripRef))
            .append(" - ")
            .append(getString(R.string.trip_number_bike, notification.bikeNumber))

        // Without an offer name only the subscription reference is shown; with one, the name and
        // the reference go into a combined string.
        binding.p.text = if (offer.name == null) {
            getString(R.string.subscription_number, notification.subscriptionRef)
        } else {
            getString(
                R.string.text_and_subscription_number,
                offer.name,
                notification.subscriptionRef
            )
        }

        val f = Formatting.Display
        binding.j.text = capitalizeFirstLetter(f.formatDate(notification.endDateTime, "EEEE dd MMMM"))
        binding.o.text = f.formatCurrency(notification.invoiceAmount)
        // The quoted H is a literal, so a 14:05 start shows as 14H05.
        binding.r.text = f.formatTime(notification.startDateTime, "HH'H'mm")
        binding.l.text = f.formatTime(notification.endDateTime, "HH'H'mm")

        var startStationNumber = notification.startStationNumber.toString()
        var startStationName = notification.startStationName

        // A name holding " - " is read as "number - name": "12 - Central" gives number "12" and
        // name "Central", replacing the notification's number field. Parts after the second are
        // dropped, and a name without the separator keeps the numeric field. The end station below
        // follows the same rule.
        val startStations = startStationName.split(" - ")

        if (startStations.size > 1) {
            startStationName = startStations[1]
            startStationNumber = startStations[0]
        }

        binding.t.text = startStationName
        binding.s.text = getString(R.string.station_number, startStationNumber)

        var endStationNumber = notification.endStationNumber.toString()
        var endStationName = notification.endStationName
        val endStations = endStationName.split(" - ")

        if (endStations.size > 1) {
            endStationName = endStations[1]
            endStationNumber = endStations[0]
        }

        binding.n.text = endStationName
        binding.m.text = getString(R.string.station_number, endStationNumber)

        binding.i.text = getString(R.string.duration, notification.duration)
        binding.b.setImageDrawable(
            ContextCompat.getDrawable(
                hostActivity,
                if (notification.isMotorized) R.drawable.ic_bike_electric else R.drawable.ic_bike
            )
        )

        // bindCost overwrites the o text set above from invoiceAmount, so it must stay after that
        // line.
        bindCost(notification)

        binding.d.b.setOnClickListener {
            presenter.loadRewardConfigurations()
        }
    }

    override fun showRewardConfigurations(configurations: List<Configuration>) {
        RewardsLearnMoreDialog(
            hostActivity,
            configurations.filter { it.isEnable }
        ).show()
    }

    override fun showSubscriptionLoading() {
        binding.e.showProgress()
    }

    override fun showSubscriptionError(error: Throwable) {
        binding.e.showException(error)
    }

    override fun hideSubscriptionLoading() {
        binding.e.showError()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun showRewardsError(error: Throwable) = showError(error)

    private fun bindCost(notification: TripEndedNotification) {
        // Any non-zero reduction, a negative one included, takes the discounted branch, because
        // the check is exact equality with 0.0.
        val finalAmount = notification.invoiceTotalAmount
        val reduction = notification.invoiceReductionAmount

        if (reduction != 0.0) {
            val reducedItem = finalAmount - reduction
            val itemInitial = finalAmount
            val f = Formatting.Display

            // With a total of 10 and a reduction of 3, reducedItem is 7, so the text reads 7 (10)
            // in currency without decimals: 7 in the primary color and 10 struck through.
            val costString = "${f.formatCurrencyNoDecimals(reducedItem)} (${f.formatCurrencyNoDecimals(itemInitial)})"

            val spannable = TextFormatter.applyColor(
                SpannableString(costString),
                costString,
                f.formatCurrencyNoDecimals(reducedItem),
                ContextCompat.getColor(
                    hostActivity,
                    R.color.colorPrimary
                )
            )

            // The strikethrough goes onto the spannable that already carries the color, so the
            // text keeps both spans.
            binding.o.setText(
                TextFormatter.applyStrikethrough(
                    spannable,
                    costString,
                    f.formatCurrencyNoDecimals(itemInitial)
                ),
                TextView.BufferType.SPANNABLE
            )
        } else {
            // Without a reduction the plain invoiceAmount is shown rather than the total field,
            // and the whole string takes the primary color.
            val amount = notification.invoiceAmount
            val amountString = Formatting.Display.formatCurrencyNoDecimals(amount)

            val spannable = TextFormatter.applyColor(
                SpannableString(amountString),
                amountString,
                amountString,
                ContextCompat.getColor(
                    hostActivity,
                    R.color.colorPrimary
                )
            )

            binding.o.setText(spannable, TextView.BufferType.SPANNABLE)
        }
    }

    companion object
}

// The names this dialog reads, on the types that hold them under other names.

private fun Bundle.putBikeNumber(bikeNumber: Int) = putBikeNumber(bikeNumber.toLong())

/**
 * A null title makes showPeriodOffer fall back to the text that holds only the subscription
 * number.
 */
private val Offer.name: String? get() = title

private val TripEndedNotification.isMotorized: Boolean get() = motorized

private val Configuration.isEnable: Boolean get() = enable
