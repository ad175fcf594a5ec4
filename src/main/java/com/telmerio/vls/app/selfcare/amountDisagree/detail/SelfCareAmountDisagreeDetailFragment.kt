/*
 * Shows the details of one disputed sale's trip and lets the user submit an amount disagreement or
 * move on to edit the station. readArguments takes the sale from the fragment arguments, onAttach
 * attaches the presenter, and onStart binds the trip, wires the buttons and asks the presenter to
 * load period items for the sale. A submit goes through the presenter, whose answer arrives in
 * showAmountDisagreeResult and leads to the final screen. The keep and change buttons hand the
 * same sale to the modify screen.
 */
package com.telmerio.vls.app.selfcare.amountDisagree.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.FragmentSelfCareAmountDisagreeDetailBinding
import com.telmerio.vls.ljubljana.R
import app.bundle.getSale
import app.bundle.navigateIfDestinationExists
import app.bundle.putSale
import app.format.Formatting
import app.injection.selfcare.DetailFragmentInjector
import javax.inject.Inject
import androidx.navigation.fragment.NavHostFragment
import app.injection.selfcare.SelfCareAmountDisagreeActions
import app.injection.selfcare.SelfCareAmountDisagreeView
import app.config.AppSettings
import app.selfcare.base.BaseBindingFragment

class SelfCareAmountDisagreeDetailFragment :
    BaseBindingFragment<FragmentSelfCareAmountDisagreeDetailBinding>(),
    SelfCareAmountDisagreeView {

    // Injects through this screen's own injector, which also fills the BaseFragment members.
    override fun injectMembers() = (generatedComponent() as DetailFragmentInjector).injectDetailFragment(this)

    @Inject
    lateinit var tracker: AppSettings

    @Inject
    override lateinit var presenter: SelfCareAmountDisagreeActions

    /**
     * Set only when the arguments hold a sale. Reading it while unset, as onStart and every
     * handler do, throws UninitializedPropertyAccessException.
     */
    private lateinit var sale: Sale

    override val bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareAmountDisagreeDetailBinding
        get() = FragmentSelfCareAmountDisagreeDetailBinding::inflate

    override fun readArguments() {
        super.readArguments()
        // Get the sale from the arguments
        val sale = arguments!!.getSale()
        if (sale != null)
            this.sale = sale
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching here, before onStart, means the presenter is already linked to this view when
        // loadPeriodItems and the button handlers call it.
        attachPresenter(presenter, this)
    }

    override fun onStart() {
        super.onStart()
        setupListeners()
        // onStart runs on every return to the foreground, so listeners are set again and period
        // items reloaded each time.
        presenter.loadPeriodItems(sale)
    }

    override fun showOffer(offer: Offer) {
        binding.tripPlanText.text =
            getString(R.string.selfcare_amount_disagree_detail_trip_plan_placeholder, offer.title, offer.price)
    }

    private fun bindTrip(trip: Trip) {
        // Without both ids nothing is bound. The submit button keeps no listener and only the
        // error is shown.
        if (trip.id == null || trip.subscriptionId == null) {
            showError(Exception("Can't find trip information"))
            return
        }
        binding.run {
            submitButton.setOnClickListener {
                // The two !! rely on the null check at the top of bindTrip. The sale, end station
                // and end time are passed along with the ids.
                presenter.submitAmountDisagree(trip.id!!, trip.subscriptionId!!, sale, trip.endStation, trip.endDateTime)
            }
            // Set the departure date and time
            trip.startDateTime?.let { date ->
                departureDateText.text = Formatting.Display.formatDate(date)
                departureTimeText.text = Formatting.Display.formatTime(date)
            }

            // Set the stations, movement reference and bike number
            departureStationText.text = trip.startStation.toString()
            arrivalStationText.text = trip.endStation.toString()
            movementRefText.text = trip.movementRef
            bikeNumberText.text = trip.bikeNumber.toString()
            departureStationText.text = trip.startStationName
            arrivalStationText.text = trip.endStationName

            // Set the duration
            durationText.text = trip.duration.toString()

            // Set the trip points in case we have both the rewards earned and spent
            if (trip.rewardsEarned != null && trip.rewardsSpent != null) {
                // Earned minus spent, for example 12 - 5 gives 7, and 3 - 8 gives -5. If either
                // value is null, the points text stays as the layout set it.
                val points = trip.rewardsEarned!! - trip.rewardsSpent!!
                pointsText.text = points.toString()
            }

            // Use the reduced price when a discount applies
            val discount = trip.discount
            // A discount of 0.0 counts as none. Discount 0.0 shows price, while discount 2.5 shows
            // reducedPrice.
            val price = if (discount != null && discount != 0.0) trip.reducedPrice else trip.price
            priceText.text = Formatting.Display.formatCurrencyNoDecimals(price)

            // Payment status
            statusText.text = when (sale.status) {
                Status.PAID -> getString(R.string.paid)
                // Any other status leaves the status text empty.
                Status.TO_INVOICE, Status.TO_CONTROL -> getString(R.string.unpaid)
                else -> ""
            }

            // Colors
            val color =
                ContextCompat.getColor(
                    requireContext(),
                    if (sale.status == Status.PAID) R.color.selfCare_final_screen_ok else android.R.color.black
                )
            // Only PAID gets the ok color; every other status is shown in black.
            statusText.setTextColor(color)
        }
    }

    private fun setupListeners() {
        val trip = sale.additionalInfo?.data
        // If the additional data is null or not a Trip, no trip details are bound, but the station
        // buttons below are still wired.
        if (trip is Trip) {
            bindTrip(trip)
        }

        binding.keepStationButton.setOnClickListener { onKeepStationClick(it) }
        binding.changeStationButton.setOnClickListener { onChangeStationClick(it) }
    }

    private fun onKeepStationClick(view: View) {
        navigateToModify(false)
    }

    private fun onChangeStationClick(view: View) {
        navigateToModify(true)
    }

    private fun navigateToFinalScreen(text: String) {
        val args = Bundle().apply {
            // These keys are the same on success and failure; only TEXT_DISPLAY differs between
            // the two.
            putBoolean("RESPONSE", false)
            putInt("TITLE_DISPLAY", SelfCareQuestion.PAYMENT_AMOUNT_DISAGREE.title)
            putString("TEXT_DISPLAY", text)
            putBoolean("HAS_CRC_LINK", true)
        }

        navigateIfDestinationExists(
            NavHostFragment.findNavController(this),
            R.id.action_SelfCareAmountDisagreeDetailFragment_to_SelfCareFinalScreenFragment,
            args
        )
    }

    private fun navigateToModify(changeStation: Boolean) {
        val PARAMS = Bundle()
        PARAMS.putSale(sale)
        // changeStation is true from the change button and false from the keep button, and it
        // travels with the sale to the modify screen.
        PARAMS.putBoolean("CHANGE_STATION", changeStation)

        navigateIfDestinationExists(
            NavHostFragment.findNavController(this),
            R.id.action_SelfCareAmountDisagreeDetailFragment_to_SelfCareAmountDisagreeModifyFragment,
            PARAMS
        )
    }

    override fun showAmountDisagreeResult(success: Boolean) {
        // Success picks the final confirmation message and failure the try-again message. Both
        // outcomes go to the same final screen.
        val text = getString(if (success) R.string.selfcare_amount_disagree_final_other else R.string.selfcare_try_again)
        navigateToFinalScreen(text)
    }
}
