/*
 * Shows a three-wheel date picker (day, localized month name, year) and reports the outcome
 * through one callback, seeded from a dd.MM.yyyy string. The wheels share remembered state: day,
 * month name, year and the day limit. The month and year callbacks recompute that limit and pull
 * the day down when it exceeds it. Ready rebuilds a date string from the three values, and Cancel
 * reports null. Because the state is remembered without keys, it is read from dateValue only on
 * the first composition.
 */
package kz.zenraria.app.ui.commonComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.chargemap.compose.numberpicker.ListItemPicker
import com.chargemap.compose.numberpicker.NumberPicker
import java.util.Date
import kz.zenraria.app.R
import kz.zenraria.app.common.ktx.getLastDayOfMonth
import kz.zenraria.app.common.ktx.toDate
import kz.zenraria.app.common.ktx.toString
import kz.zenraria.app.ui.theme.appFont
import kz.zenraria.app.ui.theme.blue
import kz.zenraria.app.ui.theme.dialogBackground
import kz.zenraria.app.ui.theme.semiTransparent
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.white

@Composable
fun DatePickerBottomDialog(dateValue: String, iBirthday: Boolean, onClick: (String?) -> Unit) {
    // dateValue must split into three integer parts (day, month, year); a missing part or a
    // non-number throws in the toInt calls, and a month outside 1 to 12 throws on the list lookup.
    val date = dateValue.split(".")
    val dayPickerValue = remember { mutableStateOf(date[0].toInt()) }
    // The list is treated as twelve month names in calendar order, since month number n maps to
    // index n - 1 and back.
    val monthsList = stringArrayResource(R.array.months_relative).toList()
    val monthPickerValue = remember { mutableStateOf(monthsList[date[1].toInt() - 1]) }
    // Recomputed from the selected name on every recomposition, e.g. index 2 gives 3; the month
    // callback also assigns it, so the clamp there uses the new month before recomposition
    // happens.
    var theMonth = monthsList.indexOf(monthPickerValue.value) + 1
    val yearPickerValue = remember { mutableStateOf(date[2].toInt()) }
    // Lower year bounds: start for ordinary dates, startBD when iBirthday is set.
    val start = 2000
    val startBD = 1900
    // Current year from the system clock, used as the upper end of the year range.
    val now = Date().toString("dd.MM.yyyy").split(".")[2].toInt()
    // The day limit starts as the length of the initial month, e.g. 28 for February 2021.
    val dayPickerMax = remember {
        // If the initial first-of-month string fails to parse, the limit falls back to 31.
        mutableStateOf(("01.${date[1]}.${date[2]}").toDate("dd.MM.yyyy")?.getLastDayOfMonth() ?: 31)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(dialogBackground)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(vertical = 16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons take equal weight, so Cancel sits at the left end of the row and
                // Ready at the right.
                Text(
                    text = stringResource(id = R.string.cancel),
                    style = typography.body1,
                    color = blue,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .weight(1f)
                        .clickable(
                            onClick = { onClick(null) }
                        ),
                    textAlign = TextAlign.Start
                )
                // Values are joined unpadded, e.g. day 5, month 3, year 2010 gives 5.3.2010, then
                // round-tripped through toDate and toString with the dd.MM.yyyy pattern; a null
                // from toDate reaches the callback just as Cancel's null does.
                Text(
                    text = stringResource(id = R.string.ready),
                    style = typography.body1,
                    color = blue,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .weight(1f)
                        .clickable(
                            onClick = {
                                val result = (
                                        "${dayPickerValue.value}." +
                                                "$theMonth." +
                                                "${yearPickerValue.value}"
                                        ).toDate("dd.MM.yyyy")?.toString("dd.MM.yyyy")
                                onClick(result)
                            }
                        ),
                    textAlign = TextAlign.End
                )
            }


            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top, modifier = Modifier.align(
                    alignment = Alignment.CenterHorizontally
                )
            ) {
                // The upper end follows dayPickerMax, so the range shrinks or grows when month or
                // year change.
                NumberPicker(
                    value = dayPickerValue.value,
                    onValueChange = { dayPickerValue.value = it },
                    dividersColor = semiTransparent,
                    range = 1..dayPickerMax.value,
                    textStyle = TextStyle(
                        color = white,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFont
                    )
                )
                // The wheel works on names, not numbers; e.g. with day 31 selected, choosing April
                // 2023 sets the limit to 30 and moves the day to 30.
                ListItemPicker(
                    value = monthPickerValue.value,
                    onValueChange = {
                        monthPickerValue.value = it
                        theMonth = monthsList.indexOf(it) + 1
                        // Clamp the selected day to the length of the chosen month
                        ("01.$theMonth.${yearPickerValue.value}").toDate("dd.MM.yyyy")?.let { firstDay ->
                            dayPickerMax.value = firstDay.getLastDayOfMonth()
                            if (dayPickerValue.value > dayPickerMax.value) dayPickerValue.value =
                                dayPickerMax.value
                        }
                    },
                    dividersColor = semiTransparent,
                    list = monthsList,
                    textStyle = TextStyle(
                        color = white,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFont
                    )
                )
                // Year changes matter for February: going from 29 February 2024 to 2023 lowers the
                // limit to 28 and moves the day to 28. If the first-of-month string fails to
                // parse, the limit and the day stay as they were.
                NumberPicker(
                    value = yearPickerValue.value,
                    onValueChange = {
                        yearPickerValue.value = it

                        ("01.$theMonth.${yearPickerValue.value}").toDate("dd.MM.yyyy")?.let { firstDay ->
                            dayPickerMax.value = firstDay.getLastDayOfMonth()
                            if (dayPickerValue.value > dayPickerMax.value) dayPickerValue.value =
                                dayPickerMax.value
                        }
                    },
                    dividersColor = semiTransparent,
                    range = (if (iBirthday) startBD else start)..now,
                    textStyle = TextStyle(
                        color = white,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFont
                    )
                )
            }
        }
    }
}
