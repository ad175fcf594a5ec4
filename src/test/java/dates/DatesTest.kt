/*
 * Checks the date helpers against two kinds of input: fixed dates built by at, and moments
 * relative to the real clock built by daysFromNow. It covers comparing by day versus by instant,
 * validity and expiry, inclusive ranges with open ends, merging one date's day with another's
 * time, and month, day and year shifts. It also covers the today, yesterday, week, month and year
 * periods.
 */
package dates

import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DatesTest {
    /**
     * The month is one-based here and shifted to Calendar's zero-based month. clear() first zeroes
     * seconds and milliseconds, so two calls with equal arguments give equal Dates. For example,
     * at(2025, 3, 10, 8) is 10 March 2025 08:00:00.000 in the default zone.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0): Date =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, minute) }.time

    /**
     * This keeps the current time of day, so results depend on when the test runs.
     */
    private fun daysFromNow(days: Int): Date = Calendar.getInstance().addDays(days).time

    @Test
    fun dateComparisonsIgnoreTheTimeOfDayWhileMomentComparisonsDoNot() {
        val morning = at(2025, 3, 10, 8)
        val evening = at(2025, 3, 10, 20)
        // 08:00 and 20:00 on the same day compare as equal by day, while the moment comparison
        // still orders morning first.
        assertEquals(0, CalendarUtils.compareDate(morning, evening))
        assertTrue(CalendarUtils.compare(morning, evening) < 0)
        assertTrue(CalendarUtils.compareDate(evening, at(2025, 3, 11)) < 0)
        // 12 March at 01:00 against 10 March at 20:00 is later by day, even though the first time
        // of day is smaller.
        assertTrue(CalendarUtils.compareWithDate(CalendarUtils.toCalendar(at(2025, 3, 12, 1)), evening) > 0)
    }

    @Test
    fun aDateStaysValidUntilItsDayIsOverAndAPastMomentIsPast() {
        // Midnight today is already a past instant, yet the test expects it to stay valid and not
        // expired while its day lasts.
        val earlierToday = Calendar.getInstance().apply { setTimeOfDay(0, 0, 0) }.time
        assertTrue(isValidDate(earlierToday))
        assertFalse(CalendarUtils.isExpired(earlierToday))
        assertTrue(CalendarUtils.isPast(daysFromNow(-1)))
        assertTrue(CalendarUtils.isExpired(daysFromNow(-1)))
        assertFalse(isValidDate(null))
        assertFalse(CalendarUtils.isPast(null))
        assertFalse(CalendarUtils.isPast(daysFromNow(1)))
    }

    @Test
    fun isBetweenIncludesBothBoundsAndTreatsNullAsOpen() {
        val start = at(2025, 1, 1)
        val end = at(2025, 12, 31)
        // Both bounds count as inside. A null end leaves the range open above, and a null start
        // leaves it open below.
        assertTrue(CalendarUtils.isBetween(start, start, end))
        assertTrue(CalendarUtils.isBetween(end, start, end))
        assertFalse(CalendarUtils.isBetween(at(2026, 1, 1), start, end))
        assertTrue(CalendarUtils.isBetween(at(2030, 1, 1), start, null))
        assertFalse(CalendarUtils.isBetween(at(2024, 1, 1), start, null))
        assertTrue(CalendarUtils.isBetween(at(2000, 1, 1), null, end))
    }

    @Test
    fun combineDateTimeTakesTheDayOfOneAndTheTimeOfTheOther() {
        // The day comes from the first argument, 2 June 2025, and the time from the second, 07:45.
        // The first argument's 23:59 and the second's 2020 date are dropped.
        val combined = CalendarUtils.toCalendar(combineDateTime(at(2025, 6, 2, 23, 59), at(2020, 1, 1, 7, 45)))
        assertEquals(listOf(2025, Calendar.JUNE, 2, 7, 45), listOf(combined.year, combined.month, combined.dayOfMonth, combined.hourOfDay, combined.minute))
        assertEquals(0, combined.get(Calendar.MILLISECOND))
    }

    @Test
    fun shiftsReturnCopiesAndLeaveTheGivenCalendarUntouched() {
        val base = CalendarUtils.toCalendar(at(2025, 1, 31))
        // Six months back from 31 January 2025 lands in July 2024. One day forward lands on 1
        // February, and thirty years forward gives 2055.
        val moved = CalendarUtils.shift(base, -6)
        assertEquals(Calendar.JULY, moved.month)
        assertEquals(2024, moved.year)
        assertEquals(Calendar.FEBRUARY, CalendarUtils.addDays(base, 1).month)
        assertEquals(2055, CalendarUtils.addYears(base, 30).year)
        // base still equals a freshly built 31 January, so each shift worked on a copy.
        assertEquals(at(2025, 1, 31), base.time)
    }

    @Test
    fun tripListPeriodsTodayYesterdayAndWeeks() {
        val now = Date()
        assertTrue(now.isToday())
        assertTrue(now.isInThisWeek())
        assertFalse(now.isYesterday())
        assertTrue(daysFromNow(-1).isYesterday())
        assertFalse(daysFromNow(-1).isToday())
        val lastWeek = daysFromNow(-7)
        // A date seven days back is in the previous calendar week whatever today's weekday is.
        // Offsets count whole weeks, so 21 days back is -3 and seven days ahead is 1.
        assertTrue(lastWeek.isInLastWeek())
        assertFalse(lastWeek.isInThisWeek())
        assertTrue(daysFromNow(-21).isInWeekOffset(-3))
        assertTrue(daysFromNow(7).isInWeekOffset(1))
        assertTrue(Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time.isInMonth(-1))
        assertFalse(now.isInMonth(-1))
        assertTrue(now.isInYear(0))
    }
}
