/*
 * Shows a message card centred over a dimmed backdrop that fills the whole screen, with a logo and
 * text on top and an OK button below that calls onClick. The text decides the mode. If it equals
 * the localized loading string, the logo animates in mainCardColors and no button is drawn. Any
 * other text shows a static gray logo plus the button.
 */
package kz.zenraria.app.ui.commonComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kz.zenraria.app.R
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.grayColorShades
import kz.zenraria.app.ui.theme.mainCardColors
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.textColor

@Composable
fun OneButtonDialog(
    text: String,
    onClick: () -> Unit
) {
    // The 50% black background covers the full screen behind the card, so the card reads as a
    // modal layer.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
    ) {
        Column(
            modifier = Modifier
                .background(backgroundColor(), shapes.large)
                .align(Alignment.Center)
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MagnumLogo(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 16.dp)
                    .align(Alignment.CenterHorizontally),
                colors = if (text == stringResource(id = R.string.loading)) mainCardColors else grayColorShades,
                isAnimate = text == stringResource(id = R.string.loading),
                text = text,
                textColor = textColor()
            )
            // The button exists only for non-loading text, so onClick can fire only in that mode.
            if (text != stringResource(id = R.string.loading)) {
                NonBoarderButton(
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.CenterHorizontally),
                    text = "OK",
                    onClick = onClick
                )
            }
        }
    }
}
