/*
 * Draws a dimmed full-screen layer with a bottom panel that holds a Cancel, title and Ready header
 * and one row per language. The pick the user is considering lives in local state, and only Ready
 * reports it, through onConfirm. Both header buttons hide the dialog through setShowLocaleDialog,
 * so the caller owns the visibility flag, and Cancel discards the pick.
 */
package kz.zenraria.app.ui.presentation.settings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenraria.app.R
import kz.zenraria.app.ui.theme.blue
import kz.zenraria.app.ui.theme.dialogBackground
import kz.zenraria.app.ui.theme.lightGray
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.white

/** The language sheet: "ru" or "kk", starting at defaultValue; Ready hands the choice to onConfirm. */
@Composable
fun LocaleChoiceDialog(
    showLocaleDialog: Boolean,
    setShowLocaleDialog: (Boolean) -> Unit,
    defaultValue: String,
    onConfirm: (String) -> Unit
) {
    // The return comes before remember, so the pick leaves composition while the dialog is hidden,
    // and every opening starts again from defaultValue rather than from the last unconfirmed tap.
    if (!showLocaleDialog) return
    var locale by remember { mutableStateOf(defaultValue) }
    // Black with alpha 204 of 255 dims the screen behind, and the panel is aligned to the bottom
    // edge of this layer.
    Box(modifier = Modifier.fillMaxSize().background(Color(0, 0, 0, 204))) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(dialogBackground)
                .padding(vertical = 16.dp)
        ) {
            // Cancel and Ready take their text width plus 16dp on each side, and the title's
            // weight 1f fills the rest, so it stays centred between them.
            Row(modifier = Modifier.fillMaxWidth().padding(bottom = 48.dp)) {
                Text(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .clickable { setShowLocaleDialog(false) },
                    style = typography.body1,
                    color = blue
                )
                Text(
                    text = stringResource(R.string.setup_app_language),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = typography.h3,
                    color = white
                )
                Text(
                    text = stringResource(R.string.ready),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .clickable {
                            // The dialog is hidden first, then the pick is sent. The lambda reads
                            // locale when the tap happens, so it sends the last row tapped.
                            setShowLocaleDialog(false)
                            onConfirm(locale)
                        },
                    style = typography.body1,
                    color = blue
                )
            }
            // Each pair holds a locale code and its label resource, and the rows are drawn in list
            // order.
            for ((code, name) in listOf("ru" to R.string.russian, "kk" to R.string.kazakh)) {
                // Padding comes before background and clickable, so the 24dp gap below each row is
                // neither highlighted nor tappable.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp)
                        .background(if (locale == code) lightGray else dialogBackground)
                        .clickable { locale = code }
                ) {
                    // The colours swap with selection: white text on lightGray when chosen,
                    // lightGray text on the panel colour otherwise.
                    Text(
                        text = stringResource(name),
                        modifier = Modifier
                            .padding(vertical = 4.dp)
                            .align(Alignment.Center),
                        style = typography.h2,
                        color = if (locale == code) white else lightGray
                    )
                }
            }
        }
    }
}
