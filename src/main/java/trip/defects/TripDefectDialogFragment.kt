/*
 * Shows the trip defects list in a non-fullscreen dialog and returns the chosen defect code to the
 * caller. After the base view is created, it inflates its own layout and looks up the embedded
 * TripDefectsFragment. If that fragment is present, it wires the fragment's listener, sets the
 * title and selects the bike from the arguments. Choosing a code sets an OK result and dismisses
 * the dialog.
 */
package trip.defects

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.bundle.getBikeNumber
import app.bundle.putDefectCode
import com.telmerio.vls.app.base.BaseDialogFragment
import com.telmerio.vls.app.trips.defects.TripDefectsDialogBase
import com.telmerio.vls.app.trips.defects.TripDefectsFragment
import com.telmerio.vls.databinding.DialogTripDefectBikeBinding
import com.telmerio.vls.ljubljana.R

/**
 * The dialog fragment hosting a [TripDefectsFragment].
 *
 */
class TripDefectDialogFragment : TripDefectsDialogBase() {

    init {
        fullscreen = false
    }

    private var _binding: DialogTripDefectBikeBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogTripDefectBikeBinding.inflate(layoutInflater)

        val dialogView: View = binding.root

        setDialogView(dialogView)

        (childFragmentManager.findFragmentById(R.id.fragmentContent) as? TripDefectsFragment)?.also {
            setupDefectListener(it)
            setupTitle()
            // requireArguments throws when the dialog was created without arguments; the bike
            // number has to be put there by the caller.
            it.selectTrip(requireArguments().getBikeNumber(), false)
        }
    }

    private fun setupDefectListener(fragment: TripDefectsFragment) {
        fragment.listener = object : TripDefectListener {
            override fun onError(error: Throwable) {
                showError(error)
            }

            override fun onCdrCodeSelected(cdrCode: String) {
                val intent = Intent()
                intent.putDefectCode(cdrCode)
                setResult(BaseDialogFragment.Action.OK, intent)
                dismiss()
            }
        }
    }

    /**
     * Setups the dialog title.
     *
     */
    private fun setupTitle() = setTitleText(getString(R.string.dialog_trip_defect_bike_title, getString(R.string.product_name)))

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object
}
