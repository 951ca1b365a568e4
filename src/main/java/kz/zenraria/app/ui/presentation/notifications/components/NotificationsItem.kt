/*
 * Draws one notification as a bordered card: a header row with the title and time, then the
 * message below. The whole area inside the border takes the tap and calls onClick; marking the
 * notification as read is left to the caller.
 */
package kz.zenraria.app.ui.presentation.notifications.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kz.zenraria.app.domain.model.Notification
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.lightGray
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

/** One notification: an unread one has its title in pink. */
@Composable
fun NotificationsItem(notification: Notification, onClick: () -> Unit) {
    // Modifier order matters: the 8 dp bottom gap lies outside the border and is not clickable,
    // while the 16 dp inner padding lies inside both.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .border(1.dp, lightGray, shapes.large)
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Row {
            // The title's weight takes the leftover width, so the time stays at the right end.
            Text(
                text = notification.title,
                modifier = Modifier.weight(1f),
                color = if (notification.isRead) textColor() else pink,
                fontWeight = FontWeight.Bold,
                style = typography.h5
            )
            // The time is shown as given, with no formatting here.
            Text(text = notification.time, color = gray, style = typography.h5)
        }
        Text(
            text = notification.message,
            modifier = Modifier.padding(top = 4.dp),
            color = textColor(),
            style = typography.h5
        )
    }
}
