/*
 * Lays out the menu as a column: the logo, the client's name, then nine rows in a fixed order.
 * Each row reports its screen's route through onItemClick and leaves navigation to the caller.
 * Only the notifications and surveys rows carry counts, and those arrive already as text.
 */
package kz.zenraria.app.ui.presentation.main.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zenraria.app.R
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.white

/** The main screen's menu: the client's name, then one row per screen, the counts beside theirs. */
@Composable
fun Drawer(
    modifier: Modifier,
    userName: String?,
    notifications: String,
    surveys: String,
    onItemClick: (route: String) -> Unit
) {
    // Each entry is a screen, a title resource and the badge text; rows given "" never show a
    // badge.
    val items = listOf(
        Triple(Screen.MainScreen, R.string.main_title, ""),
        Triple(Screen.UserProfileScreen, R.string.my_profile_title, ""),
        Triple(Screen.TransactionsScreen, R.string.transactions_title, ""),
        Triple(Screen.MapScreen, R.string.shops_addresses, ""),
        Triple(Screen.ClubsScreen, R.string.clubs_title, ""),
        Triple(Screen.NotificationsScreen, R.string.notifications_title, notifications),
        Triple(Screen.SurveysScreen, R.string.questionnaire_title, surveys),
        Triple(Screen.SettingsScreen, R.string.settings, ""),
        Triple(Screen.ExitScreen, R.string.drawer_exit, "")
    )
    Column(modifier = modifier.fillMaxSize().padding(24.dp)) {
        Image(painterResource(R.drawable.ic_logo), "", Modifier.size(64.dp))
        // A null name shows as an empty line, so the rows below keep their place.
        Text(
            text = userName ?: "",
            modifier = Modifier.padding(vertical = 16.dp),
            color = textColor(),
            style = typography.h2
        )
        // clickable comes before the padding, so the whole 12 dp band around each title takes the
        // tap.
        items.forEach { (screen, title, count) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(screen.route) }
                    .padding(vertical = 12.dp)
            ) {
                // The weight fills the row's leftover width, pushing the badge to the right edge.
                Text(stringResource(title), Modifier.weight(1f), color = textColor(), style = typography.h2)
                // Both "" and "0" hide the badge; for example, "3" shows a pink circle with 3 in
                // it.
                if (count.isNotEmpty() && count != "0") {
                    // Pink circle with 8 dp side padding; the text sets its height.
                    Text(
                        text = count,
                        modifier = Modifier.background(pink, CircleShape).padding(horizontal = 8.dp),
                        color = white,
                        style = typography.h2
                    )
                }
            }
        }
    }
}
