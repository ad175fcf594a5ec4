package dates

import java.text.ParseException
import java.text.SimpleDateFormat
import org.threeten.bp.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and calendar helpers. Comparisons return a negative number, zero or a positive number as
 * the first value is before, equal to or after the second; the "Date" forms compare whole days.
 */
object CalendarUtils {

    fun now(): Date = Date()

    fun toCalendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }

    /** A copy of the calendar moved by the given number of months. */
    fun shift(calendar: Calendar, months: Int): Calendar = copy(calendar).apply { add(Calendar.MONTH, months) }

    fun addDays(calendar: Calendar, days: Int): Calendar = calendar.addDays(days)

    fun addYears(calendar: Calendar, years: Int): Calendar = copy(calendar).apply { add(Calendar.YEAR, years) }

    fun setHour(calendar: Calendar, hour: Int) = calendar.set(Calendar.HOUR_OF_DAY, hour)

    fun setMinute(calendar: Calendar, minute: Int) = calendar.set(Calendar.MINUTE, minute)

    fun compare(first: Date, second: Date): Int = first.compareTo(second)

    fun compare(first: Date, second: Calendar): Int = first.compareTo(second.time)

    fun compare(first: Calendar, second: Date): Int = first.time.compareTo(second)

    fun compareDate(first: Date, second: Date): Int = startOfDay(first).compareTo(startOfDay(second))

    fun compareDate(first: Date, second: Calendar): Int = compareDate(first, second.time)

    fun compareDates(first: Date, second: Calendar): Int = compareDate(first, second.time)

    fun compareWithDate(first: Calendar, second: Date): Int = compareDate(first.time, second)

    /** True when the moment has passed; a null date has not. */
    fun isPast(date: Date?): Boolean = date != null && date.before(Date())

    /** True when the day of the date is over. */
    fun isExpired(date: Date): Boolean = compareDate(date, Date()) < 0

    /** Whether the date lies between the bounds, both included; a null bound is open. */
    fun isBetween(date: Date, start: Date?, end: Date?): Boolean =
        (start == null || !date.before(start)) && (end == null || !date.after(end))

    internal fun copy(calendar: Calendar): Calendar = calendar.clone() as Calendar

    internal fun startOfDay(date: Date): Date = toCalendar(date).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
}

/** Reads the ISO dates of the itinerary web services. */
object DateParser {
    private val patterns = listOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

    @JvmStatic
    fun parseDate(text: String?): Date? {
        if (text == null) return null
        for (pattern in patterns) {
            try {
                return SimpleDateFormat(pattern, Locale.US).parse(text)
            } catch (e: ParseException) {
                // tries the next pattern
            }
        }
        return null
    }
}

val Calendar.year: Int get() = get(Calendar.YEAR)
val Calendar.month: Int get() = get(Calendar.MONTH)
val Calendar.dayOfMonth: Int get() = get(Calendar.DAY_OF_MONTH)
val Calendar.hourOfDay: Int get() = get(Calendar.HOUR_OF_DAY)
val Calendar.minute: Int get() = get(Calendar.MINUTE)

fun Calendar.setTimeOfDay(hourOfDay: Int, minute: Int, second: Int) {
    set(Calendar.HOUR_OF_DAY, hourOfDay)
    set(Calendar.MINUTE, minute)
    set(Calendar.SECOND, second)
}

fun setHourOfDay(calendar: Calendar, hourOfDay: Int) = calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)

fun setMinutes(calendar: Calendar, minutes: Int) = calendar.set(Calendar.MINUTE, minutes)

/** A copy of the calendar moved by the given number of days. */
fun Calendar.addDays(days: Int): Calendar = CalendarUtils.copy(this).apply { add(Calendar.DAY_OF_YEAR, days) }

/** The day of the week, as Calendar.DAY_OF_WEEK counts it (Sunday is 1). */
fun Calendar.weekDayIndex(): Int = get(Calendar.DAY_OF_WEEK)

/** The day of the week of the date, counted as [weekDayIndex] does. */
fun Date.dayIndex(): Int = CalendarUtils.toCalendar(this).weekDayIndex()

/** The day of the date taken with the time of day of another date. */
fun combineDateTime(date: Date, time: Date): Date {
    val timeOfDay = CalendarUtils.toCalendar(time)
    return CalendarUtils.toCalendar(date).apply {
        setTimeOfDay(timeOfDay.hourOfDay, timeOfDay.minute, timeOfDay.get(Calendar.SECOND))
        set(Calendar.MILLISECOND, 0)
    }.time
}

fun compare(first: Calendar, second: Date): Int = CalendarUtils.compare(first, second)

fun Date.compareWithCalendar(calendar: Calendar): Int = CalendarUtils.compareDate(this, calendar)

/** A date that is set and whose day is not over. */
fun isValidDate(date: Date?): Boolean = date != null && !CalendarUtils.isExpired(date)

val Date.isOnOrAfterNow: Boolean get() = !before(Date())

fun Date.isAfterOrEqualsNow(): Boolean = isOnOrAfterNow

fun Date.millisUntil(): Long = time - System.currentTimeMillis()

fun Date.millisSince(): Long = System.currentTimeMillis() - time

fun Date.isToday(): Boolean = CalendarUtils.compareDate(this, Date()) == 0

fun Date.isYesterday(): Boolean =
    CalendarUtils.compareDate(this, Calendar.getInstance().addDays(-1).time) == 0

/** Whether the date lies in the week the given number of weeks from this one (negative: past). */
fun Date.isInWeekOffset(weeks: Int): Boolean {
    val start = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
        time = CalendarUtils.startOfDay(time)
        add(Calendar.WEEK_OF_YEAR, weeks)
    }
    val end = CalendarUtils.copy(start).apply { add(Calendar.WEEK_OF_YEAR, 1) }
    return !before(start.time) && before(end.time)
}

fun Date.isInThisWeek(): Boolean = isInWeekOffset(0)

fun Date.isInLastWeek(): Boolean = isInWeekOffset(-1)

/** Whether the date lies in the month the given number of months from this one. */
fun Date.isInMonth(months: Int): Boolean {
    val target = Calendar.getInstance().apply { add(Calendar.MONTH, months) }
    val date = CalendarUtils.toCalendar(this)
    return date.year == target.year && date.month == target.month
}

/** Whether the date lies in the year the given number of years from this one. */
fun Date.isInYear(years: Int): Boolean =
    CalendarUtils.toCalendar(this).year == Calendar.getInstance().year + years

fun isSameMonth(first: LocalDate, second: LocalDate): Boolean =
    first.year == second.year && first.month == second.month

fun isSameYear(first: LocalDate, second: LocalDate): Boolean = first.year == second.year
