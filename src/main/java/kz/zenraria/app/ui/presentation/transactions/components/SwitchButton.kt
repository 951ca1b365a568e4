/*
 * Draws one segment of a toggle. The caller supplies `isActive` and handles the tap. An active
 * segment is pink with rounded corners and white text, and an inactive one is square, with the
 * screen background and normal text colour. The file-level suppression lets the deprecated
 * `rememberRipple` call compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package kz.zenraria.app.ui.presentation.transactions.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.white

@Composable
fun SwitchButton(modifier: Modifier, text: String, isActive: Boolean, onClick: () -> Unit) {
    // Corner radius and fill both depend on `isActive`. An inactive segment therefore has no
    // visible outline against the background. The caller's modifier comes first, so outside sizing
    // such as a row weight still applies.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(if (isActive) 10.dp else 0.dp))
            .background(if (isActive) pink else backgroundColor())
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(color = backgroundColor()),
                onClick = onClick
            ),
    ) {
        // The text turns white only while the segment is active and pink, and keeps the theme text
        // colour otherwise.
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .align(Alignment.Center),
            color = if (isActive) white else textColor(),
            style = typography.body1
        )
    }
}
