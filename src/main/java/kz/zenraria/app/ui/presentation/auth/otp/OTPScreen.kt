/*
 * Runs the one-time code entry screen. A code typed on the number pad, or received through the SMS
 * consent broadcast, fills the sms display string and is passed to OtpViewModel.checkOtp. The view
 * model's registrationState then shows a loading dialog, an error dialog that returns to the start
 * of authentication, or sets a navigation flag. A LaunchedEffect keyed on that flag opens the main
 * screen when cards exist, or card creation when the list is empty, clearing the back stack.
 */
package kz.zenraria.app.ui.presentation.auth.otp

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
import kz.zenraria.app.common.ktx.toSmsLength
import kz.zenraria.app.ui.commonComponents.BackHandler
import kz.zenraria.app.ui.commonComponents.NumPad
import kz.zenraria.app.ui.commonComponents.OneButtonDialog
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.presentation.auth.otp.components.SmsGroup
import kz.zenraria.app.ui.presentation.auth.otp.components.SmsRetrieverUserConsentBroadcast
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

@Composable
fun OTPScreen(
    navController: NavController
) {
    val otpViewModel = hiltViewModel<OtpViewModel>()
    // Dashes mark unfilled positions, so the pad calls checkOtp only once none remain.
    var sms by remember { mutableStateOf("----") }
    // Holds only the digits typed on the pad. The SMS broadcast writes sms directly and leaves
    // this unchanged, so a later key press rebuilds sms from the typed digits alone.
    var inputSms by remember { mutableStateOf("") }
    // Null means no decision yet. It is set during composition from state.cards and read by the
    // LaunchedEffect below, so a navigate call runs when the value changes rather than on every
    // recomposition.
    var navigation by remember { mutableStateOf<Boolean?>(null) }

    SmsRetrieverUserConsentBroadcast { _, code ->
        sms = code
        // The broadcast code is checked at once, without the dash test the pad applies.
        otpViewModel.checkOtp(sms)
    }

    BackHandler {
        // popUpTo(0) clears the back stack, so leaving this screen returns to phone entry with no
        // earlier screens behind it.
        navController.navigate(Screen.PhoneScreen.route) {
            popUpTo(0)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 30.dp, end = 30.dp, top = 96.dp)
        ) {
            Text(
                text = stringResource(id = R.string.otp_title),
                color = textColor(),
                style = typography.h2
            )

            Text(
                text = stringResource(
                    id = R.string.number_to_send,
                    "+" + otpViewModel.phone
                ),
                color = gray,
                style = typography.body1,
                modifier = Modifier.padding(top = 16.dp)
            )

            SmsGroup(
                modifier = Modifier
                    .padding(top = 24.dp),
                sms = sms
            )
        }

        NumPad(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            onClick = {
                inputSms = if(it != "-") inputSms + it else inputSms.dropLast(1)
                sms = inputSms.toSmsLength()

                if(!sms.contains("-")) otpViewModel.checkOtp(sms)
            }
        )

        val state = otpViewModel.registrationState.value
        if(state.isLoading) {
            OneButtonDialog(text = stringResource(R.string.loading), onClick = {})
        }

        // A raw "no network" error is replaced by a localized message, and confirming the dialog
        // restarts authentication.
        if(state.error.isNotEmpty()) {
            val errorText =
                if(state.error == "no network") stringResource(R.string.no_internet_connection)
                else state.error
            OneButtonDialog(text = errorText, onClick = {
                navController.navigate(Screen.StartAuthScreen.route) {
                    popUpTo(0)
                }
            })
        }

        if(state.cards != null && state.cards.isEmpty()) navigation = false
        if(state.cards != null && state.cards.isNotEmpty()) navigation = true
    }

    LaunchedEffect(key1 = navigation) {
        // Skips the initial null so nothing navigates before cards arrive.
        if(navigation == null) return@LaunchedEffect

        println("NAVIGATOR $navigation")
        if(navigation == true) navController.navigate(Screen.MainScreen.route) { popUpTo(0) }
        else navController.navigate(Screen.CardCreationScreen.route) { popUpTo(0) }
    }
}
