package badgenumberstep

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import session.Disposable

/**
 * The badge-number step's presenter: submit stores the number once isValid passes.
 */
interface StepPresenter : Disposable {
    fun isValid(): Boolean

    fun submit(): Completable

    fun getDisposables(): CompositeDisposable

    // The disposables Disposable.onStop disposes are the ones getDisposables holds.
    override fun compositeDisposable(): CompositeDisposable = getDisposables()
}
