/*
 * Drives the offer step of a subscription. The setters write the user's choices into the shared
 * OfferSelection, and a period change also reloads the package. As a lifecycle observer, it fills
 * the view on ON_START from data the use cases already hold, and passes ON_STOP to onStop.
 * submitStep checks the start date before the step can complete, then copies the terms checkbox
 * into the selection. Package loads run on the single scheduler, and their subscriptions are
 * collected in one CompositeDisposable.
 */
package app.subscribe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.offers2.OfferSelection
import app.subscribe2.SubscriptionOfferUseCase
import dates.CalendarUtils
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import session.SchedulerProvider

class OfferStepPresenterImpl @Inject constructor(
        val view: OfferStepView,
        val useCases: OfferStepUseCases,
        val userChoices: OfferSelection,
        private val schedulers: SchedulerProvider,
        private val action: SubscribeAction
) : OfferStepPresenter, LifecycleEventObserver {

    /**
     * Collects every loadPackage subscription. compositeDisposable returns this same instance.
     */
    private val disposables = CompositeDisposable()

    override fun setSelectedDate(date: Date?) {
        userChoices.date = date
    }

    override fun setTermsAccepted(accepted: Boolean) {
        userChoices.selected = accepted
    }

    /**
     * The quantity is set first, so the new package load uses the chosen period.
     */
    override fun setPeriodIndex(index: Int) {
        userChoices.quantity = index

        loadPackage()
    }

    /**
     * The input is built from the current subscribe output and the live selection, so the setters
     * must run before a load to be included.
     */
    fun buildInput(): SubscriptionOfferUseCase.Input {
        return SubscriptionOfferUseCase.Input(action, useCases.loadData.output, userChoices)
    }

    override fun onStart2() {
        val data = useCases.loadData.output
        // Reads the offer package already held by the use case; onStart2 does not start a new
        // load.
        val pack = useCases.loadPackage.offer

        view.showSelection(data.offer, data.periodItem?.origin)
        view.showOfferPackage(data.offer, pack)

        // Shows the next offer when the data has one, and otherwise clears the offer area.
        data.displayOffer?.let {
            view.showNextOffer(it)
        } ?: view.clearOffer()
    }

    override fun submitStep(): Completable {
        return if (!isStartDateValid()) {
            view.showValidationError()

            Completable.error(StepException.Validation())
        } else {
            // The terms flag is read from the view at submit time, which overwrites any value set
            // through setTermsAccepted.
            userChoices.selected = view.isTermsAccepted()

            Completable.complete()
        }
    }

    override fun isStartDateValid(): Boolean {
        // Only ST offers need a start date; every other offer type passes the check.
        if (useCases.loadData.output.offer.type == Offer.Type.ST) {

            // Opens the date picker before the view's selected date is read.
            view.showDatePicker()

            val selectedDate = view.selectedDate

            // Today with the hour and minute set to 0, used as the lower bound.
            val now = Calendar.getInstance().apply {
                CalendarUtils.setHour(this, 0)
                CalendarUtils.setMinute(this, 0)
            }

            // The start date must lie between today and 15 days from now
            if (selectedDate != null
                    && CalendarUtils.compareWithDate(now, selectedDate) <= 0
                    && CalendarUtils.compareDates(selectedDate, CalendarUtils.addDays(now, 15)) <= 0) {
                // Reached only when a date is picked and the checks above place it between today
                // and today plus 15 days. A null date always fails.
                return true
            }

            return false
        }

        return true
    }

    override fun loadPackage() {
        // Runs on the single scheduler. On success it redraws the offer package with the current
        // subscribe offer and then shows the package. Any error goes to view.showErrorMessage.
        val subscribe = useCases.loadPackage.executeAsync(buildInput())
                .subscribeOn(schedulers.singleScheduler())
                .subscribe(
                        { pack ->
                            val data = useCases.loadData.output

                            view.showOfferPackage(data.offer, pack)
                            view.showPackage(pack)

                        },
                        view::showErrorMessage
                )

        // Tracked with the presenter's other subscriptions so that all of them can be disposed
        // together.
        subscribe.addTo(compositeDisposable())
    }

    override fun compositeDisposable(): CompositeDisposable {
        return disposables
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only ON_START and ON_STOP are handled; every other event is ignored.
            Lifecycle.Event.ON_START -> onStart2()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

}
