/*
 * Drives one supplement step of the subscribe flow: it shows a supplement's label, description and
 * items in a two-column grid, and reports item selections to the presenter. The presenter is
 * injected, then attached in onAttach, and it answers through the SupplementView callbacks. The
 * items adapter is only created in onViewCreated, so showSupplement, showItems, canSelectMore and
 * showItemDetailsDialog throw if the presenter calls them before the view exists. The next button
 * stays enabled only while presenter.isCountValid() holds, and the stepper's VALIDATE work hands
 * back the presenter's Completable.
 */
package com.telmerio.vls.app.subscribe.step.supplement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement.Count
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.subscribe.SubscribeView
import com.telmerio.vls.databinding.SubscribeStepSupplementBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.OnStepWork
import app.report.ReportDocument
import javax.inject.Inject
import app.supplement.SupplementItem
import app.subscriptions.supplement.ItemDetailsDialog
import app.subscriptions.supplement.SupplementStepPresenter
import app.subscriptions.supplement.SupplementView
import io.reactivex.rxjava3.core.Completable as ValidationTask

class SupplementStepFragment : SupplementStepFragmentBase<SubscribeStepSupplementBinding>(), SupplementView {

    @Inject
    override lateinit var presenter: SupplementStepPresenter

    private lateinit var mItemsAdapter: SupplementItemsAdapter

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SubscribeStepSupplementBinding {
        return SubscribeStepSupplementBinding::inflate
    }

    override fun showSupplement(supplement: Supplement) {
        requireBinding().e.text = supplement.label
        requireBinding().d.text = supplement.description

        // ONE and MANDATORY both allow a single pick, MANY allows several, and a null count
        // disables selection entirely.
        when (supplement.count) {
            Count.ONE, Count.MANDATORY -> mItemsAdapter.setSelectionMode(SelectionMode.SINGLE)
            Count.MANY -> mItemsAdapter.setSelectionMode(SelectionMode.MULTIPLE)
            null -> mItemsAdapter.setSelectionMode(SelectionMode.NONE)
        }
    }

    /**
     * Answers from the adapter's current selection only: true once any item is selected.
     */
    override fun canSelectMore(): Boolean {
        return mItemsAdapter.hasSelection()
    }

    /**
     * The document is passed straight to the adapter's showLogo for that item.
     */
    override fun showItemDetailsDialog(item: SupplementItem, document: ReportDocument) {
        mItemsAdapter.showLogo(item, document)
    }

    /**
     * Called after every item click and once when the view is created, so the button always
     * matches the presenter's count check.
     */
    fun updateNextButton() {
        requireBinding().f.isEnabled = presenter.isCountValid()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachPresenter(presenter, this)
    }

    override fun showItems(items: List<SupplementItem>) {
        mItemsAdapter.setItems(items)
    }

    @OnStepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): ValidationTask {
        return presenter.validate()
    }

    override fun showValidationError(supplement: Supplement) {
        // The message comes from a string resource, and the dialog is titled with the failing
        // supplement's label.
        AndroidUtils.showDialogFromResource(hostActivity(), R.string.subscribe_step_supplement_fail)
                .setTitle(supplement.label)
    }

    override fun showOffer(pkg: PackageInfo2) {
        val activity = activity
        // The offer is forwarded only when the host activity implements SubscribeView; otherwise
        // nothing happens.
        if (activity is SubscribeView) {
            activity.showOffer(pkg)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mItemsAdapter = SupplementItemsAdapter()
        mItemsAdapter.setOnItemClickListener { _, item, position ->
            presenter.setItemSelected(item, mItemsAdapter.isSelected(position))
            updateNextButton()
        }
        // An item with no logo is sent to presenter.showItemDetails.
        mItemsAdapter.setMissingLogoListener(object: SupplementItemsAdapter.OnMissingLogoListener {
            override fun onMissingLogo(item: SupplementItem) {
                presenter.showItemDetails(item)
            }
        })
        // A tap reported through this listener opens a details dialog on the item's origin, apart
        // from the selection click above.
        mItemsAdapter.setItemClickListener(object: SupplementItemsAdapter.OnItemClickListener {
            override fun onItemClick(item: SupplementItem) {
                ItemDetailsDialog(hostActivity(), item.origin).show()
            }
        })
        requireBinding().b.adapter = mItemsAdapter
        // Items are laid out two per row.
        requireBinding().b.layoutManager = GridLayoutManager(hostActivity(), 2)
        updateNextButton()
    }
}
