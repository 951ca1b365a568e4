/*
 * Full-screen PIN entry drawn only while showDialog is true. Each keypad press edits a local digit
 * string, hands it to the view model's isValidPin, and then branches on the message resource the
 * view model exposes. That message is shown under the dots and also picks the outcome: ok closes
 * the dialog, while the repeat and wrong-PIN messages clear the entry. Cancel calls
 * updatePinState(false) before closing.
 */
package kz.zenraria.app.ui.presentation.settings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kz.zenraria.app.R
import kz.zenraria.app.ui.commonComponents.BoarderButton
import kz.zenraria.app.ui.commonComponents.NumPad
import kz.zenraria.app.ui.commonComponents.PinGroup
import kz.zenraria.app.ui.presentation.settings.SettingsViewModel
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.typography

@Composable
fun PinDialog(viewModel: SettingsViewModel, showDialog: Boolean, setShowDialog: (Boolean) -> Unit) {

    if (showDialog) {
        // Remembered inside the showDialog check, so hiding the dialog clears the entered digits.
        // While it shows, the repeat and wrong-PIN messages reset it.
        var pins by remember { mutableStateOf("") }
        // onClick reads .value right after calling isValidPin, so the branch follows whatever
        // message is present at that moment.
        val pinMessage = remember { viewModel.pinMessage }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor()),
            contentAlignment = Alignment.TopStart,
        ){
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the length is passed, so the digits are never drawn; for example, "12"
                // shows as two filled positions.
                PinGroup(
                    modifier = Modifier
                        .padding(vertical = 36.dp)
                        .align(Alignment.CenterHorizontally),
                    length = pins.length,
                )

                Text(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(pinMessage.value),
                    color = gray,
                    style = typography.body2
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NumPad(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { key ->
                        pins = if (key != "-") pins + key else pins.dropLast(1)
                        viewModel.isValidPin(pins)
                        when (pinMessage.value) {
                            R.string.ok -> {
                                // Closes without calling updatePinState, unlike the cancel button.
                                setShowDialog(false)
                            }

                            R.string.repeat_pin1, R.string.wrong_pin_repeat -> {
                                // Clearing here lets the second entry, or a retry after a
                                // mismatch, start from an empty row of dots.
                                pins = ""
                            }

                            else -> {}
                        }
                    }
                )

                // The view model's PIN state is reset to false before the dialog is hidden.
                BoarderButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = stringResource(R.string.cancel),
                    onClick = {
                        viewModel.updatePinState(false)
                        setShowDialog(false)
                    }
                )
            }
        }
    }

}
