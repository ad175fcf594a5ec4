/*
 * Shows trip statistics for one week, month or year at a time, with period switches, previous and
 * next arrows, a button list of statistic types and a graph. Two fields drive everything: period,
 * and statsIntervalEndDate, an anchor date from which computeStart and computeEnd derive the
 * interval each time it is needed. onViewCreated restores both from the saved bundle, builds the
 * adapter and asks the presenter to load. The arrows and switches then go through shiftInterval,
 * which moves the anchor, redraws the header and requests the new range. The presenter answers
 * through showLoading, showStatistics or showError, which feed setStatistics and the graph.
 */
package com.telmerio.vls.app.statistics

import app.ui.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bundle.putEnum
import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics.Period
import com.telmerio.vls.databinding.FragmentStatisticsBinding
import com.telmerio.vls.ljubljana.R
import app.config.AppSettings
import dates.isSameMonth
import dates.isSameYear
import androidx.core.content.ContextCompat as DrawableLoader
import ui.extensions.getErrorMessageOrDefault
import app.format.Formatting
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.Month
import org.threeten.bp.Year
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.TemporalAdjusters
import app.ui.binding.setVisibility

class StatisticsFragment : StatisticsFragmentBase<FragmentStatisticsBinding>(), StatisticsView {

    /**
     * Weeks run Monday to Sunday: for a Wednesday, computeStart gives the Monday two days earlier
     * and computeEnd the Sunday four days later.
     */
    companion object PeriodBounds {
        private val DEFAULT_TYPE = StatisticsItem.Type.TRIPS_NUMBER
        private val DEFAULT_PERIOD = Statistics.Period.WEEK

        /**
         * The OrSame adjuster maps a Sunday to itself, so applying computeEnd to its own result
         * changes nothing.
         */
        private fun computeEnd(date: LocalDate, period: Period): LocalDate = when (period) {
            Period.WEEK -> date.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
            Period.MONTH -> date.with(TemporalAdjusters.lastDayOfMonth())
            Period.YEAR -> date.with(TemporalAdjusters.lastDayOfYear())
        }

        private fun computeStart(date: LocalDate, period: Period): LocalDate = when (period) {
            Period.WEEK -> date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            Period.MONTH -> date.with(TemporalAdjusters.firstDayOfMonth())
            Period.YEAR -> date.with(TemporalAdjusters.firstDayOfYear())
        }
    }

    @Inject
    override lateinit var presenter: StatisticsPresenter

    @Inject
    lateinit var behavior: AppSettings

    private lateinit var statisticsButtonAdapter: StatisticsAdapter

    /**
     * Per-day values for each statistic type. It is null before the first load and after an error,
     * and displayStatistics treats null as an empty map.
     */
    private var statsByType: Map<Statistics.Type, Map<LocalDate, Int>>? = null

    private var period: Statistics.Period = DEFAULT_PERIOD

    /**
     * Set in onViewCreated before any other use. It may not be the last day of the period after a
     * month shift, so callers always pass it through computeStart or computeEnd.
     */
    private lateinit var statsIntervalEndDate: LocalDate

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStatisticsBinding =
        FragmentStatisticsBinding::inflate

    /**
     * An amount of 0 keeps the anchor and just reloads, which selectPeriod relies on. plusMonths
     * clamps the day, so the 31st plus one month becomes the last day of a shorter month; the
     * bounds are re-derived from it either way.
     */
    private fun shiftInterval(amount: Long) {
        // Reads the property once, so the shift, the bounds and the request all use the same
        // period.
        val period = period
        statsIntervalEndDate = when (period) {
            Period.WEEK -> statsIntervalEndDate.plusWeeks(amount)
            Period.MONTH -> statsIntervalEndDate.plusMonths(amount)
            Period.YEAR -> statsIntervalEndDate.plusYears(amount)
        }

        // The header changes at once, whatever the load later returns.
        updateHeader()

        val start = computeStart(statsIntervalEndDate, period)
        val end = computeEnd(statsIntervalEndDate, period)

        // The range is sent as UTC instants, from midnight of the start to LocalTime.MAX on the
        // end day; Date keeps only milliseconds, so the end becomes .999 of the last second.
        presenter.loadStatistics(
            period,
            Date(start.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()),
            Date(end.atTime(LocalTime.MAX).toInstant(ZoneOffset.UTC).toEpochMilli())
        )
    }

    /**
     * The end date comes from statsIntervalEndDate, not a parameter. A week inside one month
     * prints as start day, bare hyphen, end day and month. Across two months the start gains its
     * month and the hyphen gains spaces. Across years the start also gains its year. showYear adds
     * the year to the end.
     */
    private fun formatInterval(startDate: LocalDate, splitMonth: Boolean, splitYear: Boolean, showYear: Boolean): String {

        val pattern1 = if (splitYear) "d MMM yyyy" else if (splitMonth) "d MMM" else "d"
        val pattern2 = if (showYear) "d MMM yyyy" else "d MMM"

        return StringBuilder()
            .append(Formatting.Display.formatLocalDate(startDate, pattern1))
            .apply { if (splitMonth || splitYear) append(" - ") else append('-') }
            .append(Formatting.Display.formatLocalDate(computeEnd(statsIntervalEndDate, period), pattern2))
            .toString()
    }

    private fun updateHeader() {
        val endDate = computeEnd(statsIntervalEndDate, period)
        val today = LocalDate.now()

        when (period) {
            Period.WEEK -> {
                val startDate = computeStart(endDate, period)

                val splitMonth = !isSameMonth(endDate, startDate)
                val splitYear = !isSameYear(endDate, startDate)
                // The year is shown only when the period ends outside the current year.
                val showYear = !isSameYear(today, endDate)

                requireBinding.stats.text = formatInterval(startDate, splitMonth, splitYear, showYear)
            }

            Period.MONTH -> {
                val showYear = !isSameYear(today, endDate)

                // In the current year the label is the full localized month name; otherwise it is
                // a short month and year.
                requireBinding.stats.text = if (showYear)
                    YearMonth.from(endDate).format(DateTimeFormatter.ofPattern("MMM yyyy"))
                else
                    Month.from(endDate).getDisplayName(TextStyle.FULL, Locale.getDefault())
            }

            Period.YEAR -> {
                requireBinding.stats.text = Year.from(endDate).toString()
            }
        }

        // Enabled only when the period ends on or before today; when disabled, the arrow is dimmed
        // to 0.3 alpha.
        val nextEnabled = !endDate.isAfter(today)
        requireBinding.statsNext.isEnabled = nextEnabled
        requireBinding.statsNext.alpha = if (nextEnabled) 1f else 0.3f
    }

    /**
     * Turns the day keys into axis labels: the abbreviated weekday for a week, the day number for
     * a month, the short month for a year. If two dates give the same label, mapKeys keeps the
     * later entry's value.
     */
    private fun displayStatistics(type: StatisticsItem.Type) {
        // Empty when nothing is loaded or the selected type has no entry.
        val stats = statsByType?.get(type.statisticsType).orEmpty()

        val pattern = when (period) {
            Period.WEEK -> "eee"
            Period.MONTH -> "d"
            Period.YEAR -> "MMM"
        }

        val values = stats.mapKeys { Formatting.Display.formatLocalDate(it.key, pattern) }

        requireBinding.statsGraph.setData(values)
        requireBinding.statsTitle.setText(type.title)
        // The unit label is optional, and its view is hidden when the type has no unit.
        requireBinding.statsTitleUnit.text = type.unit?.label?.let { getString(it) }
        requireBinding.statsTitleUnit.setVisibility(type.unit != null)

        requireBinding.statsIconSelected.setImageDrawable(DrawableLoader.getDrawable(requireContext(), type.icon))
    }

    /**
     * Null clears the per-type map, so the graph goes empty. The adapter is updated first, and
     * then its current selection is redrawn.
     */
    private fun setStatistics(statistics: List<Statistics>?) {
        val adapter = statisticsButtonAdapter

        statsByType = statistics
            ?.associate { it.statsType to it.values }

        adapter.updateStatistics(statistics)

        displayStatistics(adapter.selectedType)
    }

    /**
     * Values in the buttons stay hidden while loading and are shown again after success or error.
     */
    override fun showLoading() {
        requireBinding.loadingBar.showProgress()
        statisticsButtonAdapter.setHideValues(true)
    }

    override fun showStatistics(statistics: List<Statistics>) {
        setStatistics(statistics)

        requireBinding.loadingBar.showError()
        statisticsButtonAdapter.setHideValues(false)
    }

    /**
     * The message falls back to R.string.loading_error when the throwable gives none.
     */
    override fun showError(error: Throwable) {
        setStatistics(null)

        requireBinding.loadingBar.displayError(null, error.getErrorMessageOrDefault(requireContext(), R.string.loading_error))
        statisticsButtonAdapter.setHideValues(false)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPreviousClick(view: View) {
        shiftInterval(-1L)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNextClick(view: View) {
        shiftInterval(1L)
    }

    /**
     * Needs the view binding. It clears all three switches before selecting one, so exactly one
     * stays selected. shiftInterval(0) then reloads the same anchor under the new period:
     * switching from week to year loads the whole year containing that week's anchor.
     */
    fun selectPeriod(period: Statistics.Period) {
        requireBinding.statisticsWeekSwitch.isSelected = false
        requireBinding.statisticsMonthSwitch.isSelected = false
        requireBinding.statisticsYearSwitch.isSelected = false

        when (period) {
            Statistics.Period.WEEK -> {
                requireBinding.statisticsWeekSwitch.isSelected = true
            }
            Statistics.Period.MONTH -> {
                requireBinding.statisticsMonthSwitch.isSelected = true
            }
            Statistics.Period.YEAR -> {
                requireBinding.statisticsYearSwitch.isSelected = true
            }
        }

        this.period = period
        shiftInterval(0L)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onWeekClick(view: View) {
        selectPeriod(Statistics.Period.WEEK)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onMonthClick(view: View) {
        selectPeriod(Statistics.Period.MONTH)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onYearClick(view: View) {
        selectPeriod(Statistics.Period.YEAR)
    }

    /**
     * The presenter is attached here so it is bound before onViewCreated requests the first load.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        attachPresenter(presenter, this)
    }

    /**
     * onViewCreated reads the two enums back with getString and valueOf and the date with
     * getSerializable, so these keys must stay in step with it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putEnum("selectedStatsType", statisticsButtonAdapter.selectedType)
        outState.putEnum("statsPeriod", period)
        outState.putSerializable("statsEndDate", statsIntervalEndDate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackScreen()

        val selectedType = savedInstanceState?.getString("selectedStatsType")
            ?.let { StatisticsItem.Type.valueOf(it) } ?: DEFAULT_TYPE

        val statsPeriod = savedInstanceState?.getString("statsPeriod")?.let { Period.valueOf(it) }
            ?: DEFAULT_PERIOD

        val statsEndDate = savedInstanceState?.getSerializable("statsEndDate") as? LocalDate
            ?: LocalDate.now()

        period = statsPeriod
        // Normalised to the end of its period: on a fresh start on a Wednesday with the week
        // period, this becomes the coming Sunday.
        statsIntervalEndDate = computeEnd(statsEndDate, statsPeriod)

        statisticsButtonAdapter = StatisticsAdapter().apply {
            setRewardsEnabled(behavior.contract.rewards.isEnabled)
            withInitialSelection { it.type == selectedType }
            withOnStatisticClick { _, statistic, _ ->
                if (statistic.type != StatisticsItem.Type.TRIPS_DURATION) {
                    displayStatistics(statistic.type)
                }
            }
        }

        // On a fresh instance statsByType is still null, so this draws the selected type with an
        // empty graph until data arrives.
        displayStatistics(selectedType)
        updateHeader()

        requireBinding.buttonList.adapter = statisticsButtonAdapter

        requireBinding.statsPrevious.setOnClickListener(::onPreviousClick)
        requireBinding.statsNext.setOnClickListener(::onNextClick)

        // The switches mirror the restored period; the listeners set below keep them in step
        // afterwards.
        requireBinding.statisticsWeekSwitch.isSelected = period == Period.WEEK
        requireBinding.statisticsMonthSwitch.isSelected = period == Period.MONTH
        requireBinding.statisticsYearSwitch.isSelected = period == Period.YEAR

        requireBinding.statisticsWeekSwitch.setOnClickListener(::onWeekClick)
        requireBinding.statisticsMonthSwitch.setOnClickListener(::onMonthClick)
        requireBinding.statisticsYearSwitch.setOnClickListener(::onYearClick)

        // Same bounds and UTC conversion as shiftInterval; the header was already drawn above.
        val start = computeStart(statsIntervalEndDate, period)
        val end = computeEnd(statsIntervalEndDate, period)

        presenter.loadStatistics(
            period,
            Date(start.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()),
            Date(end.atTime(LocalTime.MAX).toInstant(ZoneOffset.UTC).toEpochMilli())
        )
    }

    override fun trackScreen() {
        super.trackScreen()

        // Logs an extra analytics event after the base screen tracking.
        AnalyticsTracker.trackEvent(getTracker(), "Stats", "Action", "Statistics")
    }
}

// The names this screen reads, on the types that hold them under other names.

private val contract.Contract.rewards: app.contract2.AppConfig get() = settings

/**
 * Maps the name read by onViewCreated to isRewardsEnabled().
 */
private val app.contract2.AppConfig.isEnabled: Boolean get() = isRewardsEnabled()

/**
 * Selects the rows that match, the first one only in single selection.
 */
private fun StatisticsAdapter.withInitialSelection(predicate: (StatisticsItem) -> Boolean) = selectWhere(predicate)

/**
 * The listener receives a View, the item and an Int, in the order setOnItemClickListener passes
 * them.
 */
private fun StatisticsAdapter.withOnStatisticClick(listener: (View, StatisticsItem, Int) -> Unit) = setOnItemClickListener(listener)
