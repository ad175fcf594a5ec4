/*
 * Presenter for the park step. On every ON_START it loads the park list into the view, and it can
 * load the options for the current contract to show their summed price. Selecting or clearing all
 * options updates userChoices one option at a time, then requests a single package reload. submit
 * requires a park selected in the view and copies it into userChoices before completing.
 */
package com.telmerio.vls.app.subscribe.step.park

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.toCompletable
import ua.Contract
import af.StepAction
import af.UserChoices
import of.PackageParams
import app.subscribe.park.ParkStep
import app.subscribe.park.ParkStepUseCases
import app.subscribe.park.ParkStepView

class ParkStepPresenter @Inject constructor(
        override val view: ParkStepView,
        override val useCases: ParkStepUseCases,
        override val userChoices: UserChoices,
        private val schedulers: SchedulerProvider,
        private val action: StepAction
) : ParkStep, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    /**
     * Read again from the subscription details on each access rather than cached.
     */
    val contract: Contract
        get() = useCases.subscription().details().contract()

    override fun onStart() {
        // Each call issues a new request and adds another subscription to disposables.
        loadParks()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun loadParks() {

        useCases.loadParks.execute()
                .subscribeOn(schedulers.io())
                .subscribe(
                        { view.showParks(it) },
                        { view.showErrorDialog(it) }
                ).addTo(disposables)
    }


    override fun loadParkOptions(): Completable {

        // Errors are shown in a dialog and still reach the caller. The caller gets only completion
        // or that error, not the total.
        return useCases.loadParkOptions.execute(contract)
                .subscribeOn(schedulers.io())
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .map { options ->
                    // total price of all park options
                    options.map { it.price() }
                            .sum()
                }
                .doOnSuccess {
                    // Receives the summed price: options priced 2.5 and 4.0 show 6.5, and an empty
                    // option list shows zero.
                    view.showTotalPrice(it)
                }.doOnError(
                        { view.showErrorDialog(it) }
                ).toCompletable()
    }

    fun createParams(): PackageParams.Load {

        val subscriptionParams = useCases.subscription().details()

        return PackageParams.Load(action, subscriptionParams, userChoices)
    }

    override fun loadPackage() {

        useCases.loadPackage
                .execute(createParams())
                .subscribeOn(schedulers.io())
                .subscribe(
                        { view.showPackage(it) },
                        { view.showErrorDialog(it) }
                ).addTo(disposables)
    }

    override fun compositeDisposable(): CompositeDisposable = disposables

    override fun setAllOptionsSelected(areSelected: Boolean) {
        // Uses the options that loadParkOptions currently holds, so only options already loaded
        // are changed. Three options mean three updates but only one package request.
        for (option in useCases.loadParkOptions.current()) {
            userChoices.setOptionSelected(option, areSelected, false)
        }
        loadPackage()
    }

    /**
     * validation
     */

    override fun isValid(): Boolean {

        // Only a park selection is checked; options and price play no part.
        return view.hasSelectedPark()
    }

    override fun submit(): Completable {

        if (!isValid()) {

            view.showValidationError()
            return Completable.error(StepException.Validation())

        } else {

            // submit stores the park only after validation passes.
            userChoices.setSelectedPark(view.getSelectedPark())

            return Completable.complete()

        }

    }


}
