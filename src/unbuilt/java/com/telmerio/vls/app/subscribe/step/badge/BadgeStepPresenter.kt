/*
 * Drives the badge-choice step: on start it lists the badges from the state snapshot that are
 * available today, and selecting a badge loads its logo in the background. Submit stores the
 * chosen badge in UserChoices, then requests a package built from the action, the snapshot and
 * those choices. Use-case results move to the UI scheduler before the view is touched. Logo
 * subscriptions are kept in the composite disposable, while the package stream is returned to the
 * caller to subscribe to.
 */
package com.telmerio.vls.app.subscribe.step.badge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.subscribe.badge.BadgeItem
import badgestep.BadgeStepUseCases
import app.subscribe.badge.BadgeStepView
import badgestep.StepPresenter
import choices.Action
import choices.UserChoices
import com.telmerio.vls.widget.stepper.StepException
import content.BadgeLogo
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Calendar
import javax.inject.Inject
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import model.Package
import subscription.PackageRequests
import session.SchedulerProvider

class BadgeStepPresenter @Inject constructor(
    val view: BadgeStepView,
    val useCases: BadgeStepUseCases,
    val userChoices: UserChoices,
    private val schedulers: SchedulerProvider,
    private val action: Action
) : StepPresenter, LifecycleEventObserver {

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * One Calendar for the current moment is used to test every badge. Each available badge is
     * wrapped in a BadgeItem with no logo, because logos arrive later through selectBadge.
     */
    fun getAvailableBadges(): List<BadgeItem> {
        val snapshot = useCases.getState().getSnapshot()
        val today: Calendar = Calendar.getInstance()
        return snapshot.packageInfo.badges.filter { it.isAvailable(today) }
            .map { BadgeItem(it, logo = null) }
    }

    override fun submit(): io.reactivex.rxjava3.core.Completable {
        // setBadge must run before loadPackage because createPackageRequest reads userChoices.
        // With no selected badge, the run block returns early with a validation error.
        view.selectedBadge?.let {
            userChoices.setBadge(it)
        } ?: run {
            view.showValidationError()
            return io.reactivex.rxjava3.core.Completable.error(StepException.Validation())
        }
        // ignoreElements drops the emitted packages, so submit completes or fails with the package
        // stream. The package still reaches the view through the doOnNext in loadPackage.
        return loadPackage().ignoreElements()
    }

    override fun isValid(): Boolean {
        return view.selectedBadge != null
    }

    override fun getDisposables(): io.reactivex.rxjava3.disposables.CompositeDisposable {
        return disposables
    }

    /**
     * Each call adds its own subscription to disposables. A failed logo load shows an error
     * dialog.
     */
    override fun selectBadge(badge: Badge) {
        useCases.loadBadgeLogo
            .execute(badge)
            .observeOn(schedulers.ui())
            .subscribe(
                { logo -> onBadgeLogoLoaded(badge, logo) },
                { throwable -> view.showErrorDialog(throwable) }
            )
            .addTo(disposables)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    override fun onStart() {
        view.showBadges(getAvailableBadges())
    }

    override fun onStop() {
        super.onStop()
    }

    private fun onBadgeLogoLoaded(badge: Badge, logo: BadgeLogo) {
        view.showBadgeLogo(badge, logo)
    }

    /**
     * Nothing here subscribes, so the view callbacks run only once the caller subscribes, and each
     * subscription triggers a new request.
     */
    fun loadPackage(): io.reactivex.rxjava3.core.Observable<Package> {
        return useCases.loadPackage
            .execute(createPackageRequest())
            .observeOn(schedulers.ui())
            .doOnNext { view.showPackage(it) }
            .doOnError { view.showErrorDialog(it) }
    }

    fun createPackageRequest(): PackageRequests.Create {
        return PackageRequests.Create(action, useCases.getState().getSnapshot(), userChoices)
    }


}
