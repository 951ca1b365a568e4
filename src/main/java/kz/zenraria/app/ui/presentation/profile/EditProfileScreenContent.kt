/*
 * Draws the profile edit form from state holders that the caller owns and passes in, so typed
 * text, error messages and the chosen gender live outside this function and survive its
 * recompositions. Each text field gets its value, a change handler and a Done handler built from
 * those holders. The gender field only opens the bottom sheet. The save button hands the profile
 * to SaveProfileAction. The view model's ProfileState drives the rest: loading shows a dialog, an
 * error shows under the fields, and a returned profile starts the back navigation.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kz.zenraria.app.R
import kz.zenraria.app.common.ktx.isOnlyLetters
import kz.zenraria.app.data.remote.profile.dto.ProfileDto
import kz.zenraria.app.ui.commonComponents.MainToolbar
import kz.zenraria.app.ui.commonComponents.OneButtonDialog
import kz.zenraria.app.ui.commonComponents.StandardEnablingButton
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.red
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.yellow

/** The edit form: surname, name, gender (from the sheet) and e-mail; a saved profile goes back with profileBackKey. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EditProfileScreenContent(
    viewModel: ProfileViewModel,
    navController: NavController,
    name: MutableState<String?>,
    surname: MutableState<String?>,
    emailInput: MutableState<String>,
    surnameError: MutableState<String>,
    nameError: MutableState<String>,
    gender: MutableState<String>,
    emailError: MutableState<String>,
    surnameRequired: String,
    nameRule: String,
    keyboardController: SoftwareKeyboardController?,
    profile: ProfileDto,
    nameRequired: String,
    scope: CoroutineScope,
    scaffoldState: BottomSheetScaffoldState,
    mailRule: String
) {
    // Reading the value during composition subscribes this screen, so each new state the view
    // model publishes redraws it.
    val state = viewModel.profileState.value
    // The effect is keyed on the returned profile, so it starts when a saved profile arrives and
    // restarts only for a different one, not on every recomposition.
    if (state.profile != null) LaunchedEffect(state.profile, BackResultAction(navController))
    Column(modifier = Modifier.fillMaxSize()) {
        MainToolbar(Icons.Filled.ArrowBackIos, PopBackStackLambda(navController), stringResource(R.string.edit_profile), null) {}
        // weight(1f) gives the scrolling fields the height left over after the toolbar and the
        // button, so the save button stays at the bottom however long the form grows.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The field shows surnameError.value beneath it, and both handlers get that holder
            // with the rule texts, so any message they store appears on the next recomposition.
            ProfileField(
                surname.value ?: "", SurnameChanged(surname, profile, surnameError, surnameRequired, nameRule),
                { SurnameLabel(surname)() }, R.string.hint_surnameStr, surnameError.value,
                SurnameDoneAction(surname, surnameError, surnameRequired, nameRule, keyboardController, profile)
            )
            // Wired like the surname field, with nameError and nameRequired in place of the
            // surname ones, while nameRule is shared by both.
            ProfileField(
                name.value ?: "", NameChanged(name, profile, nameError, nameRequired, nameRule),
                { NameLabel(name)() }, R.string.hint_nameStr, nameError.value,
                NameImeAction(name, nameError, nameRequired, nameRule, keyboardController, profile)
            )
            // Any gender value other than "male", including an empty one, is shown with the female
            // text; the field takes no typing, and a tap goes to ToggleBottomSheetAction.
            ProfileField(
                stringResource(if (gender.value == "male") R.string.male else R.string.female), NoOpStringHandler,
                { Text(stringResource(R.string.hint_genderStr), style = typography.h3) }, R.string.hint_genderStr, "",
                onClick = ToggleBottomSheetAction(keyboardController, scope, scaffoldState)
            )
            // Only this field asks for the e-mail keyboard; the save button reads emailError, so a
            // message left there keeps saving disabled.
            ProfileField(
                emailInput.value, EmailChanged(emailInput, profile, emailError, mailRule),
                { EmailLabel(emailInput)() }, R.string.hint_emailStr, emailError.value,
                EmailImeAction(emailInput, emailError, mailRule, keyboardController, profile), KeyboardType.Email
            )
            // The repository's "no network" message is replaced by the localised text, other
            // errors are shown as given, and an empty error leaves an empty line.
            Text(
                text = if (state.error == "no network") stringResource(R.string.no_internet_connection) else state.error,
                color = red,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = typography.body1
            )
        }
        // The !! calls cannot throw, because && stops at isNullOrEmpty first; gender is never
        // checked, and the e-mail counts only through emailError, so a filled name with an empty
        // surname keeps the button off whatever the e-mail says.
        StandardEnablingButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 24.dp),
            text = stringResource(R.string.profile_save),
            isEnabled = !name.value.isNullOrEmpty() && name.value!!.isOnlyLetters() &&
                    !surname.value.isNullOrEmpty() && surname.value!!.isOnlyLetters() && emailError.value.isEmpty(),
            onClick = SaveProfileAction(profile, name, gender, surname, viewModel)
        )
    }
    // Composed after the column, so it sits above the form while state.isLoading holds; its
    // trailing lambda does nothing.
    if (state.isLoading) OneButtonDialog(stringResource(R.string.loading)) {}
}

/** One outlined field of the form with its error line; a field with onClick takes no typing. */
@Composable
private fun ProfileField(
    value: String,
    onValueChange: (String) -> Unit,
    label: @Composable () -> Unit,
    hint: Int,
    error: String,
    onDone: KeyboardActionScope.() -> Unit = {},
    keyboardType: KeyboardType = KeyboardType.Text,
    onClick: (() -> Unit)? = null
) {
    // A field with onClick is disabled, so it takes no focus or keyboard and the tap reaches the
    // clickable modifier; the disabled colours repeat the enabled ones, so it looks like the
    // others.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        enabled = onClick == null,
        textStyle = typography.h3,
        label = label,
        placeholder = {
            Text(stringResource(hint), maxLines = 1, overflow = TextOverflow.Ellipsis, color = gray, style = typography.h3)
        },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = onDone),
        shape = shapes.large,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = textColor(),
            cursorColor = textColor(),
            focusedBorderColor = gray,
            unfocusedBorderColor = gray,
            disabledBorderColor = gray,
            focusedLabelColor = gray,
            unfocusedLabelColor = gray,
            disabledLabelColor = gray
        )
    )
    // Composed even for an empty error, so the spacing between fields stays the same whether a
    // message shows or not.
    Text(
        text = error,
        color = yellow,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        textAlign = TextAlign.Center,
        style = typography.body2
    )
}
