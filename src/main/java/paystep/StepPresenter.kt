package paystep

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import session.Disposable

/**
 * A pay step's presenter: loadOrder shows the order, validate completes when the step may go on.
 */
interface StepPresenter : Disposable {
    val disposables: CompositeDisposable

    override fun compositeDisposable(): CompositeDisposable = disposables

    fun loadOrder()

    fun validate(): Completable
}
