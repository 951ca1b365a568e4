/*
 * Collects a phone number from an on-screen number pad, shows it in a field, and sends it to a
 * Hilt-provided view model for checking once the confirm button is enabled. Three pieces of
 * remembered state drive the screen: the raw typed text, a formatted copy for display, and a
 * completeness flag that enables the button. The view model's check state then decides what is
 * drawn over the screen: a loading dialog, an error dialog that returns to the start of
 * authentication, or navigation to the OTP screen.
 */
package kz.zenraria.app.ui.presentation.auth.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kz.zenraria.app.R
import kz.zenraria.app.common.ktx.toClearPhone
import kz.zenraria.app.common.ktx.toPhoneFormat
import kz.zenraria.app.ui.commonComponents.NumPad
import kz.zenraria.app.ui.commonComponents.OneButtonDialog
import kz.zenraria.app.ui.commonComponents.StandardEnablingButton
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.lightGray
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

@Composable
fun PhoneScreen(navController: NavController) {
    val viewModel: PhoneScreenViewModel = hiltViewModel()

    var phone by remember { mutableStateOf("") }
    // inputPhone collects keypad input, starting from the formatted empty string. phone holds a
    // reformatted copy and stays empty until the first key press, which is why the field below
    // falls back to inputPhone.
    var inputPhone by remember { mutableStateOf("".toPhoneFormat()) }
    var isCompletePhone by remember { mutableStateOf(false) }

    // The dialogs and the navigation effect below are all derived from this one read of the check
    // state.
    val checkPhoneState = viewModel.checkState.value

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 30.dp, top = 72.dp, end = 30.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.enter_your_number),
                color = textColor(),
                style = typography.h1
            )
            Box(
                modifier =
                    Modifier.fillMaxWidth().padding(top = 30.dp)
                        .background(lightGray, shape = shapes.large)
            ) {
                // Before any key is pressed, the field shows the formatted empty string rather
                // than an empty phone value.
                Text(
                    text = if (phone.isEmpty()) inputPhone else phone,
                    modifier = Modifier.padding(16.dp),
                    color = textColor(),
                    style = typography.h2
                )
            }
            Text(
                text = stringResource(id = R.string.number_confirmation_description),
                modifier = Modifier.padding(top = 8.dp),
                color = gray,
                style = typography.body1
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth().align(alignment = Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StandardEnablingButton(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp, horizontal = 30.dp),
                text = stringResource(id = R.string.confirm),
                isEnabled = isCompletePhone
            ) {
                // The typed input is cleaned with toClearPhone before it is handed to the check.
                viewModel.checkPhone(phone = inputPhone.toClearPhone())
            }

            // Each key press rebuilds the three state values in order: append to or trim
            // inputPhone, reformat it into phone, then recompute completeness from the cleaned
            // input. For example, a cleaned length of 10 keeps the button disabled, and an 11th
            // character enables it.
            NumPad(modifier = Modifier.fillMaxWidth(),
                onClick = { buttonText ->
                    // "-" acts as backspace
                    inputPhone = if(buttonText != "-")
                        inputPhone + buttonText
                    else inputPhone.dropLast(1)
                    phone = inputPhone.toPhoneFormat()
                    isCompletePhone = (inputPhone.toClearPhone().length >= 11)
                })
        }

        // The loading dialog's click handler does nothing, so the dialog stays up until the state
        // stops reporting loading.
        if(checkPhoneState.isLoading()) OneButtonDialog(
            text = stringResource(R.string.loading),
            onClick = {}
        )

        // Any non-blank error shows a dialog. The exact text "no network" is replaced by a
        // localized message, and any other error text is shown as given.
        if(checkPhoneState.error.isNotBlank())
            // Confirming the error dialog navigates to the start-of-auth route, popping up to
            // destination id 0 first.
            OneButtonDialog(
                text = when(checkPhoneState.error){
                    "no network" -> stringResource(R.string.no_internet_connection)
                    else -> checkPhoneState.error
                },
                onClick = {
                    navController.navigate(Screen.StartAuthScreen.route) {
                    popUpTo(0)
                } }
            )

        // Because the effect is keyed on the state object, it restarts whenever a different state
        // arrives. A non-null emptyBody is treated as a successful check and moves to the OTP
        // route, again popping up to id 0.
        LaunchedEffect(key1 = checkPhoneState){
            if(checkPhoneState.emptyBody != null) {
                navController.navigate(Screen.OTPScreen.route){
                    popUpTo(0)
                }
            }
        }
    }
}
