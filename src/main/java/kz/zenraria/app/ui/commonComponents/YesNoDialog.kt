/*
 * Draws a modal yes/no confirmation over the whole screen, but only while the caller's showDialog
 * flag is true; the composable keeps no state of its own. The caller owns that flag and passes
 * setShowDialog. Each button calls setShowDialog with false before running its own callback, so
 * the dialog disappears on the next recomposition. A centered card stacks the message, a
 * horizontal divider and a row holding the "no" and "yes" labels, with a vertical divider between
 * them.
 */
package kz.zenraria.app.ui.commonComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenraria.app.R
import kz.zenraria.app.ui.theme.blue
import kz.zenraria.app.ui.theme.dialogBackground
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.white

@Composable
fun YesNoDialog(
    showDialog: Boolean,
    setShowDialog: (Boolean) -> Unit,
    text: String,
    onClickYes: () -> Unit,
    onClickNo: () -> Unit,
) {
    // When the flag is false nothing is emitted at all, so the scrim and card leave the layout
    // entirely rather than being hidden.
    if (showDialog) {
        // The half-opacity black layer has no click handler here, so tapping outside the card
        // neither dismisses the dialog nor calls either callback.
        Box(
            modifier =
            Modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.5f)),
            contentAlignment = Alignment.TopStart,
        ) {
            // The card centers itself with its own align call, so the Box's TopStart alignment has
            // no visible effect; the card is 244 dp wide and only as tall as its content.
            Column(
                modifier =
                Modifier
                    .background(color = dialogBackground, shape = shapes.large)
                    .align(Alignment.Center)
                    .width(244.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = text,
                    modifier =
                    Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                    color = white,
                    textAlign = TextAlign.Center,
                    style = typography.h2,
                )
                Divider(
                    modifier =
                    Modifier
                        .height(1.dp)
                        .background(color = Color(0xFF6A6A6A)),
                )
                // IntrinsicSize.Min makes the row exactly as tall as its tallest label, which lets
                // the vertical divider's fillMaxHeight match the button height instead of growing
                // without bound.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both labels have weight 2f, so they split the row width left after the 1 dp
                    // divider evenly; padding comes before clickable, so the 8 dp vertical padding
                    // lies outside the tap area.
                    Text(
                        text = stringResource(R.string.no),
                        modifier =
                        Modifier
                            .align(Alignment.CenterVertically)
                            .weight(2f)
                            .padding(vertical = 8.dp)
                            .clickable {
                                // Hiding runs before the callback, so a callback that sets the
                                // flag back to true, for example to ask again, has the last word.
                                setShowDialog(false)
                                onClickNo()
                            },
                        color = blue,
                        textAlign = TextAlign.Center,
                        style = typography.h2,
                    )

                    Divider(
                        modifier =
                        Modifier
                            .width(1.dp)
                            .fillMaxHeight()
                            .background(color = Color(0xFF6A6A6A)),
                    )

                    Text(
                        text = stringResource(R.string.yes),
                        modifier =
                        Modifier
                            .align(Alignment.CenterVertically)
                            .weight(2f)
                            .padding(vertical = 8.dp)
                            .clickable {
                                // Same order as the "no" branch: the dialog is hidden first, then
                                // onClickYes runs.
                                setShowDialog(false)
                                onClickYes()
                            },
                        color = blue,
                        textAlign = TextAlign.Center,
                        style = typography.h2,
                    )
                }
            }
        }
    }
}
