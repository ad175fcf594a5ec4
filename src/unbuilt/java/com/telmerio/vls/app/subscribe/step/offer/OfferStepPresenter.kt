/*
 * Presenter for the offer step of the subscription flow. On start it renders the contract, the
 * start date, the offer and any fallback offer, using the current subscription details and the
 * package that loadPackage holds. It can also reload the package on request. isValid checks the
 * chosen start date only for ST contracts, and submit runs that check before it records terms
 * acceptance in userChoices. onStateChanged forwards ON_START and ON_STOP, so the screen is
 * rendered again each time the owner starts.
 */
package com.telmerio.vls.app.subscribe.step.offer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import fa.addDays
import fa.compareDays
import fa.setHour
import fa.setMinute
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import io.reactivex.rxjava3.kotlin.addTo
import ua.Contract
import af.StepAction
import af.UserChoices
import of.PackageParams
import zh.OfferStep
import app.subscribe.OfferStepUseCases
import app.subscribe.OfferStepView

class OfferStepPresenter @Inject constructor(
        override val view: OfferStepView,
        override val useCases: OfferStepUseCases,
        override val userChoices: UserChoices,
        private val schedulers: SchedulerProvider,
        private val action: StepAction
) : OfferStep, LifecycleEventObserver {

    /**
     * Holds the loadPackage subscription. It is exposed through getDisposables and is not disposed
     * anywhere in this class.
     */
    private val disposables = CompositeDisposable()

    override fun onStart() {

        val details = useCases.subscription().details()
        // Uses the package that loadPackage already holds instead of fetching one; loadPackage()
        // is what requests a fresh package.
        val defaultPackage = useCases.loadPackage.current()

        view.showSubscriptionInfo(
                details.contract(),
                details.info()?.startDate()
        )

        view.showOffer(details.contract(), defaultPackage)

        val fallback = details.fallback()
        if (fallback != null) {
            view.showSelectedOffer(fallback)
        } else {
            view.showNoOffer()
        }

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    override fun isValid(): Boolean {

        return useCases.subscription().details().let {
            when (it.contract().type()) {
                Contract.Type.ST -> {
                    // Runs before the null check, so an old date error is removed even when no
                    // date is selected and the step is invalid.
                    view.clearDateError()

                    val date = view.selectedDate ?: return false

                    // the start date must lie between today and 15 days from today
                    val minDate = Calendar.getInstance().apply {
                        setHour(0)
                        setMinute(0)
                    }

                    val maxDate = addDays(minDate, 15)

                    // Both checks accept a result of 0, so a date that compares equal to minDate
                    // or maxDate is still valid. For example, starting from the 1st, the accepted
                    // window ends on the 16th.
                    compareDays(minDate, date) <= 0 && compareDays(date, maxDate) <= 0
                }
                else -> true
            }
        }
    }

    override fun submit(): Completable {

        // On failure the error Completable carries StepException.Validation. The start date itself
        // is never stored here; only onDateSelected writes it to userChoices.
        return if (!isValid()) {

            view.showValidationError()
            Completable.error(StepException.Validation())

        } else {

            userChoices.setTermsAccepted(view.isTermsAccepted())

            Completable.complete()

        }
    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * Bundles the step action, the current subscription details and the shared userChoices into
     * the package request.
     */
    fun createParams(): PackageParams.Load {

        val subscriptionParams = useCases.subscription().details()

        return PackageParams.Load(action, subscriptionParams, userChoices)
    }

    override fun loadPackage() {

        val params: PackageParams.Load = createParams()

        useCases.loadPackage.execute(params)
                .subscribeOn(schedulers.io())
                .subscribe(
                        { pkg ->
                            val contract = useCases.subscription().details().contract()

                            view.showOffer(contract, pkg)

                            view.showPackage(pkg)
                        },
                        { view.showErrorDialog(it) }
                ).addTo(disposables)

    }

    override fun getDisposables(): CompositeDisposable = disposables

    override fun onTermsAccepted(areAccepted: Boolean) {
        userChoices.setTermsAccepted(areAccepted)
    }

    override fun onDateSelected(date: Date) {
        userChoices.setStartDate(date)
    }

}
