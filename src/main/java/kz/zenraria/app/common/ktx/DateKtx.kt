/*
 * Parses and formats dates with fixed patterns in the root locale and writes a date with its month
 * named from a table the caller supplies. Parsing is strict, so 31.02.2021 gives null instead of
 * rolling over into March.
 */
package kz.zenraria.app.common.ktx

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The date written in pattern, or null if the text is not such a date. */
fun String.toDate(pattern: String): Date? = try {
    // A new formatter is made for each call, because SimpleDateFormat keeps parse state and is not
    // thread-safe.
    SimpleDateFormat(pattern, Locale.ROOT).apply { isLenient = false }.parse(this)
} catch (e: ParseException) {
    null
}

fun Date.toString(pattern: String): String = SimpleDateFormat(pattern, Locale.ROOT).format(this)

/**
 * "5 марта 2021" from "05.03.2021" or from the backend's "2021-03-05…", with the month named from
 * months (January first); any other text is returned as it is.
 */
fun String.toFullDate(months: Array<String>): String {
    // A dash marks the backend's ISO form, whose first 10 characters are the date:
    // 2021-03-05T10:00 becomes 2021-03-05.
    val date = (if (contains('-')) take(10).toDate("yyyy-MM-dd") else toDate("dd.MM.yyyy")) ?: return this
    val calendar = Calendar.getInstance().apply { time = date }
    // Calendar.MONTH counts from 0, so it indexes months directly; March is 2.
    return "${calendar.get(Calendar.DAY_OF_MONTH)} ${months[calendar.get(Calendar.MONTH)]} ${calendar.get(Calendar.YEAR)}"
}

/** The same for a date the backend sent as a Date (e.g. the profile's birthday). */
fun Date.toFullDate(months: Array<String>): String = toString("dd.MM.yyyy").toFullDate(months)

/** The number of days in this date's month. */
fun Date.getLastDayOfMonth(): Int =
    Calendar.getInstance().apply { time = this@getLastDayOfMonth }.getActualMaximum(Calendar.DAY_OF_MONTH)
