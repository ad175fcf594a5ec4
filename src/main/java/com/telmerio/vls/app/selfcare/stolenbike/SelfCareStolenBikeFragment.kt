/*
 * Collects a stolen-bike self-care report, in which the user picks a resolution from a spinner and
 * types a description. The next button is enabled only when both are filled in. A case passed in
 * the arguments pre-selects the resolution and pre-fills the comment. onViewCreated reads the
 * arguments, then builds the spinner, then wires the listeners, so the lateinit adapter exists
 * before any watcher or selection callback reads it. Clicking next packs a new trip-qualified
 * stolen-bike case into a Bundle and navigates to the deposit step, while cancel finishes the
 * hosting activity.
 */
package com.telmerio.vls.app.selfcare.stolenbike

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.navigation.fragment.findNavController
import app.bundle.getSelfcareCreateCase
import app.bundle.navigateIfDestinationExists
import app.bundle.putSelfcareCreateCase
import app.selfcare.base.BaseBindingFragment
import app.selfcare.resolution.ResolutionSpinnerAdapter
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase.Qualification
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase.Resolution
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase.SubType
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseStolenBike
import com.telmerio.vls.databinding.FragmentSelfcareStolenBikeBinding
import com.telmerio.vls.ljubljana.R

class SelfCareStolenBikeFragment : BaseBindingFragment<FragmentSelfcareStolenBikeBinding>() {
    override val bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfcareStolenBikeBinding
        get() = FragmentSelfcareStolenBikeBinding::inflate

    /**
     * Case restored from the arguments; it stays null when none was passed, and the form then
     * starts empty.
     */
    private var stolenBike: SelfCareCreateCaseStolenBike? = null

    private lateinit var adapter: ResolutionSpinnerAdapter

    override fun readArguments() {
        super.readArguments()
        // The key check keeps an absent entry away from the cast, but a present entry must hold a
        // stolen-bike case or the cast throws.
        if (arguments?.containsKey(SELFCARE_CREATE_CASE) == true) {
            stolenBike = arguments?.getSelfcareCreateCase() as SelfCareCreateCaseStolenBike
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()

        setupSpinner()
        setupListeners()
    }

    private fun createTextWatcher() = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            updateSubmitEnabled()
        }
    }

    /**
     * Both conditions must hold. For example, a chosen resolution with a description of only
     * spaces keeps the button disabled, because isBlank is true.
     */
    private fun updateSubmitEnabled() {
        binding.nextButton.isEnabled = adapter.getSelectedResolution() != Resolution.EMPTY &&
                !binding.selfcareDescriptionEditText.text.isBlank()
    }

    private fun setupSpinner() {
        adapter = ResolutionSpinnerAdapter(requireContext())

        binding.theftTypeSpinner.adapter = adapter
        binding.theftTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The adapter tracks its own selected position, which getSelectedResolution reads,
                // so it is updated before the button state is recomputed.
                adapter.setSelectedPosition(position)
                updateSubmitEnabled()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                adapter.setSelectedPosition(-1)
                updateSubmitEnabled()
            }
        }

        stolenBike?.let {
            // Sets the adapter's position as well as the spinner's, because updateSubmitEnabled
            // reads the resolution from the adapter, not from the spinner.
            adapter.setSelectedPosition(adapter.indexOf(it.resolution))
            binding.theftTypeSpinner.setSelection(adapter.indexOf(it.resolution))
        }
    }

    private fun setupListeners() {
        // The button starts disabled; only the text watcher and the spinner callbacks can enable
        // it again.
        binding.nextButton.isEnabled = false
        binding.nextButton.setOnClickListener {
            // The resolution and comment are read at click time, so the case reflects the form's
            // current contents.
            val selfCare = SelfCareCreateCaseStolenBike(
                qualification = Qualification.TRIP,
                subType = SubType.STOLEN_BIKE,
                resolution = adapter.getSelectedResolution(),
                comment = binding.selfcareDescriptionEditText.text,
                tripId = trip?.id,
                subscriptionId = trip?.subscriptionId
            )

            val bundle = Bundle()
            bundle.putSelfcareCreateCase(selfCare)

            findNavController().navigateIfDestinationExists(R.id.action_selfcare_stolen_bike_to_deposit, bundle)
        }

        stolenBike?.let {
            // Runs before the watcher is attached below, so this prefill never reaches
            // updateSubmitEnabled through the watcher.
            binding.selfcareDescriptionEditText.setText(it.comment, notify = false)
        }

        binding.cancelButton.setOnClickListener {
            requireActivity().finish()
        }

        binding.selfcareDescriptionEditText.editText.addTextChangedListener(createTextWatcher())
    }

    companion object {
        private const val SELFCARE_CREATE_CASE = "SELFCARE_CREATE_CASE"
    }
}
