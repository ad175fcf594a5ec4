/*
 * Shows the self-care defect report screen by hosting a TripDefectsFragment child and sending its
 * outcome to a final screen. Once the view exists, the child gets the argument read by
 * getBikeNumber and a listener. A selected CDR code leads to a success result. An error leads to a
 * failure result with the CRC link shown. Both paths build the same four-key bundle in
 * navigateToFinal.
 */
package com.telmerio.vls.app.selfcare.defectBike.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.app.trips.defects.TripDefectsFragment
import com.telmerio.vls.databinding.FragmentSelfCareDefectBikeReportBinding
import com.telmerio.vls.ljubljana.R
import trip.defects.TripDefectListener
import app.bundle.getBikeNumber
import app.bundle.navigateIfDestinationExists
import app.selfcare.base.SelfCareBaseFragment

class SelfCareDefectBikeReportFragment : SelfCareBaseFragment<FragmentSelfCareDefectBikeReportBinding>() {
    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareDefectBikeReportBinding get() = FragmentSelfCareDefectBikeReportBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDefectsFragment()
    }

    private fun showRegistrationComplete() {
        navigateToFinal(true, getString(R.string.selfcare_registration_complete), false)
    }

    private fun setupDefectsFragment() {
        // Only a TripDefectsFragment in fragmentContent gets set up; with any other child, or
        // none, no listener is attached, and this screen never navigates by itself.
        val frag = childFragmentManager.findFragmentById(R.id.fragmentContent)
        if (frag is TripDefectsFragment) {
            val tripId = requireArguments().getBikeNumber()

            frag.selectTrip(tripId, true)

            frag.listener = object : TripDefectListener {
                // The selected code is not passed on, so any selection ends the flow as completed.
                override fun onCdrCodeSelected(cdrCode: String) {
                    showRegistrationComplete()
                }

                override fun onError(error: Throwable) {
                    showTryAgain()
                }
            }
        }
    }

    private fun navigateToFinal(result: Boolean, text: String, displayCrc: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("RESPONSE", result)
        bundle.putInt("TITLE_DISPLAY", SelfCareQuestion.DEFECT_BIKE.title)
        bundle.putString("TEXT_DISPLAY", text)
        bundle.putBoolean("HAS_CRC_LINK", displayCrc)
        // Example: on error the bundle holds RESPONSE=false, the DEFECT_BIKE title, the try-again
        // text and HAS_CRC_LINK=true.
        findNavController().navigateIfDestinationExists(
            R.id.action_selfcare_bikereport_to_final,
            bundle
        )
    }

    private fun showTryAgain() {
        navigateToFinal(false, getString(R.string.selfcare_try_again), true)
    }
}
