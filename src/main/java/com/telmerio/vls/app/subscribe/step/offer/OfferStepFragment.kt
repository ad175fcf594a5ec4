/*
 * Acts as the OfferStepView for OfferStepPresenter. The presenter calls showSelection,
 * showNextOffer, showOfferPackage and clearOffer, and this fragment writes names, prices, dates
 * and ticket counts into its binding. User input goes back to the presenter: quantity changes,
 * terms acceptance, and the selected date built from the date field c and the time field v.
 * onAttach binds the presenter to the step lifecycle, and onViewCreated seeds both fields with the
 * current moment. The observer added in showSelection resets past selections and reloads the
 * package on each view state change, and validateStep returns the presenter's submit Completable.
 */
package com.telmerio.vls.app.subscribe.step.offer

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.core.domain.model.offers.PaymentFrequency
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.subscribe.SubscribeView
import com.telmerio.vls.databinding.SubscribeOfferStepBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle
import dates.combineDateTime
import dates.compare
import dates.isValidDate
import dates.setHourOfDay
import dates.setMinutes
import app.dialogs.BatteryInformationDialog
import app.bundle.useMigrationOffer
import app.format.InputPatterns.DateFormats
import app.format.Formatting
import com.telmerio.cyclocity.vls.core.widget.InputText
import app.subscribe.OfferStepPresenter
import app.subscribe.OfferStepView
import app.ui.binding.ViewStateObserver
import app.ui.binding.clearListeners
import app.ui.binding.observe
import app.ui.binding.setVisibility
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

class OfferStepFragment : OfferStepBaseFragment<SubscribeOfferStepBinding>(), OfferStepView {

    @Inject
    override lateinit var presenter: OfferStepPresenter

    /**
     * Quantity kept between 1 and the offer's maximum by the listeners set in
     * setupQuantityControls; it starts at 1.
     */
    private var ticketCount = 1

    override fun createBindingInflater(): (
        LayoutInflater, ViewGroup?, Boolean
    ) -> SubscribeOfferStepBinding {
        return SubscribeOfferStepBinding::inflate
    }

    /**
     * Controls are shown and wired only when more than one ticket is allowed; with a maximum of 0
     * or 1 they keep their layout visibility and get no listeners. The listener on k steps down
     * clamped at 1, and the one on l steps up clamped at maxCount, so with maxCount 3 and a count
     * of 3, pressing l yields 3 and nothing changes.
     */
    private fun setupQuantityControls(maxCount: Int) {
        if (maxCount > 1) {
            requireBinding().p.setVisibility(true)
            requireBinding().u.setVisibility(true)
            requireBinding().k.setVisibility(true)
            requireBinding().l.setVisibility(true)

            requireBinding().u.text = ticketCount.toString()
            requireBinding().k.setOnClickListener { setQuantity(max(1, ticketCount - 1)) }
            requireBinding().l.setOnClickListener { setQuantity(min(maxCount, ticketCount + 1)) }
        }
    }

    /**
     * An unchanged value is ignored, so clamped presses at either bound neither update u nor call
     * the presenter; otherwise the new count is shown and passed to setPeriodIndex.
     */
    private fun setQuantity(quantity: Int) {
        if (quantity != ticketCount) {
            ticketCount = quantity
            requireBinding().u.text = ticketCount.toString()
            requirePresenter().setPeriodIndex(ticketCount)
        }
    }

    override fun showValidationError() {
        AndroidUtils.showDialogFromResource(requireContext(), R.string.subscribe_step_1_fail)
            .setTitle(R.string.subscribe_step_1_title)
    }

    /**
     * The package reaches the host only when the activity implements SubscribeView; otherwise it
     * is dropped.
     */
    override fun showPackage(pkg: PackageInfo2) {
        val activity = activity
        if (activity is SubscribeView) {
            activity.showOffer(pkg)
        }
    }

    /**
     * No dialog is opened here: the date and time fields are checked and corrected in place, and
     * nothing happens when either field yields null.
     */
    override fun showDatePicker() {
        val date = requireBinding().c.getDate()
        val time = requireBinding().v.getTime()

        if (date != null && time != null) {

            val now = Calendar.getInstance()

            // now becomes today at 00:00, with seconds unchanged. Only selections before that are
            // reset, and the date and time written back are the current ones.
            setHourOfDay(now, 0)
            setMinutes(now, 0)

            // Example: at 14:30 on the 10th, now becomes 00:00 on the 10th, so 23:00 on the 9th is
            // reset while 08:00 on the 10th stays, even though it is earlier than the current
            // time.
            val selected = combineDateTime(date, time)

            // A selection in the past is reset to the current date and time
            if (compare(now, selected) > 0) {
                val current = Calendar.getInstance()
                val dateString =
                    Formatting.Display.formatDate(
                        current.time,
                        DateFormats.localizedDatePattern
                    )
                val timeString = Formatting.Display.formatDateTime(current.time)
                requireBinding().c.setTextSilently(
                    dateString,
                    false
                )
                requireBinding().v.setTextSilently(
                    timeString,
                    false
                )
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun showNextOffer(offer: Offer) {
        // Showing r is what allows isTermsAccepted to return true; clearOffer hides it again.
        requireBinding().r.visibility = View.VISIBLE

        val price = Formatting.Display.formatCurrencyNoDecimals(offer.price)
        val unit =
            if (offer.paymentFrequency == PaymentFrequency.MONTHLY) getString(R.string.price_per_month) else ""

        // Each change of t informs the presenter and recolors s; calling this method again
        // replaces the previous listener.
        requireBinding().t.setOnCheckedChangeListener { _, isChecked ->
            requirePresenter().setTermsAccepted(isChecked)
            context?.let {
                requireBinding().s.setTextColor(
                    ContextCompat.getColor(
                        it,
                        if (isChecked)
                            R.color.colorControlActivated
                        else
                            R.color.colorSecondaryDisabled
                    )
                )
            }
        }

        // unit is empty unless payment is MONTHLY; the price here drops decimals, unlike the one
        // shown by showSelection.
        requireBinding().s.text = getString(R.string.subscribe_option, offer.name, price, unit)
        requireBinding().s.setOnClickListener {
            BatteryInformationDialog(
                requireContext(),
                offer
            ).show()
        }
    }

    override fun isTermsAccepted(): Boolean {
        // Requires r to be visible as well as t checked, so a box left checked after clearOffer
        // counts as not accepted.
        return requireBinding().r.visibility == View.VISIBLE && requireBinding().t.isChecked
    }

    fun requirePresenter(): OfferStepPresenter = presenter

    override fun clearOffer() {
        requireBinding().r.visibility = View.GONE
    }

    override fun showSelection(offer: Offer, period: SubscriptionPeriod?) {

        view?.clearListeners()

        // ST offers show g, x and q and hide f; every other type does the reverse and gets a start
        // date in e.
        val isShortTerm = offer.type == Offer.Type.ST

        val price = Formatting.Display.formatCurrency(offer.price)
        val unit =
            if (offer.paymentFrequency == PaymentFrequency.MONTHLY) getString(R.string.price_per_month) else ""

        requireBinding().o.text = offer.name
        requireBinding().m.text = offer.description
        requireBinding().n.text = "($price$unit)"

        requireBinding().g.setVisibility(isShortTerm)
        requireBinding().x.setVisibility(isShortTerm)

        requireBinding().f.setVisibility(!isShortTerm)
        requireBinding().q.setVisibility(isShortTerm)

        if (!isShortTerm) {
            // With no period, or a validityEnd that isValidDate rejects, the start date is today;
            // otherwise it is the period's end, unless the intent requests the migration offer,
            // which starts today.
            if (period == null || !isValidDate(period.validityEnd)) {
                val startDate = Formatting.Display.formatDate(
                    Calendar.getInstance().time,
                    "dd/MM/yyyy"
                )

                requireBinding().e.text = startDate
            } else {
                val intent = requireActivity().intent
                val date = if (intent.useMigrationOffer) {
                    Calendar.getInstance().time
                } else {
                    period.validityEnd
                }

                requireBinding().e.text = Formatting.Display.formatDate(
                    date,
                    "dd/MM/yyyy"
                )
            }
        } else {
            // Quantity controls are wired only for ST offers, limited by the offer's ticket count.
            setupQuantityControls(offer.maxQuantity)
        }

        // The visible flag is not used: each change first resets a past selection, then reads the
        // selected date after that reset and hands it to the presenter before loadPackage, so the
        // package is loaded for the corrected date.
        val observer = object : ViewStateObserver {
            override fun onStateChanged(view: View, visible: Boolean) {
                showDatePicker()

                val selectedDate = this@OfferStepFragment.selectedDate
                requirePresenter().setSelectedDate(selectedDate)
                requirePresenter().loadPackage()
            }
        }

        view?.observe(observer)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The lateinit presenter must already be set here; reading it before injection throws
        // UninitializedPropertyAccessException.
        bindLifecycle(this.requirePresenter(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both fields start at the current moment without notifying listeners, and the date field
        // is told the same localized pattern its text is formatted with.
        val today = Calendar.getInstance()

        val todayStr = Formatting.Display.formatDate(
            today.time,
            DateFormats.localizedDatePattern
        )
        val nowStr = Formatting.Display.formatDateTime(today.time)

        requireBinding().c.setDatePattern(DateFormats.localizedDatePattern)
        requireBinding().c.setTextSilently(
            todayStr
        )
        requireBinding().v.setTextSilently(
            nowStr
        )
    }

    override fun showOfferPackage(offer: Offer, pkg: PackageInfo2) {
        // A null end date hides h whatever the offer type.
        val endDate = pkg.subscriptionEndDate

        if (endDate != null) {
            val displayEndDate =
                Formatting.Display.formatDate(endDate, "dd/MM/yyyy")

            val today = Calendar.getInstance()

            // ST offers show h with the end date and its time of day; other types hide h and write
            // a date into b instead.
            if (offer.type == Offer.Type.ST) {
                requireBinding().h.setVisibility(true)

                val enDateTime =
                    Formatting.Display.formatDateTime(endDate)

                requireBinding().i.text = getString(
                    R.string.subscribe_step_1_end_date_value,
                    displayEndDate,
                    enDateTime
                )
            } else {
                requireBinding().h.setVisibility(false)

                val useMigrationOffer = requireActivity().intent.useMigrationOffer

                // For the migration offer, the end is recomputed from today: the duration is added
                // as months when payment is MONTHLY, otherwise as days, and a missing duration
                // adds 0. For example, 3 months from the 10th gives the 10th three months later,
                // while 30 days from the 10th of a 31-day month gives the 9th of the next.
                if (useMigrationOffer) {
                    val subscriptionPeriod = offer.duration ?: 0

                    today.add(
                        if (offer.paymentFrequency == PaymentFrequency.MONTHLY)
                            Calendar.MONTH
                        else
                            Calendar.DAY_OF_MONTH,
                        subscriptionPeriod
                    )

                    requireBinding().b.text =
                        Formatting.Display.formatDate(today.time, "dd/MM/yyyy")
                } else {
                    requireBinding().b.text = displayEndDate
                }
            }
        } else {
            requireBinding().h.setVisibility(false)
        }
    }

    /**
     * Runs as the step's VALIDATE work, so the step completes or fails with the Completable
     * returned by submitStep.
     */
    @OnStepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): io.reactivex.rxjava3.core.Completable {
        return requirePresenter().submitStep()
    }

    /**
     * Null unless both fields yield a value; otherwise the date from c combined with the time from
     * v. The fields are read live, so after showDatePicker resets them the reset moment is
     * returned.
     */
    override val selectedDate: Date? get() {
        val date = requireBinding().c.getDate()
        val time = requireBinding().v.getTime()

        var selectedDate: Date? = null

        if (date != null && time != null) {
            val activationDateTime = combineDateTime(date, time)
            selectedDate = activationDateTime
        }
        return selectedDate
    }

    companion object {

    }
}

// The date and time fields are written without notifying their listeners.
private fun InputText.setTextSilently(text: CharSequence?, notify: Boolean = false) = setText(text, notify)

// The time-of-day text the time field parses back.
private fun Formatting.Display.formatDateTime(dateTime: Date) = formatTime(dateTime)

private val Offer.name get() = title

// The most tickets one short-term purchase may hold.
private val Offer.maxQuantity get() = nbTickets
