/*
 * Drives one supplement step. On start it shows the supplement and loads its items for the current
 * workflow's proof, wrapping each item in an ItemPresenter for the view. Each item toggle records
 * the choice in the user choices and reloads the package from the step action, current workflow
 * and those choices, keeping at most one package request alive through packageDisposable. Item
 * logos load on demand, and validate checks the supplement's requirement against the view's items.
 */
package com.telmerio.vls.app.subscribe.step.supplement

import choices.StepAction
import choices.UserChoices
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import supplementstep.SupplementStep
import supplementstep.SupplementStepUseCases
import supplementstep.SupplementStepView
import media.Media
import items.ItemPresenter
import requests.ItemsRequests
import io.reactivex.rxjava3.kotlin.addTo
import workflow.PackageRequests
import app.supplement.SupplementItem
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import supplements.Supplement.Requirement.MANDATORY
import supplements.Supplement.Requirement.MANY
import supplements.Supplement.Requirement.ONE
import javax.inject.Inject

class SupplementStepPresenter @Inject constructor(
    val view: SupplementStepView,
    val useCases: SupplementStepUseCases,
    val userChoices: UserChoices,
    val supplement: Supplement,
    private val schedulers: SchedulerProvider,
    private val action: StepAction,
) : SupplementStep, LifecycleEventObserver {

    override val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Points at the latest package subscription so the next toggle can drop it, and is null until
     * the first toggle.
     */
    private var packageDisposable: Disposable? = null

    /**
     * LOAD ITEMS
     */

    private fun onLoadItemsStart() {
        view.showLoadItemsProgress()
    }

    private fun mapItemsToPresenters(list: List<SupplementItem>): List<ItemPresenter> {
        // Every item shares this step's supplement, and the third argument is always null here.
        return list.map { ItemPresenter(it, supplement, null) }
    }

    override fun onStart() {
        view.showSupplement(supplement)
        loadItems()
    }

    fun loadItems() {
        // The request pairs the current workflow's proof with this supplement, read at call time,
        // so each start uses the workflow as it is then.
        val request = ItemsRequests.Items(
            useCases.flow.current().proof,
            supplement
        )

        // Items are turned into presenters on the emitting thread before showItems receives them.
        // Progress shows on subscribe, and loading hides after success, error or disposal.
        useCases
            .loadItems
            .execute(request)
            .subscribeOn(schedulers.io())
            .doOnSubscribe { onLoadItemsStart() }
            .doFinally { view.hideLoading() }
            .map { mapItemsToPresenters(it) }
            .subscribe({ view.showItems(it) }, { view.showErrorDialog(it) })
            .addTo(disposables)
    }

    /**
     * VALIDATION
     */

    override fun validate(): Completable {
        if (!hasValidSupplement()) {
            view.showSupplementError(supplement)
            return Completable.error(StepException.Validation())
        }
        return Completable.complete()
    }

    override fun hasValidSupplement(): Boolean {
        // Only MANDATORY depends on the view's items. ONE and MANY pass whatever is selected, and
        // a null requirement always fails, so validate shows the supplement error.
        return when (supplement.requirement) {
            MANDATORY -> view.hasValidItems()
            ONE -> true
            MANY -> true
            null -> false
        }
    }

    /**
     * PACKAGE
     */

    override fun onItemSelected(item: ItemPresenter, selected: Boolean) {
        // The choice is recorded before loadPackage, which reads userChoices into its request.
        userChoices.setItemSelected(item, selected)
        loadPackage()
    }

    fun loadPackage() {
        val request = PackageRequests.Load(
            action = action,
            workflow = useCases.flow.current(),
            userChoices = userChoices
        )

        // No progress is shown here, and every selection toggle cancels the previous request and
        // starts another kept in disposables.
        packageDisposable?.let { disposables.remove(it) }
        // On the first toggle packageDisposable is null and nothing is removed. addTo returns the
        // new disposable, which is stored here so the next toggle can remove it.
        packageDisposable = useCases
            .loadPackage
            .execute(request)
            .subscribeOn(schedulers.io())
            .subscribe({ view.showPackage(it) }, { view.showErrorDialog(it) })
            .addTo(disposables)
    }

    /**
     * LOGO
     */

    override fun loadItemLogo(item: ItemPresenter) {
        // No progress or loading calls wrap logo loads. Each call adds a subscription, and the
        // item is captured so the logo is paired with the item that requested it.
        useCases
            .loadItemLogo
            .execute(item.supplementItem)
            .subscribeOn(schedulers.io())
            .subscribe({ showItemLogo(item, it) }, { view.showErrorDialog(it) })
            .addTo(disposables)
    }

    private fun showItemLogo(item: ItemPresenter, logo: Media) {
        view.showItemLogo(item, logo)
    }

    /**
     * Each ON_START shows the supplement again and reloads the items.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }
}
