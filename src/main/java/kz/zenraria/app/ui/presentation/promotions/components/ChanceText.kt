/*
 * Draws a small yellow badge that shows the localized chance string in white body2 text, centred
 * inside a box whose placement and size come from the caller's modifier.
 */
package kz.zenraria.app.ui.presentation.promotions.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kz.zenraria.app.R
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.white
import kz.zenraria.app.ui.theme.yellowChance

@Composable
fun ChanceText(
    modifier: Modifier,
) {
    // Only the top-start and bottom-end corners are rounded by 9.dp, while the other two stay
    // square. The caller's modifier comes before the background, so any padding it carries lies
    // outside the yellow fill.
    Box(
        modifier = modifier.background(yellowChance, RoundedCornerShape(topStart = 9.dp, bottomEnd = 9.dp)),
    ) {
        // This padding sits inside the background, so the badge extends 8.dp left and right and
        // 4.dp above and below the text.
        Text(
            stringResource(R.string.chance),
            modifier = Modifier
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                )
                .align(Alignment.Center),
            color = white,
            style = typography.body2,
        )
    }
}
