/*
 * Shows a dimmed full-screen overlay with a centered card holding a brand badge, a caller-supplied
 * message and a single OK button, but only while showDialog is true. The caller owns the
 * visibility state: tapping OK asks the caller to hide the dialog through setShowDialog(false) and
 * then runs onClick.
 */
package kz.zenraria.app.ui.commonComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenraria.app.R
import kz.zenraria.app.ui.theme.blue
import kz.zenraria.app.ui.theme.dialogBackground
import kz.zenraria.app.ui.theme.mainCardColors
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.white

/**
 * Only reads showDialog, never stores it, so the dialog stays visible until the caller's state
 * actually changes.
 */
@Composable
fun OkDialog(
    showDialog: Boolean,
    setShowDialog: (Boolean) -> Unit,
    text: String,
    onClick: () -> Unit
) {
    // When false nothing is emitted, so the dialog leaves composition entirely rather than being
    // drawn invisibly.
    if (showDialog) {
        // Fills all available space with black at half alpha, dimming whatever is drawn beneath.
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f))
        ) {
            // The card has a fixed width of 244 dp, so the message wraps within 244 − 16 − 16 =
            // 212 dp.
            Column(
                modifier = Modifier
                    .background(dialogBackground, shapes.large)
                    .align(Alignment.Center)
                    .width(244.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Padding comes before size and background, so the 71×44 dp gradient badge gets 16
                // dp of clear space above and below.
                Box(
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .size(71.dp, 44.dp)
                        .background(mainCardColors.toLoaderBrush(), shapes.small)
                        .align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The badge label is fixed text, drawn from the badge's top-left corner.
                    Text(
                        text = "Magnum\nClub",
                        modifier = Modifier
                            .padding(start = 2.dp, top = 2.dp),
                        color = Color.White,
                        style = typography.subtitle2
                    )

                    // The logo is pinned to the badge's bottom-right corner, opposite the label.
                    Image(
                        painter = painterResource(id = R.drawable.ic_logo),
                        contentDescription = "logo",
                        modifier = Modifier.align(Alignment.BottomEnd)
                    )
                }
                // The caller's message is centered and styled like the OK button.
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                        .align(Alignment.CenterHorizontally),
                    text = text,
                    color = white,
                    textAlign = TextAlign.Center,
                    style = typography.h2
                )
                // The 1 dp grey line separates the message from the button.
                Divider(
                    Modifier
                        .height(1.dp)
                        .background(Color(0xFF6A6A6A))
                )
                // Clickable comes after padding, so only the text bounds react to taps and the 8
                // dp margins do not.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 8.dp)
                        .clickable {
                            // Hiding is requested first, and onClick still runs in the same tap
                            // even though the dialog disappears on the next recomposition.
                            setShowDialog(false)
                            onClick()
                        },
                    text = stringResource(id = R.string.ok),
                    color = blue,
                    textAlign = TextAlign.Center,
                    style = typography.h2,
                )
            }
        }
    }
}
