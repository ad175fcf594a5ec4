/*
 * Coordinates the invite screen between InviteFriendView and two use cases. ON_START reloads the
 * reward with forceLoad true, and onInviteRequested sends the account's email and id to the invite
 * use case. Both chains show and clear a loading state around the call, observe on
 * schedulers.singleScheduler and add their subscription to one CompositeDisposable. Invite errors
 * go through handleError, which maps account errors to view states.
 */
package com.telmerio.vls.app.reward.invite

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import session.Installation
import session.SchedulerProvider
import app.account.usecases.AccountEmailUseCase
import app.account.usecases.AccountRewardsUseCase
import java.util.UUID
import javax.inject.Inject

class InviteFriendPresenterImpl @Inject constructor(
    val view: InviteFriendView,
    val useCases: InviteUseCases,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : InviteFriendPresenter, LifecycleEventObserver {

    /**
     * Holds every subscription from both the load and invite chains and is returned by
     * compositeDisposable().
     */
    private val disposables = CompositeDisposable()

    override fun onStart2() = loadReward(true)

    override fun compositeDisposable(): CompositeDisposable = disposables

    /**
     * Each ON_START forces a fresh reward load, so returning to the screen refetches the data.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_START -> onStart2()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> { /*no op*/ }
        }
    }

    /**
     * Both getters read the installation on every access, and the casts throw if email or id is
     * null or of another type.
     */
    private val accountToken: String get() = accountManager.email as String
    private val accountUuid: UUID get() = accountManager.id as UUID

    override fun onInviteRequested() {
        useCases.inviteFriend
            .executeAsync(AccountEmailUseCase.Input(accountToken, accountUuid))
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe { view.showProgressDialog() }
            .doFinally(view::hideProgress)
            .subscribe(InviteResultConsumer(view), Consumer(::handleError))
            .addTo(compositeDisposable())
    }

    fun loadReward(forceLoad: Boolean) {

        useCases.loadReward
            .executeAsync(AccountRewardsUseCase.Input(accountUuid, forceLoad))
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally(view::hideLoading)
            .subscribe(Consumer{ (reward, configurations) ->
                val config = configurations.firstOrNull { it.name == Configuration.Name.PROMOCODE }
                // Without an enabled PROMOCODE configuration, including when none is in the list,
                // the invite button is hidden.
                if(config?.enable == true) {
                    view.showRewardInfo(reward, config)
                    // For example, config.reward 50 and balance 30 gives showInviteLimit(20),
                    // while a balance of 50 or more gives showCanBenefit.
                    if(reward.balance >= config.reward) view.showCanBenefit()
                    else view.showInviteLimit(config.reward - reward.balance)
                } else view.hideInviteButton()
            }, InviteErrorConsumer(view))
            .addTo(compositeDisposable())
    }

    private fun handleError(throwable: Throwable) {
        val err = when(throwable) {
            is RetrofitApiException -> throwable.error
            else -> throwable
        }

        // The checks run in order and only the first true flag acts; an insufficient-rewards error
        // reloads the reward to refresh the balance.
        if(err is com.telmerio.cyclocity.vls.core.domain.model.Error) {
            when {
                err.isLockedAccount -> view.showLockedAccount()
                err.isNoValidRewardsSubscription -> view.showNoValidSubscription()
                err.isInsufficientRewards -> loadReward(true)
            }
        }
        // showError always runs with the original, unwrapped throwable, even after one of the
        // specific states above.
        view.showError(throwable)
    }

    private class InviteResultConsumer(private val view: InviteFriendView) : Consumer<ProcessResult2> {
        override fun accept(result: ProcessResult2) = view.showInviteSuccess(result)
    }

    private class InviteErrorConsumer(private val view: InviteFriendView) : Consumer<Throwable> {
        override fun accept(err: Throwable) = view.showLoadError(err)
    }
}
