/*
 * Shows a PIN entry screen: keys on a numeric pad build a string in local state, and each key
 * press passes the whole string to PinViewModel.isValidPin. The view model replies through
 * pinMessage, a string resource id. The screen shows that id as text, uses it to decide whether to
 * wipe the entry, and watches it in an effect to open the main screen once it equals R.string.ok.
 * A forget-PIN button appears only when the view model has a saved PIN.
 */
package kz.zenraria.app.ui.presentation.auth.pin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kz.zenraria.app.R
import kz.zenraria.app.ui.commonComponents.NonBoarderButton
import kz.zenraria.app.ui.commonComponents.NumPad
import kz.zenraria.app.ui.commonComponents.PinGroup
import kz.zenraria.app.ui.commonComponents.StartToolbar
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.typography

@Composable
fun PinScreen(navController: NavController) {
    val pinViewModel = hiltViewModel<PinViewModel>()
    // Keeps the view model's own pinMessage object rather than a copy of its value, so reads of
    // .value below see updates made by isValidPin.
    val pinMessageResId = remember { pinViewModel.pinMessage }
    // Entered digits live only in this composable; the view model sees them just through
    // isValidPin calls.
    val pinState = remember { mutableStateOf("") }
    val currentContext = LocalContext.current
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            StartToolbar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 48.dp)
            )

            // Receives only the length, so the digits themselves are never handed to the
            // indicator.
            PinGroup(
                modifier = Modifier
                    .padding(vertical = 36.dp)
                    .align(Alignment.CenterHorizontally),
                length = pinState.value.length
            )
            Text(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(pinMessageResId.value),
                color = gray,
                style = typography.body2
            )

        }

        Column (
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            NumPad(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    // "-" is the delete key: remove the last entered digit
                    pinState.value = if (it != "-") {
                        pinState.value + it
                    } else {
                        // On an empty entry dropLast(1) returns an empty string, so pressing
                        // delete with nothing typed is harmless.
                        pinState.value.dropLast(1)
                    }
                    pinViewModel.isValidPin(pinState.value)
                    // Clear the input when the PIN has to be entered again
                    if (pinMessageResId.value == R.string.repeat_pin1 || pinMessageResId.value == R.string.wrong_pin_repeat) {
                        // This runs after isValidPin so validation sees the full entry first; for
                        // example, "123" plus "4" sends "1234", and if the message then reads
                        // repeat_pin1 the field resets to "" for the next attempt.
                        pinState.value = ""
                    }
                }
            )
            // The button is shown only when savedPin is not empty.
            if (pinViewModel.savedPin != "")
            {
                NonBoarderButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 16.dp),
                    text = stringResource(R.string.forget_pin_code),
                    onClick = { pinViewModel.clearData(currentContext) }
                )
            }
        }
    }

    // The effect is keyed on the message value, so it reruns only when that value changes, not on
    // every digit typed.
    LaunchedEffect(pinViewModel.pinMessage.value) {
        if (pinViewModel.pinMessage.value == R.string.ok) {
            navController.navigate(Screen.MainScreen.route) {
                // popUpTo(0) clears earlier back stack entries, so pressing back from the main
                // screen does not return here.
                popUpTo(0)
            }
        }
    }
}
