package calendar

import dates.CalendarUtils
import dates.addDays
import java.util.Calendar
import java.util.Date

/** The day of the month. */
val Calendar.day: Int get() = get(Calendar.DAY_OF_MONTH)

/** The hour of the day, 0 to 23. */
var Calendar.hour: Int
    get() = get(Calendar.HOUR_OF_DAY)
    set(value) = set(Calendar.HOUR_OF_DAY, value)

var Calendar.minute: Int
    get() = get(Calendar.MINUTE)
    set(value) = set(Calendar.MINUTE, value)

var Calendar.second: Int
    get() = get(Calendar.SECOND)
    set(value) = set(Calendar.SECOND, value)

var Calendar.millisecond: Int
    get() = get(Calendar.MILLISECOND)
    set(value) = set(Calendar.MILLISECOND, value)

/** A copy of the calendar moved by the given number of days; the calendar itself is unchanged. */
fun Calendar.plusDays(days: Int): Calendar = addDays(days)

/** Compares whole days: negative, zero or positive as this date's day is before, on or after the calendar's. */
fun Date.compareDayTo(calendar: Calendar): Int = CalendarUtils.compareDate(this, calendar)
