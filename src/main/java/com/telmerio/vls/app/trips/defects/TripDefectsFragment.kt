/*
 * Shows a single-choice list of defect types for a trip and submits the chosen one, acting as the
 * TripDefectsView for its injected presenter. onAttach binds the presenter to the fragment's
 * lifecycle, and onViewCreated builds the adapter and views. selectTrip then stores the trip and
 * requests its defects. The validate button is enabled only while the adapter has a selection. Its
 * click sends the stored trip id and paused flag to the presenter, and submit results go to the
 * optional listener. The getters expose the comment text, the selected defect and the switch state
 * through the view interface.
 */
package com.telmerio.vls.app.trips.defects

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.getTextString
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.vls.databinding.FragmentTripDefectBinding
import com.telmerio.vls.ljubljana.R
import vellabex.DefectType
import javax.inject.Inject
import trip.defects.TripDefectListener
import trip.defects.TripDefectsAdapter
import trip.defects.TripDefectsPresenter
import trip.defects.TripDefectsView

class TripDefectsFragment : TripDefectsFragmentBase<FragmentTripDefectBinding>(), TripDefectsView {

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTripDefectBinding {
        return FragmentTripDefectBinding::inflate
    }

    @Inject
    override lateinit var presenter: TripDefectsPresenter

    private lateinit var mDefectsAdapter: TripDefectsAdapter

    var listener: TripDefectListener? = null

    /**
     * Stays -1 until selectTrip stores a real trip id.
     */
    private var tripId: Long = -1

    /**
     * Stores the trip and paused state that a later submit sends, then asks the presenter for that
     * trip's defects.
     */
    fun selectTrip(tripId: Long, paused: Boolean) {
        this.tripId = tripId
        isPaused = paused
        presenter.loadDefects(this.tripId)
    }

    private fun initAdapter() {
        mDefectsAdapter = TripDefectsAdapter()
        mDefectsAdapter.setSelectionMode(SelectionMode.SINGLE)

        // Checked again after every item click, so the button follows the adapter's current
        // selection.
        mDefectsAdapter.setOnItemClickListener { _, _, _ ->
            requireBinding.validateButton.isEnabled = mDefectsAdapter.hasSelection()
        }
    }

    private fun initViews() {
        requireBinding.blockingDefectSwitch.text = getString(R.string.dialog_trip_defect_bike_blocking)
        requireBinding.defectListView.adapter = mDefectsAdapter

        requireBinding.validateButton.apply {
            // Starts disabled because no defect is selected yet.
            isEnabled = false
            setOnClickListener {
                onSubmitClick(it)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injected presenter must already be set here, since reading an uninitialized lateinit
        // property throws.
        bindLifecycle(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before initViews, which assigns mDefectsAdapter to the list view.
        initAdapter()
        initViews()
    }

    override fun showDefects(defects: List<DefectType>) {
        mDefectsAdapter.setItems(defects)
        // When the list is empty, true is passed to the loading bar's showError.
        requireBinding.loadingBar.showError(defects.isEmpty())
    }

    override fun onDefectSubmitted(defect: DefectType) {
        // Only the defect's cdrCode is forwarded, and nothing happens when no listener is set.
        listener?.onCdrCodeSelected(defect.cdrCode)
    }

    override fun getComment(): String = requireBinding.defectCommentInput.getTextString()

    override val selectedDefect get() = mDefectsAdapter.selectedItem

    /**
     * The blocking switch's checked state is what is reported as the other-defect flag.
     */
    override fun isOtherDefect(): Boolean = requireBinding.blockingDefectSwitch.isChecked

    override fun showSubmitError(error: Throwable) {
        listener?.onError(error)
    }

    override fun showLoadError(error: Throwable) {
        requireBinding.loadingBar.showException(error)
    }

    override fun showDefectsLoading() {
        requireBinding.loadingBar.showProgress()
    }

    private fun onSubmitClick(v: View) {
        presenter.submitDefect(tripId, isPaused)
    }

    companion object
}

private val TripDefectsAdapter.selectedItem: DefectType get() = getSelectedItem()
