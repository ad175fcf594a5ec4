/*
 * Drives the subscription badge step. When started, it lists the badges that are valid now. When a
 * badge is picked, it loads that badge's logo. On submit, it writes the chosen badge into the
 * shared OfferSelection and then loads the package offer. Lifecycle ON_START and ON_STOP events
 * trigger onStart and onStop.
 */
package app.subscribe.badge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.offers2.OfferSelection
import app.subscribe2.SubscriptionOfferUseCase
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2 as PackageInfo
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import session.SchedulerProvider
import java.util.Calendar
import javax.inject.Inject

class SubscribeBadgePresenter @Inject constructor(
    val view: BadgeStepView,
    val useCases: BadgeUseCases,
    val userChoices: OfferSelection,
    private val schedulers: SchedulerProvider,
    private val action: SubscribeAction,
) : BadgeStepPresenter, LifecycleEventObserver {

    /**
     * Collects the logo subscriptions and is exposed through compositeDisposable for the
     * Disposable contract.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    override fun compositeDisposable() = disposables

    /**
     * Combines the subscribe action, the output already held by loadData, and the user's choices.
     * submitStep sets the badge before loadOffers builds these parameters.
     */
    fun buildLoadOffersParams(): SubscriptionOfferUseCase.Input {
        return SubscriptionOfferUseCase.Input(
            action,
            useCases.loadData.output,
            userChoices,
        )
    }

    override fun onStart() {
        view.showBadges(buildBadgeItems())
    }

    override fun submitStep(): Completable {
        // With a badge selected, it is stored in userChoices. The step completes when the offer
        // stream completes, and the offers it emits are discarded. Errors still reach the caller.
        return view.selectedBadge?.let {
            userChoices.badge = it
            loadOffers().ignoreElements()
        } ?: kotlin.run {
            // Without a selection, the view shows the missing-badge error and the step fails with
            // a validation error.
            view.showMissingBadgeError()
            Completable.error(StepException.Validation())
        }
    }

    override fun hasBadge(): Boolean = view.selectedBadge != null

    /**
     * Each call adds a new subscription to disposables and does not cancel any earlier logo
     * request.
     */
    override fun selectBadge(badge: Badge) {
        useCases
            .loadBadgeLogo
            .executeAsync(badge)
            .observeOn(schedulers.singleScheduler)
            .subscribe(
                {
                    view.showBadgeLogo(badge, it)
                },
                view::showError,
            )
            .addTo(disposables)
    }

    /**
     * Keeps only the badges valid at the current time, each with no logo yet. An offer with no
     * valid badges gives an empty list.
     */
    fun buildBadgeItems(): List<BadgeItem> {
        val model = useCases.loadData.output
        // One timestamp is taken, so every badge is checked against the same instant.
        val currentTime = Calendar.getInstance()
        return model
            .offer
            .badges
            .filter {
                it.isValid(currentTime)
            }
            .map {
                BadgeItem(it, null)
            }
    }

    /**
     * Nothing runs until subscribed. Each offer is shown on the single scheduler as it arrives,
     * and an error is shown before it passes on to the subscriber.
     */
    open fun loadOffers(): Observable<PackageInfo> {
        return buildLoadOffersParams()
            .let(useCases.loadPackage::executeAsync)
            .observeOn(schedulers.singleScheduler)
            .doOnNext(view::showOffer)
            .doOnError(view::showError)
    }

    /**
     * ON_START rebuilds and shows the badge list, ON_STOP calls onStop, and every other event is
     * ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }
}
