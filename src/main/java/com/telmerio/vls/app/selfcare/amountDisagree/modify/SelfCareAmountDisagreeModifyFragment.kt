/*
 * Lets the user correct either the end station or the end date and time of a past trip, and then
 * submit that correction as an amount dispute for the sale. readArguments picks up the sale and
 * the mode flag. onStart records the trip's original values, fills the fields and asks the
 * presenter for stations when in station mode. Picker callbacks and the station dropdown change
 * the selection, and updateSubmitEnabled re-checks it each time. The presenter reports back
 * through the view callbacks, which go to the loading screen or build the result screen's
 * arguments.
 */
package com.telmerio.vls.app.selfcare.amountDisagree.modify

import app.selfcare.amountdisagree.AmountDisagreeActions
import app.selfcare.amountdisagree.AmountDisagreeView
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseAmountDisagree.IncidentType
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.FragmentSelfCareAmountDisagreeModifyFragmentBinding
import com.telmerio.vls.ljubljana.R
import app.config.AppSettings
import app.selfcare.base.BaseBindingFragment
import dates.dayOfMonth
import dates.hourOfDay
import dates.minute
import dates.month
import dates.setTimeOfDay
import dates.year
import app.bundle.getSale
import app.bundle.navigateIfDestinationExists
import app.format.Formatting
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import app.selfcare.amountdisagree.AmountDisagreeFragmentInjector
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import timber.log.Timber

class SelfCareAmountDisagreeModifyFragment : BaseBindingFragment<FragmentSelfCareAmountDisagreeModifyFragmentBinding>(), AmountDisagreeView {

    // Injects through this screen's own injector, which also fills the BaseFragment members.
    override fun injectMembers() = (generatedComponent() as AmountDisagreeFragmentInjector).inject(this)

    @Inject
    lateinit var repository: AppSettings

    @Inject
    override lateinit var presenter: AmountDisagreeActions

    /**
     * Set only from the arguments, and read in onStart. The base class must call readArguments
     * before onStart.
     */
    private lateinit var sale: Sale
    /**
     * Holds the last list received from the presenter. The dropdown listener uses the list passed
     * with that call.
     */
    private var stationList: List<OpenDataStation>? = null
    private var selectedStation: OpenDataStation? = null

    // Either the end station or the end date/time of the trip can be corrected, never both
    private var changeStation: Boolean = true

    /**
     * The single mutable end instant shared by both pickers, range validation, the enable check
     * and submit. Its date and time parts are changed separately.
     */
    private val endDateCalendar = Calendar.getInstance()

    /**
     * These three hold the trip's values as they were loaded. updateSubmitEnabled compares against
     * them to tell whether the user has actually changed anything.
     */
    private lateinit var initialEndStationName: String
    private lateinit var initialEndDate: Date
    private lateinit var initialStartDate: Date

    override val bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareAmountDisagreeModifyFragmentBinding get() {
        return FragmentSelfCareAmountDisagreeModifyFragmentBinding::inflate
    }

    override fun readArguments() {
        super.readArguments()
        val bundle = arguments

        // With no arguments, changeStation keeps its default of true and sale is not assigned.
        if (bundle == null) {
            Timber.e("arguments is null, can't configure fragment")
            return
        }

        bundle.getSale()?.let {
            sale = it
        }

        // Missing key reads as false, which selects the date/time mode.
        changeStation = requireArguments().getBoolean("CHANGE_STATION")
    }

    /**
     * Runs on every start, so the initial values and field texts are refreshed from the sale each
     * time. This must come before setupViews, which reads initialStartDate and endDateCalendar to
     * configure the date picker.
     */
    override fun onStart() {
        super.onStart()

        // Only trip details are handled. Any other details type leaves the fields empty and the
        // initial values unset.
        sale.additionalInfo?.details?.let {
            if (it is Trip) {
                it.endStationName?.let { endStationName ->
                    initialEndStationName = endStationName
                }
                it.endDateTime?.let { endDateTime ->
                    initialEndDate = endDateTime
                    endDateCalendar.time = endDateTime
                }
                it.startDateTime?.let { startDateTime ->
                    initialStartDate = startDateTime
                }
                bindTrip(it)
            }
        }

        setupViews()

        // Stations are needed only to fill the dropdown, so the date/time mode skips this request.
        if (changeStation) {
            presenter.loadOpenData()
        }
    }

    private fun bindTrip(trip: Trip) {
        binding.k.setText(trip.startStationName)
        binding.f.setText(trip.endStationName)

        // Dates use dd/MM/yyyy and times use HH'H'mm, so 14:05 on 3 March 2024 shows as 03/03/2024
        // and 14H05.
        trip.startDateTime?.let {
            binding.i.setText(Formatting.Display.formatDate(it, "dd/MM/yyyy"))
            binding.j.setText(Formatting.Display.formatDate(it, "HH'H'mm"))
        }

        trip.endDateTime?.let {
            binding.b.setText(Formatting.Display.formatDate(it, "dd/MM/yyyy"))
            binding.d.setText(Formatting.Display.formatDate(it, "HH'H'mm"))
        }

        // The click handler captures this trip, so submit always refers to the trip shown on
        // screen.
        binding.m.setOnClickListener { onSubmitClick(trip, it) }
    }

    private fun onSubmitClick(trip: Trip, view: View) {
        // Switches the shared calendar's zone to UTC before its time is read for the request.
        endDateCalendar.timeZone = TimeZone.getTimeZone("UTC")

        presenter.sendAmountDisagree(
            tripId = trip.id,
            subscriptionId = trip.subscriptionId,
            sale = sale,
            endStationId = selectedStation?.id,
            endDateTime = if (changeStation) null else endDateCalendar.time
        )
    }

    /**
     * Enabling requires a real change in the active mode. For example, if the original end station
     * is "Park" and the user picks "Park" again, the names match and m stays disabled. Picking
     * "Lake" enables it. In time mode, the new time must differ from the original and fall inside
     * the allowed range.
     */
    private fun updateSubmitEnabled() {
        val stationNameIsChanged =
            changeStation && selectedStation != null && initialEndStationName != selectedStation?.name
        val endDateIsChanged =
            !changeStation && initialEndDate != endDateCalendar.time && isWithinDateRange()

        binding.m.isEnabled = (stationNameIsChanged || endDateIsChanged)
    }

    /**
     * Both bounds are strict. With a trip start of 10:00 and an edited end of 10:00, or any time
     * after the present moment, the result is false.
     */
    private fun isWithinDateRange(): Boolean {
        val modifiedEndDate = endDateCalendar.time
        val originalStartDate = initialStartDate
        val now = Calendar.getInstance().time

        return modifiedEndDate.after(originalStartDate) && modifiedEndDate.before(now)
    }

    /**
     * Only informs the user. Blocking submission is left to updateSubmitEnabled.
     */
    private fun validateEndDate() {
        if (!isWithinDateRange()) {
            AndroidUtils.showTitledDialog(requireAppCompatActivity(), null, getString(R.string.selfcare_amount_disagree_modify_datetime_error))
        }
    }

    private fun setupViews() {
        binding.h.setOnClickListener { onBackClick(it) }

        binding.l.setText(
            if (changeStation) R.string.selfcare_amount_disagree_modify_station_incorrect
            else R.string.selfcare_amount_disagree_modify_time_incorrect
        )

        val blackColor =
            ContextCompat.getColor(requireAppCompatActivity(), R.color.colorBackgroundDark)
        // Only the field for the active mode is enabled. The other mode's fields keep their layout
        // state.
        if (changeStation) {
            binding.f.isEnabled = (true)

            binding.c.setBackgroundColor(blackColor)
            binding.e.setBackgroundColor(blackColor)
        } else {
            binding.b.isEnabled = (true)
            binding.d.isEnabled = (true)

            binding.g.setBackgroundColor(blackColor)

            // The dialog is built once and reused on every click. It opens on the calendar's value
            // at the time setupViews ran.
            val datePickerDialog = DatePickerDialog(
                requireAppCompatActivity(),
                R.style.AppTheme_DatePickerDialogTheme,
                listener@{ _, year, month, dayOfMonth ->
                    onEndDateSet(year, month, dayOfMonth)
                },
                endDateCalendar.year,
                endDateCalendar.month,
                endDateCalendar.dayOfMonth
            )

            val datePicker = datePickerDialog.datePicker
            // These bounds restrict the selectable day only. A time on the start day before the
            // start, or later than now today, can still be chosen, which is why validateEndDate
            // runs after each pick.
            datePicker.maxDate = Calendar.getInstance().timeInMillis
            datePicker.minDate = initialStartDate.time

            binding.b.setOnClickListener {
                onEndDateClick(datePickerDialog, it)
            }
            binding.d.setOnClickListener { onEndTimeClick(it) }
        }

        updateSubmitEnabled()
    }

    private fun onEndDateSet(year: Int, month: Int, dayOfMonth: Int) {
        // Replaces only year, month and day, so the previously chosen hour and minute are kept.
        endDateCalendar.set(year, month, dayOfMonth)
        binding.b.setText(
            Formatting.Display.formatCalendarDate(
                year,
                month + 1,
                dayOfMonth,
                "dd/MM/yyyy"
            )
        )

        validateEndDate()

        updateSubmitEnabled()
    }

    private fun onEndDateClick(datePickerDialog: DatePickerDialog, view: View) {
        datePickerDialog.show()
    }

    /**
     * A new dialog is built on each click, so it opens on the calendar's current hour and minute.
     * The final true argument requests the 24-hour display.
     */
    private fun onEndTimeClick(view: View) {
        val timePickerDialog = TimePickerDialog(
            context,
            R.style.CoreTheme_TimePickerDialogTheme,
            listener@{ _, hourOfDay, minute ->
                onEndTimeSet(hourOfDay, minute)
            },
            endDateCalendar.hourOfDay,
            endDateCalendar.minute,
            true
        )

        timePickerDialog.show()
    }

    private fun onEndTimeSet(hourOfDay: Int, minute: Int) {
        // Seconds are reset to 0, so an end time loaded with seconds counts as changed once any
        // time is picked.
        endDateCalendar.setTimeOfDay(hourOfDay, minute, 0)
        binding.d.setText(
            Formatting.Display.formatTimeOfDay(
                hourOfDay,
                minute,
                0,
                "HH'H'mm"
            )
        )

        validateEndDate()

        updateSubmitEnabled()
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Packs the outcome for the final screen. RESPONSE marks a favourable result, and HAS_CRC_LINK
     * asks that screen to offer a contact link.
     */
    private fun navigateToResult(
        response: Boolean,
        text: String,
        hasCrcLink: Boolean
    ) {
        val bundle = Bundle()
        bundle.putBoolean(
            "RESPONSE",
            response
        )
        bundle.putInt(
            "TITLE_DISPLAY",
            SelfCareQuestion.PAYMENT_AMOUNT_DISAGREE.title
        )
        bundle.putString(
            "TEXT_DISPLAY",
            text
        )
        bundle.putBoolean(
            "HAS_CRC_LINK",
            hasCrcLink
        )
        // The action id belongs to the loading destination, so this only navigates if
        // showSendingLoading moved there first.
        findNavController().navigateIfDestinationExists(
            R.id.action_selfcare_loading_to_final,
            bundle
        )
    }

    /**
     * Fills the dropdown with station names in list order. The listener receives this same list,
     * so a later call replaces both the names and the lookup list.
     */
    override fun showOpenDataStations(stationList: List<OpenDataStation>) {
        this.stationList = stationList

        val arrayAdapter = ArrayAdapter(
            requireAppCompatActivity(),
            android.R.layout.simple_spinner_dropdown_item,
            stationList.map { it.name }
        )
        binding.f.setAdapter(arrayAdapter)
        binding.f.setOnItemClickListener { parent, view, position, id ->
            onStationSelected(
                stationList,
                parent,
                view,
                position,
                id
            )
        }
    }

    /**
     * Any failure reported by the presenter ends on the result screen with a negative response and
     * the contact link.
     */
    override fun showGenericError() {
        navigateToResult(
            false,
            getString(R.string.selfcare_try_again),
            true
        )
    }

    override fun showSelfCareResult(type: IncidentType?) {
        // Six incident types give a positive response without a link. NO_COMMERCIAL_GESTURE, a
        // null type and any other value give a negative response with the contact link.
        when (type) {
            IncidentType.NOT_PAID_AND_TECHNICAL_INCIDENT -> {
                val result =
                    getString(R.string.selfcare_amount_disagree_result_1_notpaid_technicalincident)

                navigateToResult(true, result, hasCrcLink = false)
            }
            IncidentType.PAID_AND_TECHNICAL_INCIDENT -> {
                val result =
                    getString(R.string.selfcare_amount_disagree_result_2_paid_technicalincident)

                navigateToResult(true, result, hasCrcLink = false)
            }
            IncidentType.NOT_PAID_AND_POORLY_HANGED_BIKE -> {
                val result = getString(R.string.selfcare_amount_disagree_result_3_notpaid_vma)

                navigateToResult(true, result, hasCrcLink = false)
            }
            IncidentType.NOT_PAID_AND_NO_INCIDENT -> {
                val result =
                    getString(R.string.selfcare_amount_disagree_result_4_notpaid_noincident)

                navigateToResult(true, result, hasCrcLink = false)
            }
            IncidentType.PAID_AND_POORLY_HANGED_BIKE -> {
                val result = getString(R.string.selfcare_amount_disagree_result_5_paid_vma)

                navigateToResult(true, result, hasCrcLink = false)
            }
            IncidentType.PAID_AND_NO_INCIDENT -> {
                val result = getString(R.string.selfcare_amount_disagree_result_6_paid_noincident)

                navigateToResult(true, result, hasCrcLink = false)
            }
            IncidentType.NO_COMMERCIAL_GESTURE -> {
                val result = getString(R.string.selfcare_amount_disagree_result_7_vma_noincident)

                navigateToResult(false, result, hasCrcLink = true)
            }
            else -> {
                val result = getString(R.string.selfcare_amount_disagree_result_8_other)

                navigateToResult(false, result, hasCrcLink = true)
            }
        }
    }

    override fun showSendingLoading() {
        // Moves to the loading screen while the request is in flight. The result callbacks then
        // navigate onward from that screen.
        findNavController().navigateIfDestinationExists(R.id.action_selfCareAmountDisagreeModifyFragment_to_Loading)
    }

    private fun onStationSelected(
        stationList: List<OpenDataStation>,
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // The adapter item is the station name, so the station is found again by name. If two
        // stations share a name, the first one in list order is selected.
        val selectedStationText = parent.getItemAtPosition(position).toString()
        selectedStation = stationList.first { it.name == selectedStationText }
        updateSubmitEnabled()

        // Hides the keyboard opened by typing in the dropdown field once a choice is made.
        AndroidUtils.hideKeyboard(binding.f)
    }
}
