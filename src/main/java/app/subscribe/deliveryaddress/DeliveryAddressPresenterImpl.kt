/*
 * Drives the delivery address step. On ON_START it shows the account address held by the subscribe
 * use case. saveAddress validates the view's address, sends an update through AccountQuery, and
 * writes the returned account back into the subscribe use case. The view and use cases are reached
 * through their getters, and the composite disposable is exposed for cleanup.
 */
package app.subscribe.deliveryaddress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.account2.AccountQuery
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import session.SchedulerProvider

class DeliveryAddressPresenterImpl @Inject constructor(
    view: DeliveryAddressView,
    useCases: DeliveryAddressUseCases,
    private val schedulers: SchedulerProvider
) : DeliveryAddressPresenter, LifecycleEventObserver {
    private val _view = view
    private val _useCases = useCases
    private val disposables = CompositeDisposable()
    override fun compositeDisposable(): CompositeDisposable {
        return disposables
    }

    fun getUseCases(): DeliveryAddressUseCases {
        return _useCases
    }

    fun getView(): DeliveryAddressView {
        return _view
    }

    /**
     * Runs only while registered on a Lifecycle. Events other than start and stop are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    override fun onStart() {
        // The loaded output is read synchronously, so the subscribe use case must hold its data
        // before ON_START.
        val output = getUseCases().getLoadData().output
        getView().showAddress(output.account.address)
    }

    override fun saveAddress(): Completable {
        // Validation runs when saveAddress is called, not on subscription, so the error shows at
        // once and the returned Completable fails with StepException.Validation.
        if (!isValid) {
            getView().showValidationError()
            return Completable.error(StepException.Validation())
        }
        // doOnSubscribe shows loading, and doFinally hides progress on success, error or disposal.
        // Each emitted account updates the subscribe use case before showSuccess. ignoreElements
        // then drops the value and leaves only completion or error.
        return getUseCases().getUpdateAddress().executeAsync(buildUpdateRequest())
            .subscribeOn(schedulers.singleScheduler())
            .doOnSubscribe { getView().showLoading() }
            .doFinally(getView()::hideProgress)
            .doOnNext {
                getUseCases().getLoadData().updateAccount(it)
                getView().showSuccess()
            }
            .doOnError(getView()::showError)
            .ignoreElements()
    }

    /**
     * The account id comes from the loaded subscribe data, and the address from the view's current
     * input.
     */
    fun buildUpdateRequest(): AccountQuery.Input {
        val output = getUseCases().getLoadData().output
        return AccountQuery.Input(
            accountId = output.account.id,
            address = getView().getAddress()
        )
    }

    val isValid: Boolean
        get() = getView().isAddressValid()

}
