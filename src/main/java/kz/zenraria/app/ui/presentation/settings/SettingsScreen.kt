/*
 * Builds the settings screen, with switches for biometric login, PIN login and card blocking, a
 * row that opens the language picker, and the app version text. Every switch, the locale label and
 * the card results read their values from SettingsViewModel. A change either calls the model's
 * update methods directly or opens one of three sliding dialogs, whose visibility flags are
 * remembered locally. Card block requests report back through cardUpdateResult and
 * cardUpdateError, shown as a loading dialog or as one-time toasts. Once a block or unblock result
 * has been shown, both back paths call onBack with a result map instead of a plain popBackStack.
 */
package kz.zenraria.app.ui.presentation.settings

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kz.zenraria.app.R
import kz.zenraria.app.common.DeviceHardware
import kz.zenraria.app.ui.commonComponents.BackHandler
import kz.zenraria.app.ui.commonComponents.LanguageSwitch
import kz.zenraria.app.ui.commonComponents.MainToolbar
import kz.zenraria.app.ui.commonComponents.OneButtonDialog
import kz.zenraria.app.ui.commonComponents.onBack
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.green
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

/**
 * backScreen only decides which result map is sent back once the back flag is set; only the values
 * "main" and "settings" are matched.
 */
@Composable
fun SettingsScreen(navController: NavController, backScreen: String) {

    // The model comes from Hilt, and all state shown on this screen is read from it, not kept
    // here.
    val model: SettingsViewModel = hiltViewModel()
    val context = LocalContext.current
    // This is checked again on each recomposition; when it is false, the biometric row and its
    // divider are left out of the layout.
    val biometricCapability = DeviceHardware.hasBiometricCapability(context)
    // Each pair is a remembered flag and its setter. The flag drives one AnimatedVisibility at the
    // bottom, and the setter is passed on so the dialog or toggle can open or close it.
    val (showLocaleDialog, setShowLocaleDialog) = remember { mutableStateOf(false) }
    val (showPinDialog, setShowPinDialog) = remember { mutableStateOf(false) }
    val (showBlockDialog, setShowBlockDialog) = remember { mutableStateOf(false) }
    // Set once the card was blocked or unblocked, so the previous screen gets told to refresh
    var back by remember { mutableStateOf(false) }
    // Hands the current locale from the model to LanguageSwitch on each recomposition, so a choice
    // made in the locale dialog reaches it through the model.
    LanguageSwitch(model.localeState)
    // A system back press follows the same rule as the toolbar arrow. It pops plainly until back
    // is true, then calls onBack with the map chosen by backScreen.
    BackHandler {
        if (back) {
            when (backScreen) {
                "main" -> onBack(navController, mapOf("mainBackKey" to "updateCards"))
                "settings" -> onBack(navController, mapOf("profileBackKey" to true))
            }
        } else {
            navController.popBackStack()
        }
    }
    Surface(color = MaterialTheme.colors.background) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // After the title, null and an empty lambda are passed by position for the toolbar's
            // remaining two parameters.
            MainToolbar(
                leftIcon = Icons.Filled.ArrowBackIos,
                leftCallback = {
                    if (back) {
                        when (backScreen) {
                            "main" -> onBack(navController, mapOf("mainBackKey" to "updateCards"))
                            "settings" -> onBack(navController, mapOf("profileBackKey" to true))
                        }
                    } else {
                        navController.popBackStack()
                    }
                },
                title = stringResource(id = R.string.settings),
                null,
                {}
            )

            Column(
                modifier = Modifier.padding(top = 48.dp, start = 24.dp, end =24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (biometricCapability) {
                    Row(
                        modifier = Modifier.padding(horizontal = 0.dp,vertical =0.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(R.string.fingerprint_auth),
                                color = textColor(),
                                style = typography.h2
                            )
                            Text(
                                text = stringResource(R.string.fingerprint_auth_desc),
                                color = gray,
                                style = typography.body1
                            )
                        }
                        // Turning biometrics on while PIN auth is off runs the PIN setup flow
                        // instead. For example, with authState false, flipping on invokes the
                        // lambda built by PinInitAndShow and leaves biometricState unchanged.
                        // Turning it off, or on with PIN already enabled, goes straight to
                        // updateBiometricState.
                        Switch(
                            checked = model.biometricState, onCheckedChange = {
                                if (it && !model.authState) PinInitAndShow(model, setShowPinDialog)() else model.updateBiometricState(it)
                            },
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = green,
                                checkedTrackAlpha = 0.5f,
                                uncheckedThumbColor = gray,
                                uncheckedTrackColor = gray.copy(alpha = 0.8f),
                            )
                        )
                    }
                    Divider(modifier = Modifier.padding( vertical = 16.dp))
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically),
                        text = stringResource(R.string.pin_authorization),
                        color = textColor(),
                        style = typography.h2
                    )
                    // Turning PIN auth on opens the PIN flow through the lambda that
                    // PinInitAndShow returns, which is called at once. Turning it off calls
                    // updatePinState(false) with no dialog.
                    Switch(
                        checked = model.authState, onCheckedChange = {
                            if (it) PinInitAndShow(model, setShowPinDialog)() else model.updatePinState(false)
                        }
                        ,modifier = Modifier.align(Alignment.CenterVertically),
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = green,
                            checkedTrackAlpha = 0.5f,
                            uncheckedThumbColor = gray,
                            uncheckedTrackColor = gray.copy(alpha = 0.8f),
                        )
                    )
                }
                Divider(modifier = Modifier.padding(vertical = 16.dp))

                // The change-PIN row exists only while PIN auth is on. Here the lambda from
                // PinInitAndShow is passed as the click handler, not called during composition.
                if (model.authState){
                    Row(
                        modifier = Modifier.clickable(onClick = PinInitAndShow(model, setShowPinDialog)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            modifier = Modifier
                                .weight(1f),
                            text = stringResource(R.string.pin_change),
                            color = textColor(),
                            style = typography.h2
                        )
                        Icon(imageVector = Icons.Filled.ArrowForwardIos, contentDescription = "right", tint = gray,)
                    }
                    Divider(modifier = Modifier.padding(vertical = 16.dp))
                }
                // Remembered with the setter as key, so the same click lambda is reused across
                // recompositions as long as the setter does not change.
                val onClick = remember(setShowLocaleDialog) { { setShowLocaleDialog(true) } }
                Row(
                    modifier = Modifier.clickable(onClick = onClick),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = stringResource(R.string.locale),
                                color = textColor(),
                                style = typography.h2
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Icon(imageVector = Icons.Filled.ArrowForwardIos, contentDescription = "right",
                                modifier = Modifier.align(Alignment.CenterVertically), tint = gray,)
                        }


                        // Only the value "ru" shows the Russian label; any other locale string
                        // shows the Kazakh label.
                        Text(
                            text = if (model.localeState == "ru") stringResource(id = R.string.russian) else stringResource(
                                id = R.string.kazakh
                            ),
                            color = pink, style = typography.body1
                        )
                    }
                }
                Divider(modifier = Modifier.padding( vertical = 16.dp))
                // The block switch is shown only when the model holds a main card; a null card
                // hides the row.
                if (model.mainCard != null) {
                    Row(
                        modifier = Modifier.padding(bottom = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .align(Alignment.CenterVertically),
                            text = stringResource(R.string.block_card),
                            color = textColor(),
                            style = typography.h2
                        )
                        // The switch shows cardBlockedState, and BlockCardToggle builds its change
                        // handler from the block dialog setter and the model.
                        Switch(
                            checked = model.cardBlockedState, onCheckedChange = BlockCardToggle(setShowBlockDialog, model)
                            ,modifier = Modifier.align(Alignment.CenterVertically),
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = green,
                                checkedTrackAlpha = 0.5f,
                                uncheckedThumbColor = gray,
                                uncheckedTrackColor = gray.copy(alpha = 0.8f),
                            )
                        )
                    }
                }

                Spacer(modifier = Modifier.fillMaxWidth())
                // The version number is a fixed literal added after the localized label, centred
                // under the settings rows.
                Text(
                    text = stringResource(R.string.version) + " 1.6.8",
                    color = gray,
                    style = typography.body1,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 16.dp)
                )
            }
            // R.string.loading shows a blocking dialog while the card request runs. Any other
            // string id is a finished outcome and is shown as a toast, once per outcome.
            model.cardUpdateResult.value?.let {
                if (it == R.string.loading){
                    // An empty lambda is the dialog's second argument, so this dialog stays until
                    // cardUpdateResult moves off the loading id.
                    OneButtonDialog(text = stringResource(id = R.string.loading), {})
                }else{
                    // The string is resolved here in composition because stringResource is
                    // composable and cannot be called inside the LaunchedEffect coroutine.
                    val text = stringResource(id = it)
                    // Keyed on the result id, so recompositions with the same id do not show the
                    // toast again. The same id shows again only if the value first becomes null or
                    // loading, which removes this effect from composition.
                    LaunchedEffect(it) {
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                        when (it) {
                            R.string.card_is_blocked, R.string.card_is_unblocked -> {
                                // The back handlers see the flag only after a block or unblock
                                // result has been shown. Other result strings leave it unchanged.
                                back = true
                            }
                        }
                    }
                }
            }
            // A blank error means there is no error. The marker "no network" is swapped for the
            // localized message, and any other text is shown as it is, once per error.
            if (model.cardUpdateError.value.isNotBlank()) {
                // The text is chosen in composition, so the localized no-connection message can be
                // looked up before the effect runs.
                val text = if (model.cardUpdateError.value == "no network") stringResource(
                    id = R.string.no_internet_connection
                ) else model.cardUpdateError.value
                // Keyed on the error text, so the same message arriving twice in a row gives one
                // toast unless the error becomes blank in between.
                LaunchedEffect(model.cardUpdateError.value) {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Each dialog slides in from below: initialOffsetY returns the full height, so a 600 px
        // tall dialog starts 600 px down and moves up to 0. On exit, the same offset is used to
        // slide it back down. Dialogs come after the column inside the Surface, so they are drawn
        // over it.
        AnimatedVisibility(
            visible = showLocaleDialog,
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it })
        ) {
            localeDialog(showLocaleDialog, setShowLocaleDialog, model)
        }

        AnimatedVisibility(
            visible = showPinDialog,
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it })
        ) {
            // Unlike the other two dialogs, pinDialog takes the model first, then the flag and its
            // setter.
            pinDialog(model, showPinDialog, setShowPinDialog)
        }

        AnimatedVisibility(
            visible = showBlockDialog,
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it })
        ) {
            blockDialog(showBlockDialog, setShowBlockDialog, model)
        }
    }
}
