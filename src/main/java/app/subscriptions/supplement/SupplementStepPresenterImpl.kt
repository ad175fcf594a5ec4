/*
 * Drives the supplement step of a subscription flow. When its lifecycle owner starts, it shows the
 * supplement and loads that supplement's items. Each selection change updates the shared
 * OfferSelection and reloads the package offer for the new choices. Validation follows the
 * supplement's count rule, and item details fetch a logo before the dialog opens. All Rx
 * subscriptions go into one CompositeDisposable and deliver their results on the single scheduler.
 */
package app.subscriptions.supplement

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.offers2.OfferSelection
import app.supplement.SupplementItem
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import session.SchedulerProvider
import app.subscribe2.SubscriptionOfferUseCase
import app.offer.supplement.OfferSupplementsUseCase

class SupplementStepPresenterImpl @Inject constructor(
        val view: SupplementView,
        val useCases: SupplementUseCases,
        val userChoices: OfferSelection,
        val supplement: Supplement,
        private val schedulers: SchedulerProvider,
        private val action: SubscribeAction
) : SupplementStepPresenter, LifecycleEventObserver {

    /**
     * Holds every subscription this presenter makes and is exposed as compositeDisposable.
     */
    private val disposables = CompositeDisposable()

    override val compositeDisposable: CompositeDisposable
        get() = disposables

    /**
     * Keeps only the latest offer request, so that the next call can remove and dispose it.
     */
    private var offerDisposable: Disposable? = null

    /**
     * Each error consumer forwards its failure to showErrorMessage.
     */
    private class ItemErrorConsumer(private val view: SupplementView) : Consumer<Throwable> {

        override fun accept(t: Throwable) = view.showErrorMessage(t)

    }

    private class ItemsConsumer(private val view: SupplementView) : Consumer<List<SupplementItem>> {

        override fun accept(t: List<SupplementItem>) = view.showItems(t)

    }

    private class LoadErrorConsumer(private val view: SupplementView) : Consumer<Throwable> {

        override fun accept(t: Throwable) = view.showErrorMessage(t)

    }

    private class OfferConsumer(private val view: SupplementView) : Consumer<PackageInfo2> {

        override fun accept(t: PackageInfo2) = view.showOffer(t)

    }

    private class SubscribeErrorConsumer(private val view: SupplementView) : Consumer<Throwable> {

        override fun accept(t: Throwable) = view.showErrorMessage(t)

    }

    /**
     * Only the start and stop events are handled; every other event is ignored.
     */
    override fun onStateChanged(
            source: LifecycleOwner,
            event: Lifecycle.Event
    ) = when (event) {

        Lifecycle.Event.ON_START -> onStart2()

        Lifecycle.Event.ON_STOP -> onStop()

        else -> {}
    }

    /**
     * Items are reloaded on every start, not only the first one.
     */
    override fun onStart2() {

        view.showSupplement(supplement)

        loadItems()
    }

    fun loadOffer() {

        // A newer request cancels the previous one, so a late reply can't replace the new offer.
        offerDisposable?.let { disposables.remove(it) }
        // The offer input combines the action, the subscribe use case's output and the current
        // choices, and any failure goes to showErrorMessage.
        offerDisposable = useCases.loadPackage.executeAsync(
                SubscriptionOfferUseCase.Input(
                        action, useCases.loadData.output, userChoices))
                .observeOn(schedulers.singleScheduler)
                .subscribe(OfferConsumer(view), SubscribeErrorConsumer(view))
                .addTo(compositeDisposable)

    }

    fun loadItems() {

        // The item request is built from the offer in the loaded subscribe data and from this
        // supplement.
        useCases.loadItems.executeAsync(OfferSupplementsUseCase.Input(useCases
                .loadData.output
                .offer, supplement))
                .observeOn(schedulers.singleScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideProgress() }
                .map {
                    // Wraps each loaded entry with this supplement and a null third argument, so
                    // three entries become three SupplementItems.
                    it.map {
                        SupplementItem(it, supplement, null)
                    }
                }
                .subscribe(ItemsConsumer(view), LoadErrorConsumer(view))
                .addTo(compositeDisposable)

    }

    override fun setItemSelected(item: SupplementItem, selected: Boolean) {

        // The choice is recorded before the reload, so the new offer request reflects it.
        userChoices.replaceSupplement(item, selected)

        loadOffer()
    }

    /**
     * The count rule works as follows: a null count fails, MANY and ONE always pass, and MANDATORY
     * passes only while the view reports that it can select more.
     */
    override fun isCountValid() = when (supplement.count) {

        null -> false

        Supplement.Count.MANDATORY -> view.canSelectMore()

        Supplement.Count.MANY,
        Supplement.Count.ONE -> true
    }

    /**
     * On failure the view shows the validation error first, and then the step gets a Completable
     * that errors with StepException.Validation. Otherwise the Completable completes at once.
     */
    override fun validate() = if (!isCountValid()) {

        view.showValidationError(supplement)

        Completable.error(StepException.Validation())

    } else Completable.complete()

    override fun showItemDetails(item: SupplementItem) {

        // The logo is looked up by the item's origin, and the dialog opens only after it arrives.
        useCases.loadItemLogo.executeAsync(item.origin)
                .observeOn(schedulers.singleScheduler)
                .subscribe({

                    view.showItemDetailsDialog(item, logo = it)

                }, ItemErrorConsumer(view))
                .addTo(compositeDisposable)

    }
}
