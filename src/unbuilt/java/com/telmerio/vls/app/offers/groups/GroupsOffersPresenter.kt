/*
 * Fetches the offer groups on each loadGroups() call and shows them, or an error, in the view,
 * with results observed on the UI scheduler. Each subscription is kept in disposables, and the
 * ON_STOP lifecycle event calls unbind().
 */
package com.telmerio.vls.app.offers.groups

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import groupscontract.GroupsOffersPresenterContract
import offers.groups.GroupsOffersUseCases
import offers.groups.GroupsOffersView
import groupusecase.GetGroups
import javax.inject.Inject

class GroupsOffersPresenter @Inject constructor(
    val view: GroupsOffersView,
    val useCases: GroupsOffersUseCases,
    private val schedulers: SchedulerProvider
) : GroupsOffersPresenterContract, LifecycleEventObserver {

    override val disposables: CompositeDisposable = CompositeDisposable()

    override fun loadGroups() {
        val disposable = useCases
            .getGroups
            .execute(GetGroups.Params())
            .observeOn(schedulers.ui())
            .doOnSubscribe { view.hideLoading() }
            .subscribe(
                { groups ->
                    view.showGroups(groups)
                },
                { e ->
                    view.showGroupsError(e)
                })

        disposable addTo disposables
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Every event other than ON_STOP is ignored.
            Lifecycle.Event.ON_STOP -> unbind()
            else -> Unit
        }
    }
}
