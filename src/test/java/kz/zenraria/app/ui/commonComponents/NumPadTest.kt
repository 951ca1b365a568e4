/*
 * Clicks two digit keys and the erase key of NumPad. Its callback must receive each digit as text
 * and the erase key as a dash, in the order pressed.
 */
package kz.zenraria.app.ui.commonComponents

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import kz.zenraria.app.ui.theme.MagnumClubTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class NumPadTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun reportsDigitsAndDeleteKey() {
        val pressed = mutableListOf<String>()
        rule.setContent { MagnumClubTheme { NumPad(Modifier) { pressed += it } } }
        rule.onNodeWithText("7").performClick()
        rule.onNodeWithText("0").performClick()
        rule.onNodeWithText("\u232b").performClick()
        // The erase key reports "-", which callers can tell apart from a digit.
        assertEquals(listOf("7", "0", "-"), pressed)
    }
}
