/*
 * Loads the account for the installation's id through the get-account use case, keeps it in a
 * cache, and patches its phone and address on request. start() runs fetchAccount, which shows a
 * complete account or flags an incomplete one; updateAccount and loadAccount do nothing until that
 * fetch has filled the cache. Both requests observe results on the scheduler from singleScheduler
 * and register their subscriptions in the shared CompositeDisposable that compositeDisposable()
 * exposes. Errors go to one of the two nested consumers: load errors to showLoadingError, save
 * errors to showErrorDialog. The lifecycle observer reacts only to ON_STOP.
 */
package com.telmerio.vls.app.account.edit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.account.PatchAccount2 as PatchAccount
import app.format.Formatting
import java.util.UUID
import javax.inject.Inject
import session.Installation
import session.SchedulerProvider
import app.accounts.GetAccount
import app.accounts.PatchAccount2 as PatchAccountUseCase
import io.reactivex.rxjava3.kotlin.addTo
import app.util2.DefaultLocationProvider

class AccountEditPresenterImpl @Inject constructor(
    val view: AccountEditView,
    val useCases: AccountEditDependencies,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : AccountEditPresenter, LifecycleEventObserver {

    /**
     * Last account from a successful fetch or patch; it is null until the first fetch succeeds,
     * and while it is null updateAccount and loadAccount return at once.
     */
    private var account: Account? = null

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun updateAccount(phone: String, phoneCode: PhoneCode, address: Address) {
        val accountCache = account ?: return

        if (!DefaultLocationProvider.isValidPhone(phone, phoneCode)) {
            view.showValidationError()
            return
        }

        val accountId: UUID = accountCache.id
        // The phone has already passed isValidPhone for this phoneCode, so only accepted numbers
        // reach the E.164 formatter with that code's country.
        val mobile = Formatting.Iso.formatPhoneE164(phone, phoneCode.country)

        // Only the phone number and the address are sent in the patch
        val patchAccount = PatchAccount(phoneNumber = mobile, address = address)
        val input = PatchAccountUseCase.Input(accountId, patchAccount)

        // Loading shows on subscribe and hides in doFinally, which runs on success, error or
        // disposal; on success the returned account replaces the cache, so a later loadAccount
        // shows the saved values.
        useCases.patchAccount
            .executeAsync(input)
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideProgress() }
            .subscribe(
                {
                    account = it
                    view.showUpdateSuccess(it)
                }, AccountSaveErrorConsumer(view)
            )
            .addTo(disposables)
    }

    fun fetchAccount() {

        // The cast throws ClassCastException if the installation id is not a UUID, and it does so
        // before any request starts.
        val accountId: UUID = accountManager.id as UUID
        val input = GetAccount.Input(accountId)

        useCases.getAccount
            .executeAsync(input)
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoadingProgress() }
            .subscribe(
                {
                    account = it

                    if (it.isCompleted) {
                        view.showAccount(it)
                    } else {
                        view.showIncompleteAccount()
                    }
                }, AccountLoadErrorConsumer(view)
            )
            .addTo(disposables)
    }

    override fun loadAccount() {
        val current = account ?: return
        view.showUpdatedAccount(current)
    }

    override fun start() {
        fetchAccount()
    }

    override fun compositeDisposable() = disposables

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    class AccountLoadErrorConsumer(
        private val view: AccountEditView
    ) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

        override fun accept(t: Throwable) {
            onError(t)
        }

        fun onError(error: Throwable) {
            view.showLoadingError(error)
        }
    }

    class AccountSaveErrorConsumer(
        private val view: AccountEditView
    ) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

        override fun accept(t: Throwable) {
            onError(t)
        }

        fun onError(error: Throwable) {
            view.showErrorDialog(error)
        }
    }

}
