/*
 * Lets the user pick one delivery option in a two-column grid during subscription. The presenter
 * loads deliveries on every resume and pushes them into the adapter through showDeliveries. Each
 * tap hands the item and its selection state to the presenter, then re-derives whether the next
 * button is enabled from presenter.isDeliveryChosen. On validation the stepper calls
 * validateChoice. The presenter reports back through showValidationError or showOffer.
 */
package com.telmerio.vls.app.subscribe.step.delivery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2 as PackageInfo
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.subscribe.SubscribeView
import com.telmerio.vls.databinding.SubscribeStepDeliveryBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle
import delivery.step.DeliveryAdapter
import delivery.step.DeliveryStepPresenter
import delivery.step.DeliveryView
import javax.inject.Inject

class DeliveryStepFragment : DeliveryStepBaseFragment<SubscribeStepDeliveryBinding>(), DeliveryView {

    @Inject
    override lateinit var presenter: DeliveryStepPresenter

    /**
     * Created in onViewCreated and reused by later callbacks; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: DeliveryAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindLifecycle(presenter, this)
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SubscribeStepDeliveryBinding =
            SubscribeStepDeliveryBinding::inflate

    override fun onResume() {
        super.onResume()
        // Android runs onViewCreated before onResume, so mAdapter already exists when the
        // presenter answers with showDeliveries. The load repeats each time the fragment comes
        // back to the foreground.
        presenter.loadDeliveries()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = DeliveryAdapter()
        // SINGLE mode keeps at most one delivery selected in the adapter.
        mAdapter.setSelectionMode(SelectionMode.SINGLE)
        mAdapter.setOnItemClickListener { _, item, position ->
            presenter.selectDelivery(item, mAdapter.isSelected(position))
            updateNextButton()
        }

        binding.deliveryList.adapter = mAdapter
        binding.deliveryList.layoutManager = GridLayoutManager(hostActivity, 2)
        // Sets the initial button state from whatever choice the presenter already holds, before
        // any tap.
        updateNextButton()
    }

    override fun showValidationError() {
        AndroidUtils.showDialogFromResource(hostActivity, R.string.subscribe_step_delivery_fail)
                .setTitle(R.string.subscribe_step_delivery_title)
    }

    override fun showDeliveries(deliveries: List<Delivery>) {
        mAdapter.setItems(deliveries)
    }

    override fun showOffer(pkg: PackageInfo) {
        // Copying the activity getter into a local val lets Kotlin smart-cast it. If the host does
        // not implement SubscribeView, the offer is silently dropped.
        val activity = activity
        if (activity is SubscribeView) {
            activity.showOffer(pkg)
        }
    }

    // Invoked by the stepper for this step's work
    @OnStepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep() = presenter.validateChoice()

    fun updateNextButton() {
        // The button follows the presenter's state, not the adapter's, so the presenter must be
        // updated before this runs.
        binding.nextButton.isEnabled = presenter.isDeliveryChosen()
    }
}

// The binding's views, read through the nullable binding property; they exist from onCreateView to
// onDestroyView.
private val SubscribeStepDeliveryBinding?.deliveryList get() = this!!.deliveryList
private val SubscribeStepDeliveryBinding?.nextButton get() = this!!.nextButton
