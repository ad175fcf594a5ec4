/*
 * Presenter for the shop step. On lifecycle start it loads the shop list into the view, and on
 * confirmation it copies the view's selected shop into the shared OfferSelection. The view holds
 * the selection state; the presenter only forwards taps to it and reads it back through
 * hasSelectedShop and getSelectedShop. Each subscription is added to one CompositeDisposable,
 * which compositeDisposable() returns.
 */
package shop.subscribe.step

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.offers2.OfferSelection
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import session.SchedulerProvider

class ShopStepPresenterImpl @Inject constructor(
    val view: ShopStepView,
    val useCases: ShopStepUseCases,
    val userChoices: OfferSelection,
    private val schedulers: SchedulerProvider
) : ShopStepPresenter, LifecycleEventObserver {
    val disposables = CompositeDisposable()
    override fun compositeDisposable() = disposables

    override fun onShopSelected(shop: Shop) {
        view.selectShop(shop)
    }

    override fun onStart2() {
        loadShops()
    }

    /**
     * With no shop selected, it shows the validation error and returns a failing
     * StepException.Validation. Otherwise it stores the selection and completes at once.
     */
    override fun confirmStep(): Completable {
        return if (!isStepValid()) {
            view.showValidationError()
            Completable.error(StepException.Validation())
        } else {
            userChoices.shop = view.getSelectedShop()
            Completable.complete()
        }
    }

    override fun isStepValid(): Boolean {
        return view.hasSelectedShop()
    }

    /**
     * Results arrive on the single scheduler. Loading shows when the subscription starts, and
     * doFinally hides progress after success, after error, or when the subscription is disposed.
     */
    fun loadShops() {
        useCases.getLoadShops()
            .get()
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }
            .doFinally(view::hideProgress)
            .subscribe(view::showShops, view::showErrorMessage)
            .addTo(disposables)
    }

    /**
     * ON_START starts a new load on every start, so the list is fetched again each time the screen
     * comes back.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart2()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }
}
