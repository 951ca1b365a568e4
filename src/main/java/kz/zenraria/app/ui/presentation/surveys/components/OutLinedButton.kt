/*
 * Draws a 40 dp tall tappable box for one survey option, with a rounded border and a label that
 * are both pink while option.isSelected is true and medium gray otherwise. The color is read from
 * that state during composition, so a change to it redraws the box. The component never changes
 * the state itself: a tap only calls onClick with true, and the caller decides what selection
 * means. isCenter switches the label between centered and start-aligned layouts.
 */
@file:Suppress("DEPRECATION_ERROR")

package kz.zenraria.app.ui.presentation.surveys.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zenraria.app.data.remote.surveys.dto.Option
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.grayMedium
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.typography

@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    option: Option,
    text: String,
    isCenter: Boolean,
    onClick: (Boolean) -> Unit,
) {
    val border = if (option.isSelected.value) pink else grayMedium
    // remember keeps one interaction source across recompositions, so the clickable and its ripple
    // keep sharing the same press state.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = rememberRipple(color = backgroundColor())
    Box(
        modifier = modifier
            .height(40.dp)
            .border(1.dp, border, RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = { onClick(true) }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // With isCenter false the label sits at the vertical center of the start edge, inset 36 dp
        // at the start and 8 dp at the end. With isCenter true it is centered with only 1 dp on
        // each side.
        Text(
            text,
            modifier = Modifier
                .padding(
                    start = if (isCenter) 1.dp else 36.dp, top = 0.dp, end = if (isCenter) 1.dp else 8.dp,
                    bottom = 0.dp
                )
                .align(if (isCenter) Alignment.Center else Alignment.CenterStart),
            style = typography.body1,
            color = border
        )
    }
}
