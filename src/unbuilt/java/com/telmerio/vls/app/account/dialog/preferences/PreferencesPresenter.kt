/*
 * Shows an account's preferences and reward, and sends the user's changes as account patches or
 * reward updates. Each request runs through its use case, is observed on the io scheduler and adds
 * its subscription to disposables. On success the stored account or reward is replaced and the
 * view shows the new value; on error an error popup is shown. Either way, the preferences are
 * redrawn from the stored state when the request ends.
 */
package com.telmerio.vls.app.account.dialog.preferences

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ha.TripBehavior
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import ia.PatchAccount
import jc.UpdateRewardUseCase
import jg.PreferencesView
import jg.PreferencesUseCases
import com.telmerio.vls.app.base.BasePresenter
import io.reactivex.rxjava3.kotlin.addTo
import nc.PatchAccountUseCase
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import sd.UpdateReward
import javax.inject.Inject

/**
 * Account and reward are vars because successful updates replace them. Later patches use the new
 * account.id, and later redraws show the new values.
 */
class PreferencesPresenter @Inject constructor(
  private var account: Account,
  private var reward: Reward?,
  private val behavior: TripBehavior,
  val view: PreferencesView,
  val useCases: PreferencesUseCases,
  private val schedulers: SchedulerProvider
) : BasePresenter, LifecycleEventObserver {
  
  override val disposables: CompositeDisposable = CompositeDisposable()
  
  override fun onStart() {
    view.showPreferences(account, reward, behavior.contract)
  }
  
  override fun patchAccount(patchAccount: PatchAccount) {
    // Built with the id of the account stored at call time, which a previous successful patch may
    // have replaced.
    PatchAccountUseCase
      .Params(account.id, patchAccount)
      .let(useCases.patchAccount::execute)
      .observeOn(schedulers.io())
      .doOnSubscribe { view.showLoading() }
      .doFinally { view.showPreferences(account, reward, behavior.contract) }
      .subscribe({ updatedUser ->
        this.account = updatedUser
        // The field is set here, before doFinally runs, so the redraw shows the patched account.
        view.showAccount(updatedUser)
      }, view::showErrorPopup)
      .addTo(disposables)
  }
  
  override fun updateReward(updateReward: UpdateReward) {
    val updateAccount = UpdateRewardUseCase.Params(account.id, updateReward)
    
    useCases.updateReward
      .execute(updateAccount)
      .observeOn(schedulers.io())
      .doOnSubscribe { view.showLoading() }
      .doFinally { view.showPreferences(account, reward, behavior.contract) }
      .subscribe({ reward ->
        this.reward = reward
        // The parameter shadows the field, so this.reward is needed to store it for the redraw
        // that follows.
        view.showReward(reward)
      }, view::showErrorPopup)
      .addTo(disposables)
  }
  
  /**
   * ON_START is not handled here, so this observer never calls onStart and never shows the
   * preferences.
   */
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_STOP -> onStop()
      else -> Unit
    }
  }
}
