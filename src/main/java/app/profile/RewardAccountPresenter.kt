/*
 * Keeps a cached account and reward and pushes changes to either through the use cases in
 * AccountUpdateDependencies. Each update shows a loading state when subscribed and observes
 * results on the single scheduler. On success it replaces the cached value and shows it; on
 * failure it shows an error dialog. Either way it then redraws the preferences from the cache.
 * Every subscription goes into one CompositeDisposable, and an ON_STOP lifecycle event routes to
 * onStop().
 */
package app.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.accounts.PatchAccount2 as PatchAccountUseCase
import app.config.AppSettings
import app.rewards.RewardsUseCase
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.PatchAccount2
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import io.reactivex.rxjava3.disposables.CompositeDisposable
import reward.UpdateReward as UpdateReward2
import session.SchedulerProvider
import javax.inject.Inject

class RewardAccountPresenter @Inject constructor(
    private var account: Account,
    private var reward: Reward?,
    private val behavior: AppSettings,
    val view: ProfilePreferencesView,
    val useCases: AccountUpdateDependencies,
    private val schedulers: SchedulerProvider
) : ProfilePresenter, LifecycleEventObserver {

    /**
     * Holds the subscriptions from both update methods and is returned by compositeDisposable().
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    override fun compositeDisposable() = disposables

    override fun updateBonus(updateReward: UpdateReward2) {
        val input = RewardsUseCase.Input(account.id, updateReward)
        val disposable = useCases.updateReward.executeAsync(input)
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe {
                view.showLoading()
            }
            .doFinally {
                // doFinally runs after the stream ends with success or error, or is disposed, so
                // it redraws with whatever is cached at that moment; after a success the field has
                // already been replaced by the subscriber.
                view.showPreferences(account, reward, behavior.contract)
            }
            .subscribe(
                {
                    // Caching the returned reward makes later redraws, including the one in
                    // doFinally and onStart2, show the updated value rather than the constructor
                    // one.
                    this.reward = it
                    view.showReward(it)
                },
                view::showErrorDialog
            )
        disposable.addTo(disposables)
    }


    override fun updateAccount(patchAccount: PatchAccount2) {
        val input = PatchAccountUseCase.Input(account.id, patchAccount)
        val disposable = useCases.patchAccount.executeAsync(input)
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe {
                view.showLoading()
            }
            .doFinally {
                view.showPreferences(account, reward, behavior.contract)
            }
            .subscribe(
                {
                    // Same caching as in updateBonus: the patched account replaces the injected
                    // one for every later redraw.
                    this.account = it
                    view.showAccount(it)
                },
                view::showErrorDialog
            )

        disposable.addTo(disposables)
    }

    /**
     * Draws straight from the cached fields with no use-case call, so it shows the last successful
     * results.
     */
    override fun onStart2() {
        view.showPreferences(account, reward, behavior.contract)
    }

    /**
     * Only ON_STOP is acted on; every other lifecycle event falls through to the empty branch.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }
}
