/*
 * Draws a two-choice confirmation overlay that is shown only while the caller's showDialog flag is
 * true. The caller owns that flag, and both buttons close the dialog by calling
 * setShowDialog(false). Only the confirm button also runs onClick, after the close request. The
 * layout is a full-screen dimmed Box holding a centred, fixed-width column: a title, a question,
 * then two text buttons with dividers between them.
 */
package kz.zenraria.app.ui.presentation.settings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
fun BlockCardDialog(
    showDialog: Boolean,
    setShowDialog: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    // When the flag is false nothing is composed, so the overlay takes no space and its remembered
    // lambdas are dropped.
    if (showDialog) {
        // Alpha 204 of 255 gives a black scrim at about 80% opacity over whatever is drawn behind
        // it.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0, 0, 0, 204))) {
            // The width is fixed at 244dp rather than following the screen, so long translated
            // strings wrap inside it.
            Column(modifier = Modifier
                .background(color = dialogBackground, shape = shapes.large)
                .align(Alignment.Center)
                .width(244.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Text(
                    text = stringResource(R.string.block_card_title),
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .align(Alignment.CenterHorizontally),
                    color = white,
                    textAlign = TextAlign.Center,
                    style = typography.h3
                )
                Text(
                    text = stringResource(R.string.ask_block_card),
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    color = white,
                    textAlign = TextAlign.Center,
                    style = typography.body1
                )
                Divider(modifier = Modifier
                    .height(1.dp)
                    .background(Color(0xFF6A6A6A)))
                // The lambda is keyed on both callbacks. A new onClick or setShowDialog from the
                // caller then rebuilds the wrapper instead of the wrapper keeping a stale one.
                val onClickWrapper = remember(setShowDialog, onClick) {
                    {
                        // Closing comes first, so even if onClick throws, the caller has already
                        // been asked to hide the dialog.
                        setShowDialog(false)
                        onClick()
                    }
                }
                // Clickable comes after padding in the chain, so only the text bounds respond to
                // taps, not the 16dp vertical padding.
                Text(
                    text = stringResource(R.string.to_block),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 16.dp)
                        .clickable(onClick = onClickWrapper),
                    color = blue,
                    textAlign = TextAlign.Center,
                    style = typography.h3
                )
                Divider(modifier = Modifier
                    .height(1.dp)
                    .background(Color(0xFF6A6A6A)))
                // This lambda is keyed only on setShowDialog, because that is the only value it
                // captures.
                val onCancel = remember(setShowDialog) {
                    {
                        setShowDialog(false)
                    }
                }
                Text(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 16.dp)
                        .clickable(onClick = onCancel),
                    color = blue,
                    textAlign = TextAlign.Center,
                    style = typography.h3
                )
            }
        }
    }
}
