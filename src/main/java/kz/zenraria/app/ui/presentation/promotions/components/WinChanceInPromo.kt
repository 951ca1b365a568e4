/*
 * Draws one promotion as a rounded row with the campaign name on the left and its chance value in
 * a yellow circle on the right.
 */
package kz.zenraria.app.ui.presentation.promotions.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zenraria.app.domain.model.transactions.PromoChance
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.white
import kz.zenraria.app.ui.theme.yellowChance
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.winChanceBackground

@Composable
fun WinChanceInPromo(chance: PromoChance) {
    // The bottom padding comes before the background, so the 24dp gap below stays unpainted and
    // separates stacked rows.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp)
            .background(
                shape = shapes.large,
                color = winChanceBackground()
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The weight gives the name all the width the fixed circle leaves, so long names wrap
        // instead of pushing the circle out, and CenterVertically overrides the row's Top
        // alignment.
        Text(
            modifier = Modifier
                .padding(start = 24.dp)
                .align(Alignment.CenterVertically)
                .weight(1f),
            color = textColor(),
            style = typography.body1,
            text = chance.campaignName
        )
        // The padding is applied before size and background, so the circle stays 44dp while the
        // box takes 60dp of height and 76dp of width.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .padding(vertical = 8.dp, horizontal = 16.dp)
                .size(44.dp)
                .background(shape = CircleShape, color = yellowChance)

        ) {
            // Center overrides the box's TopStart alignment, so the value sits in the middle of
            // the circle.
            Text(
                color = white,
                modifier = Modifier.align(Alignment.Center),
                text = "${chance.chance}",
                style = typography.h2
            )
        }
    }
}
