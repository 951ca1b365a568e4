/*
 * Draws one promotion chance as a full-width row that can be tapped: a yellow circle with the
 * chance count, the campaign name, and an arrow at the end. A tap hands the whole PromoChance back
 * to the caller.
 */
package kz.zenraria.app.ui.presentation.promotions.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kz.zenraria.app.domain.model.transactions.PromoChance
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.white
import kz.zenraria.app.ui.theme.yellowChance

/**
 * Holds no state of its own, so what a tap does is decided entirely by onClick.
 */
@Composable
fun WinChance(
    chance: PromoChance,
    onClick: (PromoChance) -> Unit
) {
    // Padding comes before clickable, so the 8dp sides and the 16dp bottom gap lie outside the
    // touch area.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 16.dp)
        .clickable {
            // The same PromoChance that was passed in is handed back, so one callback can serve
            // many rows.
            onClick(
                chance
            )
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
        ) {
        // The circle has a fixed size of 44dp. The Text's own align(Center) overrides the box's
        // TopStart alignment.
        Box(
            modifier = Modifier
                .size(44.dp)
                .background(yellowChance, CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // The count is shown through toString, so it appears without any formatting.
            Text(
                text = chance.chance.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = white,
                style = typography.h2
            )
        }
        // The row's Top alignment is overridden here, which centers the name vertically against
        // the 44dp circle.
        Text(
            text = chance.campaignName,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 24.dp, end = 16.dp),
            color = textColor(),
            style = typography.body1
        )
        // This weighted spacer takes all leftover width, which pushes the arrow to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        // The icon has no click handler of its own, so taps on it reach the row's clickable.
        Icon(
            imageVector = Icons.Default.ArrowForwardIos,
            contentDescription = "open promo",
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterVertically),
            tint = gray
        )
    }
}
