/*
 * A self-care screen where the user enters text and submits it through
 * DefectBikePresenter.submitDescription. The presenter answers through DefectBikeView, either by
 * showing the error text or by opening the report destination with the bike number. The submit
 * button stays disabled while the field is empty, and both typing and submitting hide the error
 * again. If the presenter implements LifecycleObserver, it is added as an observer of the view
 * lifecycle.
 */
package com.telmerio.vls.app.selfcare.defectBike

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.vls.databinding.FragmentSelfCareDefectBikeBinding
import com.telmerio.vls.ljubljana.R
import app.config.AppSettings
import defectbike.DefectBikePresenter
import defectbike.DefectBikeView
import app.bundle.navigateIfDestinationExists
import app.bundle.putBikeNumber
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.LifecycleObserver
import javax.inject.Inject

class SelfCareDefectBikeFragment :
    SelfCareDefectBikeBaseFragment<FragmentSelfCareDefectBikeBinding>(), DefectBikeView {

    // Injects through this screen's own injector, which also fills the BaseFragment members.
    override fun injectMembers() = (generatedComponent() as SelfCareDefectBikeFragmentInjector).inject(this)

    @Inject
    lateinit var presenter: DefectBikePresenter

    @Inject
    lateinit var router: AppSettings

    override fun showError() {
        binding.errorText.visibility = View.VISIBLE
    }

    override fun navigateToReport(bike: Bike) {
        val bundle = Bundle()
        // The bike number is converted to Long before it is put into the bundle for the report
        // destination.
        bundle.putBikeNumber(bike.number.toLong())

        navigateIfDestinationExists(
            NavHostFragment.findNavController(this),
            R.id.action_SelfCareDefectBikeFragment_to_report,
            bundle
        )
    }

    override val bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareDefectBikeBinding
        get() = FragmentSelfCareDefectBikeBinding::inflate

    private fun updateSubmitEnabled(text: String) {
        binding.submitButton.isEnabled = text.isNotEmpty()
    }

    private fun hideErrorMessage() {
        binding.errorText.visibility = View.GONE
    }

    private fun setupListeners() {
        // The button starts disabled, as though the field were empty, until the first text change
        // updates it.
        updateSubmitEnabled("")

        binding.defectBikeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // This runs on every edit. For example, clearing the field to "" disables submit and
            // typing "a" enables it, and each edit also hides the error.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                hideErrorMessage()
                updateSubmitEnabled(s.toString())
            }
        })

        binding.submitButton.setOnClickListener {
            // The error is hidden before the presenter answers, so a repeated failure shows it
            // again through showError.
            hideErrorMessage()
            presenter.submitDescription(
                binding.defectBikeEditText.text.toString()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter drops a pending lookup when this view is destroyed.
        (presenter as? LifecycleObserver)?.let(viewLifecycleOwner.lifecycle::addObserver)

        // The listeners are wired after super.onViewCreated and after the presenter is registered
        // with the view lifecycle.
        setupListeners()
    }

}
