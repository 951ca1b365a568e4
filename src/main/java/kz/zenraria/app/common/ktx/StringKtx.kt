/*
 * Formats and checks the text the client types: phone numbers, SMS codes, card numbers, e-mail
 * addresses, names and birthdays.
 */
package kz.zenraria.app.common.ktx

import java.util.Calendar

private const val PHONE_MASK = " (###) ###-##-##"
private const val SMS_LENGTH = 4
private const val ADULT_AGE = 18
private val emailRegex = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}")

/**
 * "+7 (701) 234-56-78": the first digit is the country code, always shown as +7; the rest fill the
 * mask as far as they go, and digits beyond it follow at the end.
 */
fun String.toPhoneFormat(): String {
    val digits = toClearPhone().drop(1)
    val phone = StringBuilder("+7")
    var i = 0
    for (c in PHONE_MASK) {
        // The loop stops before a separator once the digits run out: 7701234 gives digits 701234
        // and the result +7 (701) 234.
        if (i == digits.length) break
        phone.append(if (c == '#') digits[i++] else c)
    }
    return phone.append(digits.substring(i)).toString()
}

/** The digits alone: "+7 (701) 234-56-78" gives "77012345678". */
fun String.toClearPhone(): String = filter { it.isDigit() }

/** The code typed so far, cut or padded with "-" to the four places of an SMS code. */
fun String.toSmsLength(): String = take(SMS_LENGTH).padEnd(SMS_LENGTH, '-')

/** The full card number: the printed number followed by its CVS digits. */
fun String.mergeNumber(cvs: String): String = this + cvs

/** Groups of size characters, separated by spaces. */
fun String.toChunked(size: Int): String = chunked(size).joinToString(" ")

fun String.isEmailValid(): Boolean = emailRegex.matches(this)

/**
 * Returns true for an empty string, since all() holds when there are no characters.
 */
fun String.isOnlyLetters(): Boolean = all { it.isLetter() }

/** Whether a "dd.MM.yyyy" birthday is at least 18 years ago; false if it is not such a date. */
fun String.isEnoughYears(): Boolean {
    val adultFrom = Calendar.getInstance().apply { time = toDate("dd.MM.yyyy") ?: return false }
    adultFrom.add(Calendar.YEAR, ADULT_AGE)
    // A birthday exactly 18 years ago counts, because the parsed date is at midnight and the
    // current time is later that day.
    return !adultFrom.after(Calendar.getInstance())
}
