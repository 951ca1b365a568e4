package kz.zenraria.app.common.ktx

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** "12 345", or "1 234.5" with a fraction. */
fun Number.formatWithThousand(): String =
    DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.ROOT).apply { groupingSeparator = ' ' })
        .format(this)

/** Opening hours from the hours of the day: 9 and 22 give "09:00 - 22:00". */
fun Number.toHours(closeHour: Number): String = "%02d:00 - %02d:00".format(toInt(), closeHour.toInt())
