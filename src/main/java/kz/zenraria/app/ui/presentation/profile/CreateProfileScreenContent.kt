/*
 * Renders the profile-creation form as a callable composable object: surname, name, birthday,
 * gender and email fields, then a confirm button and status dialogs. Field values and their error
 * messages live in MutableState objects supplied by the caller, so each keystroke writes straight
 * into caller-owned state and the form recomposes from it. Birthday and gender are read-only
 * fields whose clicks hand control to a bottom sheet through the shared scaffold state and
 * coroutine scope. Submission, loading, error and success all flow through ProfileViewModel's
 * profileState, which is read on each recomposition to show dialogs or raise the navigation flag.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import kz.zenraria.app.R
import kz.zenraria.app.common.ktx.isEmailValid
import kz.zenraria.app.common.ktx.isEnoughYears
import kz.zenraria.app.common.ktx.isOnlyLetters
import kz.zenraria.app.common.ktx.toFullDate
import kz.zenraria.app.ui.commonComponents.OneButtonDialog
import kz.zenraria.app.ui.commonComponents.StandardEnablingButton
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.mustard
import kz.zenraria.app.ui.theme.red
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.yellow

/**
 * Holds no state of its own: every field is injected, and the MutableState values are shared with
 * whoever built the instance. The plain String parameters are already-resolved messages, so the
 * validation below only copies them into the error states. Nothing is cached between invocations,
 * so the same instance can be invoked again and draws from the current state.
 */
class CreateProfileScreenContent(
    private val name : MutableState<String>,
    private val nameError : MutableState<String>,
    private val nameRequired : String,
    private val nameRule : String,
    private val surname : MutableState<String>,
    private val surnameError : MutableState<String>,
    private val surnameRequired : String,
    private val email : MutableState<String>,
    private val emailError : MutableState<String>,
    private val mailRule : String,
    private val birthday : MutableState<String>,
    private val months : Array<String>,
    private val birthdayError : MutableState<String>,
    private val isBirthday : MutableState<Boolean>,
    private val gender : MutableState<String>,
    private val keyboardController : SoftwareKeyboardController?,

    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val coroutineScope: CoroutineScope,


    private val viewModel : ProfileViewModel,
    private val birthdayToCheck : Ref.ObjectRef<String>,
    private val navigationListener : MutableState<Boolean>
){



    /**
     * As an operator invoke, the instance is called like a function from inside a composition. It
     * reads the field values, every error state and viewModel.profileState, so a change to any of
     * them triggers recomposition of this content.
     */
    @Composable
    operator fun invoke(){

        // The Box lets the confirm button sit over the bottom edge while the Column fills from the
        // top; the dialogs are drawn in this Box too, after the button.
        Box(modifier = Modifier.fillMaxSize(), Alignment.TopStart){


            // verticalScroll keeps every field reachable on short screens or with the keyboard
            // open.
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){

                Text(text = stringResource(id = R.string.fill_profile_title),
                    color = textColor(),
                    style = typography.h1)


                Text(text = stringResource(id = R.string.fill_profile_descr_title),
                    color = gray,
                    modifier = Modifier.padding(vertical = 24.dp),
                    style = typography.body1)


                // Validation runs on every keystroke, not only on Done, so the error line updates
                // as the user types. The value is stored before the check, and an invalid value is
                // kept, not rejected.
                OutlinedTextField(value = surname.value,
                    onValueChange = {
                        surname.value = it
                        surnameError.value = when {
                            // Emptiness is tested first, so clearing the field shows
                            // surnameRequired instead of the letters-only rule. Example: "Lee2"
                            // yields nameRule, deleting back to "" yields surnameRequired, and
                            // "Lee" clears the error.
                            it.isEmpty() -> surnameRequired
                            // The surname reuses nameRule as its letters-only message; there is no
                            // separate surname rule parameter.
                            !it.isOnlyLetters() -> nameRule
                            else -> ""
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = typography.h3,
                    label = {surnameLabel(surname = surname)},
                    placeholder = {Text(text = stringResource(id = R.string.hint_surnameStr),
                        maxLines = 1,
                        color = gray,
                        overflow = TextOverflow.Ellipsis,
                        style = typography.h3)},
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(

                        onDone = { surnameDoneAction(surname, surnameError, surnameRequired, nameRule, keyboardController) }
                    ),
                    shape = shapes.large,
                    colors =  TextFieldDefaults.outlinedTextFieldColors(
                        cursorColor = textColor(),
                        focusedBorderColor = gray,
                        unfocusedBorderColor = gray,
                        focusedLabelColor = gray,
                        unfocusedLabelColor = gray
                    )

                )

                // The error Text is composed even when its string is empty, so the space under the
                // field stays about the same and the fields below don't jump when a message
                // appears.
                Text(text = surnameError.value,
                    color = yellow,
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = typography.body2)

                // Same flow as the surname: store, then validate, with nameRequired for empty
                // input and nameRule for anything isOnlyLetters rejects. The Done key passes the
                // same messages to nameDoneAction.
                OutlinedTextField(value = name.value,
                    onValueChange = {
                        name.value = it
                        nameError.value = when {
                            it.isEmpty() -> nameRequired
                            !it.isOnlyLetters() -> nameRule
                            else -> ""
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    textStyle = typography.h3,
                    label = {nameLabel(name = name)},
                    placeholder = {Text(text = stringResource(id = R.string.hint_nameStr),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = gray,
                        style = typography.h3)},
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(

                        onDone = { nameDoneAction(name, nameError, nameRequired, nameRule, keyboardController) }
                    ),
                    shape = shapes.large,
                    colors =  TextFieldDefaults.outlinedTextFieldColors(
                        cursorColor = textColor(),
                        focusedBorderColor = gray,
                        unfocusedBorderColor = gray,
                        disabledBorderColor = gray,
                        focusedLabelColor = gray,
                        unfocusedLabelColor = gray,
                        disabledLabelColor = gray
                    )
                )

                // The same always-present error line, bound to nameError.
                Text(text = nameError.value,
                color = yellow,
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = typography.body2)



                // The field shows birthday.value run through toFullDate with the months array,
                // while birthday itself keeps its stored form. enabled = false blocks typing and
                // focus, and disabledTextColor keeps the text in textColor; the way in is the
                // clickable, which gets keyboardController, coroutineScope, isBirthday and the
                // scaffold state to open the bottom sheet.
                OutlinedTextField(value = birthday.value.toFullDate(months),
                    onValueChange = onBirthdayChange(birthday, months),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                        .clickable(
                            onClick = onBirthdayClick(
                                keyboardController,
                                coroutineScope,
                                isBirthday,
                                bottomSheetScaffoldState
                            )
                        ),
                    enabled = false,
                    textStyle = typography.h3,
                    label = {Text(text = stringResource(
                        id = R.string.birthday_text),
                        style = typography.h3)},
                    trailingIcon = {Icon(painter = painterResource(id = R.drawable.ic_baseline_chevron_right_24),
                        contentDescription = null,
                        tint = mustard)},
                    shape = shapes.large,
                    colors =  TextFieldDefaults.outlinedTextFieldColors(
                        disabledTextColor = textColor(),
                        cursorColor = textColor(),
                        focusedBorderColor = gray,
                        unfocusedBorderColor = gray,
                        disabledBorderColor = gray,
                        disabledTrailingIconColor = gray,
                        focusedLabelColor = gray,
                        unfocusedLabelColor = gray,
                        disabledLabelColor = gray
                    )
                )

                // birthdayError is only displayed here; nothing in this file writes to it.
                Text(text = birthdayError.value,
                    color = yellow,
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = typography.body2)


                // Only the exact string "male" maps to the male label; any other value, including
                // an empty gender, is shown as female. Example: "male" gives R.string.male, while
                // "Male" or "" gives R.string.female.
                val genderName = if(gender.value == "male"){stringResource(id = R.string.male)}else{stringResource(id = R.string.female)}

                // Built like the birthday field: disabled, with a no-op onValueChange, and
                // clickable, with onGenderClick receiving the same isBirthday state and scaffold
                // state that the birthday field passes.
                OutlinedTextField(value = genderName,
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp)
                    .clickable(
                        onClick = onGenderClick(
                            keyboardController,
                            coroutineScope,
                            isBirthday,
                            bottomSheetScaffoldState
                        )
                    ),
                enabled = false,
                textStyle = typography.h3,
                label = {Text(text = stringResource(
                    id = R.string.hint_genderStr),
                    style = typography.h3)},
                trailingIcon = {Icon(painter = painterResource(id = R.drawable.ic_baseline_chevron_right_24),
                    contentDescription = null,
                tint = textColor())},
                shape = shapes.large,
                colors =  TextFieldDefaults.outlinedTextFieldColors(
                    disabledTextColor = textColor(),
                    cursorColor = textColor(),
                    focusedBorderColor = gray,
                    unfocusedBorderColor = gray,
                    disabledBorderColor = gray,
                    disabledTrailingIconColor = gray,
                    focusedLabelColor = gray,
                    unfocusedLabelColor = gray,
                    disabledLabelColor = gray
                )
            )

                // Unlike the name fields there is no separate required message: emailError is
                // either empty or mailRule, depending only on isEmailValid. Whether an empty
                // string passes isEmailValid is up to that function, but the button's own
                // isNotEmpty check rules empty input out anyway.
                OutlinedTextField(value = email.value,
                    onValueChange = {
                        email.value = it
                        emailError.value = if (it.isEmailValid()) "" else mailRule
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = typography.h3,
                    label = {emailLabel(email = email)},
                    placeholder = {Text(text = stringResource(id = R.string.hint_emailStr),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = gray,
                        style = typography.h3)},
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(

                        onDone = { emailDoneAction(email, emailError, mailRule, keyboardController) }
                    ),
                    shape = shapes.large,
                    colors =  TextFieldDefaults.outlinedTextFieldColors(
                        cursorColor = textColor(),
                        focusedBorderColor = gray,
                        unfocusedBorderColor = gray,
                        focusedLabelColor = gray,
                        unfocusedLabelColor = gray
                    )
                )

                Text(text = emailError.value,
                    color = yellow,
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = typography.body2)

                // "no network" is a sentinel error string that is swapped for the localized
                // no_internet_connection text; any other error is shown verbatim, and an empty
                // error renders as an empty line.
                Text(text = if(viewModel.profileState.value.error == "no network"){stringResource(id = R.string.no_internet_connection)}else{viewModel.profileState.value.error},
                    color = red,
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = typography.body1)
            }

            // The button lives in the Box, outside the scrolling Column, so it stays pinned to the
            // bottom. It is enabled only when both names are non-empty letters, the birthday is
            // set and the email is valid. The age check reads birthdayToCheck, which is a plain Ref
            // and not Compose state. A change to it alone does not recompose, so it must be
            // updated before or with a change to an observed value such as birthday.
            StandardEnablingButton(text = stringResource(
                id = R.string.confirm),
                onClick = {

                    onConfirmClick(
                        birthdayToCheck,
                        email,
                        name,
                        gender,
                        surname,
                        viewModel
                    )
                },
                isEnabled = (name.value.isNotEmpty() && name.value.isOnlyLetters() &&
                        surname.value.isNotEmpty() && surname.value.isOnlyLetters() &&
                        birthday.value.isNotEmpty() && birthdayToCheck.element.isEnoughYears()
                        && email.value.isNotEmpty() && email.value.isEmailValid()),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = 24.dp)
                    .align(alignment = Alignment.BottomCenter)

            )

            // Read once here and used by the three checks below; they are independent ifs, so a
            // loading dialog and an error dialog are both composed in the same pass if both are
            // set.
            val state = viewModel.profileState.value

            // loadingDismiss does nothing, so the user cannot close this dialog; it goes away only
            // when isLoading turns false.
            if(state.isLoading){
                OneButtonDialog(text = stringResource(id = R.string.loading),
                    onClick = loadingDismiss)
            }

            // The flag is written during composition, so it is set again on every recomposition
            // while a profile is present; in this file only errorDismiss sets it back to false.
            if(state.profile != null) {
                navigationListener.value = true
            }

            // An error shows twice: once in the red text inside the form and once in this dialog.
            // Dismissing the dialog clears navigationListener and the error itself.
            if(state.error.isNotEmpty()){
                // Only the dialog text differs between the branches: the sentinel gets the
                // localized message, other errors appear verbatim. A new errorDismiss lambda is
                // built on each recomposition.
                if(state.error == "no network"){OneButtonDialog(text = stringResource(id = R.string.no_internet_connection),
                    onClick = errorDismiss(navigationListener, viewModel))}else{
                    OneButtonDialog(text = state.error,
                        onClick = errorDismiss(navigationListener, viewModel))}
            }

        }
    }

}

/**
 * A shared no-op handler, so clicking the loading dialog's button changes no state.
 */
private val loadingDismiss = {}

/**
 * Returns a fresh lambda on each call that resets the navigation flag to false and drops the view
 * model's error.
 */
private fun errorDismiss(
    navigationListener: MutableState<Boolean>,
    viewModel: ProfileViewModel,
) = {navigationListener.value = false; viewModel.dropError()}
