/*
 * Draws a full-width, clickable card for one shop, showing its name, its address and its opening
 * hours next to a clock icon. Tapping anywhere on the card calls onClick with the same shop.
 */
package kz.zenraria.app.ui.presentation.priceCheck.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zenraria.app.common.ktx.toHours
import kz.zenraria.app.domain.model.shops.Shop
import kz.zenraria.app.ui.theme.cardBackgroundColor
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

@Composable
fun ShortShopListItem(shop: Shop, onClick: (Shop) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(cardBackgroundColor(), shapes.large)
            .clickable { onClick(shop) },
        contentAlignment = Alignment.TopStart
    ) {
        // Padding sits on the inner column, so the background still spans the whole card while the
        // text is inset 24dp sideways and 10dp top and bottom.
        Column(
            Modifier.padding(horizontal = 24.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = shop.name,
                color = textColor(),
                style = typography.h2,
                modifier = Modifier.padding(bottom = 8.dp)
            )

            // A null address becomes empty text rather than skipping the Text, so its line and the
            // 16dp gap below it remain and every card keeps the same layout.
            val address = shop.address ?: ""
            Text(
                text = address,
                color = gray,
                style = typography.body1,
                modifier = Modifier.padding(bottom = 16.dp)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 8dp end padding is taken from inside the 21dp box, leaving 13dp of width for
                // the glyph and serving as the gap before the hours text.
                Icon(
                    imageVector = Icons.Default.AccessTime,
                    contentDescription = "time",
                    modifier = Modifier
                        .size(21.dp)
                        .padding(end = 8.dp)
                        .align(Alignment.CenterVertically),
                    tint = pink
                )
                // The label comes from toHours called on openHour with closeHour. Both this text
                // and the icon center themselves vertically, overriding the row's Top alignment.
                Text(
                    text = shop.openHour.toHours(shop.closeHour),
                    color = gray,
                    style = typography.body1,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
        }
    }
}
