/*
 * Drives DatePickerBottomDialog by touch. Moving the month wheel must clamp the day to that
 * month's length. Готово must pass the date as dd.MM.yyyy and Отмена must pass null. An initial
 * short month must offer only its own days.
 */
package kz.zenraria.app.ui.commonComponents

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import kz.zenraria.app.ui.theme.MagnumClubTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class DatePickerBottomDialogTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun pickingAShorterMonthClampsTheDayAndCancelGivesNull() {
        val picked = mutableListOf<String?>()
        rule.setContent { MagnumClubTheme { DatePickerBottomDialog("31.01.2021", true) { picked += it } } }
        // One item up (40dp) picks the next month.
        rule.onNodeWithText("января").performTouchInput {
            // The long duration keeps the gesture slow, so the wheel moves by the dragged distance
            // rather than flinging.
            swipeUp(startY = centerY, endY = centerY - 40.dp.toPx(), durationMillis = 1000)
        }
        rule.onNodeWithText("Готово").performClick()
        rule.onNodeWithText("Отмена").performClick()
        // 31 January moved one month is February 2021, which has 28 days, so the day clamps to 28;
        // Отмена then adds null.
        assertEquals(listOf("28.02.2021", null), picked)
    }

    @Test
    fun aShortInitialMonthOffersOnlyItsDays() {
        rule.setContent { MagnumClubTheme { DatePickerBottomDialog("28.02.2021", true) {} } }
        rule.onNodeWithText("27").assertExists()
        // 29 is absent because 2021 is not a leap year.
        rule.onNodeWithText("29").assertDoesNotExist()
    }
}
