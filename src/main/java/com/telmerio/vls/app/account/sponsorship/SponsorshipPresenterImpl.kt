/*
 * Runs the create-sponsorship use case for a submitted email and reports the outcome to the view.
 * Every subscription is kept in one CompositeDisposable, which compositeDisposable() returns.
 */
package com.telmerio.vls.app.account.sponsorship

import com.telmerio.cyclocity.vls.core.domain.model.Error
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import session.SchedulerProvider
import sponsorship.processes.CreateSponsoredProcessUseCase

class SponsorshipPresenterImpl @Inject constructor(
    val view: SponsorshipView,
    val useCases: SponsorshipUseCases,
    private val schedulers: SchedulerProvider
) : SponsorshipPresenter {

    private val disposables = CompositeDisposable()

    /**
     * Results are observed on schedulers.singleScheduler(). Loading is shown on subscribe, and
     * progress is hidden in doFinally, which runs after success, error or disposal. A result with
     * isInError true becomes Error(errorCode) and goes to showError, just like a thrown error; any
     * other result calls showSuccess.
     */
    override fun submitEmail(email: String) {
        val input = CreateSponsoredProcessUseCase.Input(email)
        useCases.getCreateSponsorship().execute(input)
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideProgress() }
            .subscribe(
                {
                    if (it.isInError) {
                        view.showError(Error(it.errorCode))
                    } else {
                        view.showSuccess()
                    }
                }, view::showError
            )
            .addTo(disposables)

    }

    override fun compositeDisposable(): CompositeDisposable = disposables
}
