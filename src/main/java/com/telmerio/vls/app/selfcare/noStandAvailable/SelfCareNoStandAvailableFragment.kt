/*
 * Runs the self-care screen shown when no stand is free, listing stations where a via can be
 * requested. On creation it either asks the presenter to load nearby stations or, when stations
 * arrived as arguments, lists them in an adapter whose click records the choice and asks the
 * presenter to activate the via. The presenter answers through the SelfCareView callbacks, which
 * either navigate to the loading or final screens or update the single MagicFragment dialog found
 * by its tag. selectedStation links the click, the error callbacks that clear it and returnResult,
 * which hands it back to the activity.
 */
package com.telmerio.vls.app.selfcare.noStandAvailable

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import com.telmerio.vls.app.map.model.MapEvent
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.FragmentSelfCareNoStandAvailableBinding
import com.telmerio.vls.ljubljana.R
import app.config.AppSettings
import app.selfcare.base.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import dialogs.MagicFragment
import dialogs.MagicFragmentOptions
import app.bundle.getProximityStation
import app.bundle.getStations
import app.bundle.navigateIfDestinationExists
import app.bundle.putMapEvent
import app.bundle.putMapOriginItem
import app.bundle.putProximityStation
import app.bundle.putStations
import app.ui.TextFormatter
import javax.inject.Inject
import selfcare.SelfCareCallbacks
import selfcare.SelfCareView
import selfcare.SelfcareStationAdapter

@AndroidEntryPoint
class SelfCareNoStandAvailableFragment : BaseBindingFragment<FragmentSelfCareNoStandAvailableBinding>(), SelfCareView {

    // Injects through this screen's own injector, which also fills the BaseFragment members.
    override fun injectMembers() = (generatedComponent() as SelfCareNoStandAvailableFragmentInjector).inject(this)

    /**
     * Receives every request from this screen (loading stations, activating a via) and calls back
     * the show methods below.
     */
    @Inject
    override lateinit var presenter: SelfCareCallbacks

    /**
     * Read only for its currency, which goes into the via success message.
     */
    @Inject
    lateinit var behavior: AppSettings

    private lateinit var adapter: SelfcareStationAdapter
    /**
     * Set by an adapter click; cleared by each error callback so that returnResult then sends no
     * station.
     */
    private var selectedStation: OpenDataStation? = null

    /**
     * Stays empty when no STATIONS argument exists, and that emptiness is what makes onViewCreated
     * ask the presenter to load stations.
     */
    private var stations: Array<OpenDataStation> = emptyArray()
    /**
     * Set only when PROXIMITY_STATION is present; a station click without it throws when the
     * lambda reads this lateinit field.
     */
    private lateinit var proximityStation: OpenDataStation

    override fun readArguments() {
        super.readArguments()

        // Each key is checked first, so a missing argument leaves the field's default as it is
        // instead of reading absent data.
        if (arguments?.containsKey("STATIONS") == true) {
            stations = arguments!!.getStations()
        }

        if (arguments?.containsKey("PROXIMITY_STATION") == true) {
            proximityStation = arguments!!.getProximityStation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDescription()

        // Arguments are read here, after the description is set, so that the empty check below
        // sees the current arguments.
        readArguments()
        if (stations.isEmpty()) {
            // Reached only when no STATIONS argument was passed. trip must be non-null here
            // or the !! throws.
            presenter.loadNearbyStations(userLocation, trip!!)
        } else {
            initAdapter()
        }
    }

    /**
     * The click lambda reads proximityStation and trip when the click happens, not when the
     * adapter is built.
     */
    private fun initAdapter() {
        adapter = SelfcareStationAdapter(userLocation) {
            selectedStation = it
            presenter.activateVia(userLocation, trip, proximityStation)
        }

        adapter.addItemsArray(stations)
        // Selection mode NONE means a click only triggers the callback; the list keeps no
        // highlighted row.
        adapter.setSelectionMode(SelectionMode.NONE)

        binding.recyclerView.adapter = adapter
    }

    /**
     * Colours the free-minutes text inside the description with colorPrimary, then sets it as a
     * spannable so the colour span is kept.
     */
    private fun setupDescription() {
        val placeHolderString = binding.root.context.getString(R.string.selfcare_no_place_via_description)
        val freeMinutes = binding.root.context.getString(R.string.selfcare_free_minutes)

        TextFormatter.applyColor(
            SpannableString(placeHolderString),
            placeHolderString,
            freeMinutes,
            ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        ).let {
            binding.description.setText(it, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Navigates with the loading-screen action, packing the list as an array and the proximity
     * station with the same bundle helpers whose getters readArguments uses.
     */
    override fun showNearbyStations(stations: List<OpenDataStation>, proximityStation: OpenDataStation) {
        findNavController().navigateIfDestinationExists(
            R.id.action_selfcare_loading_to_no_stand_available,
            Bundle().apply {
                putStations(stations.toTypedArray())
                putProximityStation(proximityStation)
            }
        )
    }

    /**
     * A granted via needs no further message here, so the progress dialog is simply closed.
     */
    override fun showVia() {
        dismissMagicFragment()
    }

    override fun showLoading() {
        findNavController().navigateIfDestinationExists(R.id.action_selfCareNoStandAvailableFragment_to_Loading)
    }

    override fun showGenericError() {
        navigateToFinalScreen(getString(R.string.accounts_exception_generic), true, true)
    }

    override fun showAllStationsFull() {
        navigateToFinalScreen(getString(R.string.selfcare_no_place_generic_error), false, true)
    }

    /**
     * The stand count from the exception is formatted into the message; for example, 3 free stands
     * gives text built from that string resource with 3.
     */
    override fun showStationNotFull(exception: ViaException.StationNotFullViaException) {
        navigateToFinalScreen(
            getString(
                R.string.selfcare_no_place_via_station_not_full,
                exception.availableStands
            ),
            false,
            true
        )
    }

    /**
     * Each dialog update below only rebinds options when the tagged MagicFragment exists;
     * otherwise the call changes nothing on screen.
     */
    override fun showProximityError(error: Throwable) {
        selectedStation = null
        val fragment = childFragmentManager.findFragmentByTag("MagicFragment")
        if (fragment is MagicFragment) {
            val options = MagicFragmentOptions.Builder()
                .setMessage(getString(R.string.via_proximity_error))
                .setIcon(R.drawable.ic_popin_of_request_ko)
                .setColor(R.color.colorTertiary)
                .setCountDown(10, null)
                .enableSkip()
                .setDismissFinishActivity(true)
                .build()
            fragment.bindOptions(options)
        }
    }

    /**
     * The message shows both the free stand count and the station number carried by the exception.
     */
    override fun showViaNotGranted(error: ViaException.StationNotFullViaException) {
        selectedStation = null
        val fragment = childFragmentManager.findFragmentByTag("MagicFragment")
        if (fragment is MagicFragment) {
            val options = MagicFragmentOptions.Builder()
                .setMessage(getString(R.string.via_station_full_error, error.availableStands, error.stationNumber))
                .setIcon(R.drawable.ic_popin_of_request_ko)
                .setColor(R.color.colorTertiary)
                .setCountDown(10, null)
                .enableSkip()
                .build()
            fragment.bindOptions(options)
        }
    }

    override fun showProximityLoading() {
        // When skipped is true, the result goes straight back to the activity; otherwise the final
        // screen opens from this screen, with the CRC link.
        val dialog = MagicFragment { skipped ->
            if (skipped) {
                returnResult()
            } else {
                navigateToFinalScreen(getString(R.string.selfcare_no_place_generic_error), true, false)
            }
        }
        // Every later dialog update looks the dialog up by this tag, so the tags must stay
        // identical. If the lookup finds no MagicFragment, the update is dropped. Shown now, so its view
        // exists for the options bound next.
        dialog.showNow(childFragmentManager, "MagicFragment")
        dialog.bindOptions(
            MagicFragmentOptions.Builder()
                .setMessage(getString(R.string.via_activating))
                .setIcon(R.drawable.ic_popin_of_request)
                .setColor(R.color.colorTertiary)
                .enableProgress()
                .build()
        )
    }

    /**
     * Rebinds the open dialog with a success message, a 10-second countdown and a skip button, and
     * finishes the activity on dismiss.
     */
    override fun showViaGranted() {
        val fragment = childFragmentManager.findFragmentByTag("MagicFragment")
        if (fragment is MagicFragment) {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument, giving for example "15 minutes" before the literal 15 is added again.
            val quantityString = resources.getQuantityString(
                R.plurals.itinerary_duration_minutes,
                15,
                15
            )
            val minutes = "15 $quantityString"

            val options = MagicFragmentOptions.Builder()
                .setMessage(getString(R.string.ask_via_success_message, minutes, behavior.currency))
                .setIcon(R.drawable.ic_popin_of_request_ok)
                .setColor(R.color.colorTertiary)
                .setCountDown(10, null)
                .enableSkip()
                .setDismissFinishActivity(true)
                .build()
            fragment.bindOptions(options)
        }
    }

    /**
     * The flag decides only whether the final screen shows the CRC link; the text is always the
     * generic error.
     */
    override fun showLocationUnavailable(unavailable: Boolean) {
        navigateToFinalScreen(getString(R.string.accounts_exception_generic), unavailable, true)
    }

    // loading picks the action that leaves the loading screen instead of this one
    private fun navigateToFinalScreen(text: String, hasCrcLink: Boolean, loading: Boolean) {
        findNavController().navigateIfDestinationExists(
            if (loading) R.id.action_selfcare_loading_to_final else R.id.action_selfCareNoStandAvailableFragment_to_selfCareFinalScreenFragment,
            Bundle().apply {
                // RESPONSE is always false and the title is always NO_PLACE, so each final screen
                // reached from here differs only in text and link.
                putBoolean("RESPONSE", false)
                putInt("TITLE_DISPLAY", SelfCareQuestion.NO_PLACE.title)
                putString("TEXT_DISPLAY", text)
                putBoolean("HAS_CRC_LINK", hasCrcLink)
            }
        )
    }

    /**
     * Checks for any DialogFragment rather than MagicFragment, so whatever dialog holds the tag
     * gets dismissed.
     */
    private fun dismissMagicFragment() {
        val fragment = childFragmentManager.findFragmentByTag("MagicFragment")
        if (fragment is DialogFragment) {
            fragment.dismiss()
        }
    }

    override fun showError(error: Throwable) {
        selectedStation = null
        val fragment = childFragmentManager.findFragmentByTag("MagicFragment")
        if (fragment is MagicFragment) {
            val options = MagicFragmentOptions.Builder()
                .setMessage(getString(R.string.via_generic_error))
                .setIcon(R.drawable.ic_popin_of_request_ko)
                .setColor(R.color.colorTertiary)
                .setCountDown(10, null)
                .enableSkip()
                .build()
            fragment.bindOptions(options)
        }
    }

    /**
     * Result code 3 is always set, but the map event and station are added only when
     * selectedStation is non-null; after any error callback the intent has no extras.
     */
    fun returnResult() {
        val intent = Intent()
        selectedStation?.let {
            intent.putMapEvent(MapEvent.SELFCARE_VIA)
            intent.putMapOriginItem(it)
        }

        requireActivity().setResult(3, intent)
        // Finishing right after setResult delivers that intent to the activity that launched this
        // one.
        requireActivity().finish()
    }

    /**
     * Hands the generated binding's inflate function to BaseBindingFragment, which builds the
     * binding used as binding here.
     */
    override val bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareNoStandAvailableBinding
        get() = FragmentSelfCareNoStandAvailableBinding::inflate

    companion object
}
