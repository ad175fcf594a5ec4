/*
 * Shows the shops for this subscription step in a single-selection list and lets the injected
 * presenter drive it. A tap on a row re-evaluates the next button through the presenter. A shop
 * tap is passed to the presenter, which can call selectShop to open the shop details. The
 * presenter is bound to this view in onAttach, but the adapter that showShops, hasSelectedShop and
 * getSelectedShop read only exists from onViewCreated on. Step validation hands back the
 * presenter's confirmStep Completable.
 */
package com.telmerio.vls.app.subscribe.step.shops

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.bundle.putShop
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.databinding.SubscribeStepShopsBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle
import javax.inject.Inject
import app.solnerio.SolneRioDialog
import shop.subscribe.step.ShopStepPresenter
import shop.subscribe.step.ShopStepView
import shop.subscribe.step.ShopsAdapter

class ShopsStepFragment : ShopsStepFragmentBase<SubscribeStepShopsBinding>(), ShopStepView {

    @Inject
    override lateinit var presenter: ShopStepPresenter

    private lateinit var mAdapter: ShopsAdapter

    /**
     * Precondition: a shop is selected (see hasSelectedShop); the cast to non-null Shop throws
     * when nothing is selected.
     */
    override fun getSelectedShop(): Shop {
        return mAdapter.selectedItemOrNull as Shop
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SubscribeStepShopsBinding {
        return SubscribeStepShopsBinding::inflate
    }

    /**
     * Passes the shop to the dialog through its argument bundle and uses the dialog's class name
     * as the fragment tag, shown in the child fragment manager.
     */
    override fun selectShop(shop: Shop) {
        val simpleName = SolneRioDialog::class.simpleName
        val bundle = Bundle()
        bundle.putShop(shop)
        val fragment = SolneRioDialog()
        fragment.arguments = bundle
        fragment.showDialog(childFragmentManager, simpleName)
    }

    override fun showShops(shops: List<Shop>) {
        mAdapter.setItems(shops)
    }

    /**
     * The enabled state comes from the presenter rather than the adapter, and is refreshed on each
     * row click and once when the view is created.
     */
    fun updateNextButton() {
        binding.nextButton.isEnabled = presenter.isStepValid()
    }

    override fun showValidationError() {
        AndroidUtils
            .showDialogFromResource(requireContext(), R.string.subscribe_step_1_fail)
            .setTitle(R.string.subscribe_step_1_title)
    }

    override fun hasSelectedShop(): Boolean {
        return mAdapter.hasSelection()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Binding happens before the view exists, so presenter calls that reach mAdapter must wait
        // until onViewCreated has run.
        bindLifecycle(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAdapter = ShopsAdapter()
        // SINGLE mode keeps at most one shop selected, which getSelectedShop relies on.
        mAdapter.setSelectionMode(SelectionMode.SINGLE)
        mAdapter.setOnItemClickListener { _, _, _ ->
            updateNextButton()
        }
        mAdapter.setOnShopClickListener { shop, _ ->
            presenter.onShopSelected(shop)
        }

        binding.shopsRecyclerView.adapter = mAdapter
        // Sets the button state before any tap, because the click listener alone would leave it
        // untouched until the first click.
        updateNextButton()
    }

    /**
     * Annotated as the stepper's VALIDATE work; it returns the presenter's confirmStep Completable
     * unchanged.
     */
    @OnStepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): io.reactivex.rxjava3.core.Completable {
        return presenter.confirmStep()
    }
}

// The shop picked in the list, and the shop details shown over the step.
private val ShopsAdapter.selectedItemOrNull get() = getSelectedItemOrNull()
private fun SolneRioDialog.showDialog(manager: FragmentManager, tag: String?) = show(manager, tag)

// The binding's views, read through the nullable binding property; they exist from onCreateView to
// onDestroyView.
private val SubscribeStepShopsBinding?.nextButton get() = this!!.nextButton
private val SubscribeStepShopsBinding?.shopsRecyclerView get() = this!!.shopsRecyclerView
