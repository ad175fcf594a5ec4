/*
 * Shows the trip history list, which the injected presenter drives through showLoading, showError
 * and showTrips. onAttach binds the presenter to this fragment. onViewCreated builds the adapter,
 * attaches it to the RecyclerView and starts the presenter unless isStopped is set. showTrips
 * registers section specs, then hands the trips to the adapter. The specs cover today, yesterday,
 * the earlier days of this week, last week, and each older week back to the oldest dated trip.
 * Tapping a trip opens TripActivity with that trip.
 */
package com.telmerio.vls.app.trips

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.Section2 as Section
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.vls.app.trips.details.TripActivity
import com.telmerio.vls.databinding.FragmentTripsBinding
import com.telmerio.vls.ljubljana.R
import app.config.AppSettings
import dates.addDays
import dates.dayIndex
import dates.isInLastWeek
import dates.isInThisWeek
import dates.isInWeekOffset
import dates.isToday
import dates.isYesterday
import dates.weekDayIndex
import app.format.Formatting
import app.bundle.putTrip
import decoration.ListDividerDecoration
import recycler.SectionSpec
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.abs

class TripsFragment : TripsBaseFragment<FragmentTripsBinding>(), TripsView {

    @Inject
    override lateinit var presenter: TripsPresenter

    @Inject
    lateinit var behavior: AppSettings

    private lateinit var tripsAdapter: TripsAdapter

    private var firstLoad = true

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTripsBinding =
        FragmentTripsBinding::inflate

    override fun showLoading() {
        requireBinding.loadingBar.showProgress()
    }

    override fun showError(error: Throwable) {
        isStopped = false
        requireBinding.loadingBar.showException(error)
    }

    /**
     * Section specs are registered before setItems, so they are in place when the trips reach the
     * adapter.
     */
    override fun showTrips(trips: List<Trip>) {
        addSections(trips)

        tripsAdapter.setItems(trips)
        isStopped = true

        requireBinding.loadingBar.showError()
    }

    /**
     * An empty history adds only the day sections, which match nothing.
     */
    private fun addSections(trips: List<Trip>) {
        val calendar = Calendar.getInstance()
        val todayIndex = calendar.weekDayIndex()
        // Example: a weekDayIndex of 5 gives 3, so day sections 3, 2 and 1 are added below; an
        // index of 2 or less adds none.
        val daysFromNow = todayIndex - 2
        // whole weeks (604800000 ms each) between now and the oldest trip, plus one
        val lastWeekOffset = trips.sortedWith(TripDateComparator<Trip>()).lastOrNull { it.startDateTime != null }?.startDateTime?.let {
            (abs(calendar.timeInMillis - it.time) / 604800000).toInt() + 1
        } ?: 0

        // Section ids: 0 is today, 1 is yesterday, 7 + dayIndex are days of this week, 14 is last
        // week and 14 + weeks are older weeks. The adapter's rows treat only ids 0 and 1 as
        // time-only.
        tripsAdapter.addSectionSpec(object : SectionSpec<Trip>() {
            override fun matches(item: Trip) = item.startDateTime?.isToday() == true
            override fun createSection(item: Trip) = Section(0, compatActivity.getString(R.string.trip_today))
        })

        tripsAdapter.addSectionSpec(object : SectionSpec<Trip>() {
            override fun matches(item: Trip) = item.startDateTime?.isYesterday() == true
            override fun createSection(item: Trip) = Section(1, compatActivity.getString(R.string.trip_yesterday))
        })

        for (n in daysFromNow downTo 1) {
            tripsAdapter.addSectionSpec(DaySection(n, calendar, daysFromNow))
        }

        // Example: the oldest dated trip is 10 days back, so lastWeekOffset is 10 / 7 = 1, plus 1,
        // giving 2. That adds this section and LastWeeksSection(2). With no dated trip the offset
        // is 0 and neither is added.
        if (lastWeekOffset >= 1) {
            tripsAdapter.addSectionSpec(object: SectionSpec<Trip>() {
                override fun matches(item: Trip): Boolean {
                    val date = item.startDateTime
                    // Trips from today or yesterday are left out here, so the today and yesterday
                    // sections keep them even when those days fall in last week.
                    return date != null && date.isInLastWeek() && !date.isYesterday() && !date.isToday()
                }

                override fun createSection(item: Trip): Section =
                    Section(14, compatActivity.getString(R.string.trip_last_week))
            })
        }

        if (lastWeekOffset >= 1) {
            // The range starts at 2 because offset 1 is covered by the last-week section above; an
            // offset of exactly 1 adds nothing here.
            for (weekOffset in 2..lastWeekOffset) {
                tripsAdapter.addSectionSpec(LastWeeksSection(weekOffset, this))
            }
        }
    }

    /**
     * Orders trips newest first. compareValues ranks null below any date, and with the arguments
     * swapped, undated trips end up last, so the lastOrNull above picks the oldest dated trip.
     */
    class TripDateComparator<T> : Comparator<Trip> {
        override fun compare(o1: Trip, o2: Trip): Int {
            return compareValues(o2.startDateTime, o1.startDateTime)
        }
    }

    /**
     * Matches trips from the week `weeks` weeks before this one. Example: weeks 3 gives section id
     * 17 and the trip_last_n_weeks text filled with 3.
     */
    class LastWeeksSection(private val weeks: Int, private val fragment: TripsFragment) :
        SectionSpec<Trip>() {

        override fun matches(item: Trip): Boolean = item.startDateTime?.isInWeekOffset(-weeks) == true

        override fun createSection(item: Trip): Section =
            Section(14 + weeks, fragment.compatActivity.getString(R.string.trip_last_n_weeks, weeks))
    }

    /**
     * Matches a trip started this week on the day with this dayIndex. Example: dayIndex 3 gives
     * section id 10, titled with that day's date in "EEEE d MMMM" form.
     */
    class DaySection(private val dayIndex: Int, private val today: Calendar, private val dayCount: Int) :
        SectionSpec<Trip>() {
        override fun matches(item: Trip): Boolean =
            item.startDateTime?.let { it.isInThisWeek() && it.dayIndex() == dayIndex } == true

        override fun createSection(item: Trip): Section {
            // Example: dayIndex 3 with dayCount 4 shifts today back by 4 - 3 + 2 = 3.
            val name = today
                .addDays(dayIndex - dayCount - 2)
                .let { Formatting.Display.formatDate(it.time, "EEEE d MMMM") }

            return Section(7 + dayIndex, name)
        }
    }

    private fun initAdapter() {
        tripsAdapter = TripsAdapter(behavior).apply {
            // Every tap starts TripActivity, with the tapped trip written into the intent by
            // putTrip.
            setOnItemClickListener { _, trip, _ ->
                val intent = Intent(activity, TripActivity::class.java)
                intent.putTrip(trip)
                startActivity(intent)
            }
        }
    }

    private fun setupActionBar() {
        // Copies the activity title into the support action bar; nothing happens when the activity
        // has no action bar.
        compatActivity.supportActionBar?.run {
            setTitle(compatActivity.title)
        }
    }

    private fun setupRecyclerView() {
        requireBinding.listView.apply {
            setHasFixedSize(true)

            addItemDecoration(ListDividerDecoration(compatActivity))
        }.adapter = tripsAdapter
    }

    /**
     * The presenter must already be injected here, because reading the lateinit property otherwise
     * throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        bindLifecycle(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initAdapter must run first, because setupRecyclerView reads the lateinit tripsAdapter
        // and would throw if it were unset.
        initAdapter()
        setupRecyclerView()
        setupActionBar()

        // When isStopped is already set, the presenter is not started again.
        if (!isStopped) {
            presenter.onStart()
        }
    }

    override fun isReady(): Boolean {
        return firstLoad
    }

}

/**
 * compatActivity is the hostActivity, used for section strings, the action bar title and the list
 * divider.
 */
private val TripsFragment.compatActivity get() = hostActivity
