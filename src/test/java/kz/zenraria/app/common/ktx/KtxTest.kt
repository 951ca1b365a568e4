/*
 * Pins the common.ktx extension functions by worked examples: phone formatting and cleaning, SMS
 * code padding, card number merging and chunking, date parsing and spelling, profile field checks
 * and grouping by thousands. The cases include empty input, input that is too long, impossible
 * dates and leap years.
 */
package kz.zenraria.app.common.ktx

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class KtxTest {
    @Test
    fun phoneIsFormattedAsTypedAndClearedToElevenDigits() {
        assertEquals("+7", "".toPhoneFormat())
        // The 7 after the plus is taken as the country code and not shown again, so +770 leaves
        // only 70 inside the bracket.
        assertEquals("+7 (70", "+770".toPhoneFormat())
        assertEquals("+7 (701) 234-5", "+77012345".toPhoneFormat())
        val full = "77012345678".toPhoneFormat()
        assertEquals("+7 (701) 234-56-78", full)
        // toClearPhone reverses the formatting of a full number back to its eleven digits.
        assertEquals("77012345678", full.toClearPhone())
    }

    @Test
    fun smsCodeIsPaddedToFourPlaces() {
        assertEquals("----", "".toSmsLength())
        assertEquals("12--", "12".toSmsLength())
        // Input longer than four characters is cut to its first four.
        assertEquals("1234", "12345".toSmsLength())
    }

    @Test
    fun cardNumberIsMergedWithCvsAndChunked() {
        // The thirteen digits and the three from the second argument join into sixteen.
        assertEquals("1234567890123456", "1234567890123".mergeNumber("456"))
        // Masked characters are grouped like digits, four per chunk.
        assertEquals("1234 5678 9012 3***", "1234567890123***".toChunked(4))
    }

    @Test
    fun datesAreParsedFormattedAndSpelled() {
        val months = Array(12) { "m${it + 1}" }
        // A single-digit day and month still parse under dd.MM.
        assertEquals("2021-03-05", "5.3.2021".toDate("dd.MM.yyyy")!!.toString("yyyy-MM-dd"))
        // An impossible day gives null instead of rolling over into March.
        assertNull("31.02.2021".toDate("dd.MM.yyyy"))
        assertNull("abc".toDate("dd.MM.yyyy"))
        assertEquals("5 m3 2021", "05.03.2021".toFullDate(months))
        // An ISO timestamp and an already spelled date come out the same as the dotted form.
        assertEquals("5 m3 2021", "2021-03-05T10:00:00Z".toFullDate(months))
        assertEquals("5 m3 2021", "5 m3 2021".toFullDate(months))
        // February 2024 has 29 days because 2024 is a leap year; 2023 has 28.
        assertEquals(29, "01.02.2024".toDate("dd.MM.yyyy")!!.getLastDayOfMonth())
        assertEquals(28, "01.02.2023".toDate("dd.MM.yyyy")!!.getLastDayOfMonth())
        // Both hours are zero-padded to two digits.
        assertEquals("09:00 - 22:00", 9.toHours(22))
    }

    @Test
    fun profileFieldsAreValidated() {
        assertTrue("name.surname@mail.kz".isEmailValid())
        assertFalse("name@mail".isEmailValid())
        assertFalse("name mail.kz".isEmailValid())
        assertTrue("Айгерим".isOnlyLetters())
        assertFalse("Anna1".isOnlyLetters())
        fun yearsAgo(years: Int, days: Int) = Calendar.getInstance()
            .apply { add(Calendar.YEAR, -years); add(Calendar.DAY_OF_MONTH, days) }.time.toString("dd.MM.yyyy")
        assertTrue(yearsAgo(18, 0).isEnoughYears())
        // Exactly eighteen years ago today passes, but one day later does not, so the boundary is
        // inclusive.
        assertFalse(yearsAgo(18, 1).isEnoughYears())
        // Text that is not a date is rejected rather than throwing.
        assertFalse("tomorrow".isEnoughYears())
    }

    @Test
    fun amountsAreGroupedByThousands() {
        assertEquals("1 234 567", 1234567L.formatWithThousand())
        assertEquals("999", 999.formatWithThousand())
        assertEquals("-1 500", (-1500).formatWithThousand())
        // A fractional part is kept after a dot, and only the integer part is grouped.
        assertEquals("1 234.5", 1234.5.formatWithThousand())
    }
}
