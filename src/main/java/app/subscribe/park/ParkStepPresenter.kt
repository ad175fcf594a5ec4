/*
 * Drives the park selection step of a subscription. When its observed lifecycle starts it loads
 * parks into the view, and it can price the park options, request the package for the current
 * choices and check the chosen park on submit. Every subscription goes into one
 * CompositeDisposable, and results are observed on the single scheduler before small consumer
 * classes pass them to the view. The shared OfferSelection holds the user's choices, and submit
 * and setOptionsChecked both write to it.
 */
package app.subscribe.park

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.offers2.OfferSelection
import app.subscribe2.SubscriptionOfferUseCase
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject
import session.SchedulerProvider

class ParkStepPresenter @Inject constructor(
    val view: ParkStepView,
    val useCases: ParkStepUseCases,
    val userChoices: OfferSelection,
    private val schedulers: SchedulerProvider,
    private val subscribeAction: SubscribeAction
) : ParkStep, LifecycleEventObserver {

    /**
     * Only start and stop are handled, so parks are reloaded each time the owner starts again.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart2()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    /**
     * The same set that loadParks and loadPackage add their subscriptions to.
     */
    override fun compositeDisposable(): CompositeDisposable = disposables

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Only the latest package subscription is kept, so loadPackage can drop it before starting
     * another.
     */
    private var packageDisposable: Disposable? = null

    override fun onStart2() {
        loadParks()
    }

    override fun isValid(): Boolean {
        return view.hasSelectedPark()
    }

    override fun submit(): Completable {
        // The park is stored before the Completable completes. A caller chaining on it continues
        // only when a park is chosen, and otherwise gets a Validation error after the view flags
        // the selection.
        return if (isValid()) {
            userChoices.park = view.selectedPark
            Completable.complete()
        }
        else {
            view.showInvalidSelection()
            Completable.error(StepException.Validation())
        }
    }

    override fun loadOffer(): Completable {
        // Nothing runs until the result is subscribed. The total reaches the view only through
        // showTotalPrice because ignoreElements drops it, and hideProgress runs on completion,
        // error or disposal.
        return currentOffer().let { offer ->
            useCases.loadParksOptions().execute(offer)
                .observeOn(schedulers.singleScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideProgress() }
                .map(SumOptionPrices)
                .doOnNext(ShowTotalPriceConsumer(view))
                .doOnError(ShowPriceErrorConsumer(view))
                .ignoreElements()
        }
    }

    /**
     * Read from the shared SubscribeUseCase output on each call, so it reflects whatever offer
     * that use case currently holds.
     */
    fun currentOffer(): Offer = useCases.loadData().output.offer

    override fun setOptionsChecked(checked: Boolean) {
        // Every option from the options query is added or removed together, so with three options
        // and checked true all three are added before a single package request.
        useCases.loadParksOptions().options.forEach { option ->
            userChoices.selectOption(option, add = checked, matchById = false)
        }

        loadPackage()
    }

    /**
     * Built fresh from the current selection on every call, so a package request always uses the
     * latest choices.
     */
    fun createPackageParams(): SubscriptionOfferUseCase.Input {
        return SubscriptionOfferUseCase.Input(
            action = subscribeAction,
            data = useCases.loadData().output,
            userChoices = userChoices
        )
    }

    /**
     * Load the package for the current choices and show it
     */
    fun loadPackage() {
        // Each call cancels the previous package request before adding a new one to disposables.
        packageDisposable?.let { disposables.remove(it) }
        // addTo returns the same disposable, so the field points at the subscription just added to
        // the set.
        packageDisposable = createPackageParams().let { params ->
            useCases.loadPackage().execute(params)
                .observeOn(schedulers.singleScheduler)
                .subscribe(ShowSubscribeResultConsumer(view), ShowSubscribeErrorConsumer(view))
        }.addTo(disposables)
    }

    /**
     * Load possible parks and show them
     */
    fun loadParks() {
        // Failures go to showErrorMessage, the same as price and package errors.
        useCases.loadParks().get()
            .observeOn(schedulers.singleScheduler)
            .subscribe(ShowParksConsumer(view), ShowParksErrorConsumer(view))
            .addTo(disposables)
    }

    /**
     * Used by the map step in loadOffer to turn the option list into one total price.
     */
    private object SumOptionPrices : Function<List<Option>, Double> {

        override fun apply(options: List<Option>): Double {
            // fold starts from 0.0, so an empty option list gives a zero total.
            // For example, prices 2.5 and 4.0 give 6.5.
            return options.map { it.amount }.fold(0.0) { prev, next -> prev + next }
        }
    }

    private class ShowTotalPriceConsumer(private val view: ParkStepView) : Consumer<Double> {

        override fun accept(totalPrice: Double) {
            view.showTotalPrice(totalPrice)
        }
    }

    /**
     * All three error consumers route to the same showErrorMessage view call.
     */
    private class ShowPriceErrorConsumer(private val view: ParkStepView) : Consumer<Throwable> {

        override fun accept(error: Throwable) {
            view.showErrorMessage(error)
        }
    }

    /**
     * Passes the loaded package to the view for display.
     */
    private class ShowSubscribeResultConsumer(private val view: ParkStepView) : Consumer<PackageInfo2> {

        override fun accept(info: PackageInfo2) {
            view.showSubscribeResult(info)
        }
    }

    private class ShowSubscribeErrorConsumer(private val view: ParkStepView) : Consumer<Throwable> {

        override fun accept(error: Throwable) {
            view.showErrorMessage(error)
        }
    }

    /**
     * JvmWildcard makes the Java-side type List<? extends Park>.
     */
    private class ShowParksConsumer(private val view: ParkStepView) : Consumer<List<@JvmWildcard Park>> {

        override fun accept(parks: List<Park>) {
            view.showParks(parks)
        }
    }

    private class ShowParksErrorConsumer(private val view: ParkStepView) : Consumer<Throwable> {

        override fun accept(error: Throwable) {
            view.showErrorMessage(error)
        }
    }
}
