/*
 * Runs the park-choice step of a subscription flow: a spinner lists parks, and an e-bike checkbox
 * narrows the list to parks with electric support. The injected presenter is bound in onAttach,
 * and the stepper calls its loadOffer and submit through the annotated step methods. The
 * ParkStepView overrides push results back into the spinner, the price label and the host
 * activity.
 */
package com.telmerio.vls.app.subscribe.step.park

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.park.Park
import app.format.Formatting
import com.telmerio.vls.app.subscribe.SubscribeView
import app.subscribe.park.ParkAdapter
import app.subscribe.park.ParkStep
import app.subscribe.park.ParkStepView
import app.ui.binding.hasSelection
import com.telmerio.vls.databinding.SubscribeParkStepBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class ParkStepFragment : ParkStepBaseFragment<SubscribeParkStepBinding>(), ParkStepView {

    @Inject
    override lateinit var presenter: ParkStep
    /**
     * Created in onViewCreated, so any earlier use throws because it is lateinit.
     */
    private lateinit var mParkAdapter: ParkAdapter

    private fun onOptInCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // The adapter's filter reads the checkbox live, so re-applying it here lets the spinner
        // match the new state before the presenter hears of it.
        mParkAdapter.applyFilter()
        presenter.setOptionsChecked(isChecked)
    }

    /**
     * A null selection makes the non-null cast throw, so callers check hasSelectedPark first.
     */
    override val selectedPark: Park
        get() = binding.parkSpinner.selectedItem as Park

    override fun showParks(parks: List<Park>) {
        mParkAdapter.setParks(parks)
    }

    override fun showInvalidSelection() {
        AndroidUtils.showDialogFromResource(requireContext(), R.string.subscribe_step_2_park_fail)
                .setTitle(R.string.subscribe_step_1_title)
    }

    override fun showTotalPrice(price: Double) {
        val priceDisplay = Formatting.Display.formatCurrencyNoDecimals(price)
        // The price is formatted without decimals and placed into the e-bike opt-in string
        // resource.
        binding.paymentAmountInclVat.text = getString(R.string.subscribe_step_2_park_optin_ebike, priceDisplay)
    }

    override fun hasSelectedPark(): Boolean {
        return binding.parkSpinner.hasSelection()
    }

    override fun showSubscribeResult(pkg: PackageInfo2) {
        val activity = activity
        // If the host activity is not a SubscribeView, the offer is dropped without notice.
        if (activity is SubscribeView) {
            activity.showOffer(pkg)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Binding happens at attach time, before the view and the adapter exist.
        bindLifecycle(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the box unchecked, every park passes. With it checked, a park whose
        // hasElectricSupport is false is hidden.
        mParkAdapter = ParkAdapter(requireContext()).also { adapter ->
            // With the e-bike option checked, only parks supporting e-bikes are shown
            adapter.setFilter { park ->
                !binding.includeOptionsEbike.isChecked || park.hasElectricSupport
            }
        }
        binding.parkSpinner.adapter = mParkAdapter
        binding.includeOptionsEbike.setOnCheckedChangeListener { button, isChecked -> onOptInCheckedChanged(button, isChecked) }
    }

    @OnStepWork(work = StepLifecycle.Work.INITIALIZE)
    fun initializeStep(): Completable? {
        // The returned Completable is handed to the stepper, which runs it as the step's
        // initialization work.
        return presenter.loadOffer()
    }

    @OnStepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): Completable? {
        // Validation of this step is the presenter's submit, so the step only passes once it
        // completes.
        return presenter.submit()
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SubscribeParkStepBinding {
        return SubscribeParkStepBinding::inflate
    }
}

// The binding's views, read through the nullable binding property; they exist from onCreateView to
// onDestroyView.
private val SubscribeParkStepBinding?.includeOptionsEbike get() = this!!.includeOptionsEbike
private val SubscribeParkStepBinding?.parkSpinner get() = this!!.parkSpinner
private val SubscribeParkStepBinding?.paymentAmountInclVat get() = this!!.paymentAmountInclVat
