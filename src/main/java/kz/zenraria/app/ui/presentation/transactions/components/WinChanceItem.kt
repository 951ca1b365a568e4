/*
 * Shows one promo campaign's win chance as a row, with the campaign name at the left and the
 * chance, prefixed with a plus, at the right edge in the larger yellow h3 style.
 */
package kz.zenraria.app.ui.presentation.transactions.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kz.zenraria.app.domain.model.transactions.PromoChance
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.yellow

@Composable
fun WinChanceItem(chance: PromoChance) {
    // Bottom alignment lines up the two texts of different sizes along their bottom edges.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
        Text(
            text = chance.campaignName,
            style = typography.body1,
            color = textColor()
        )
        // The weighted spacer takes all free width, pushing the chance to the right edge; a chance
        // of 2 reads "+2".
        Spacer(modifier = Modifier.weight(weight = 1f))
        Text(
            text = "+${chance.chance}",
            style = typography.h3,
            color = yellow
        )
    }
}
