/*
 * Holds the whole profile form as remembered states and hands them to CreateProfileScreenContent,
 * together with every label text, the sheet controls and the ViewModel. The bottom sheet shows a
 * date picker or a gender choice depending on isBirthday. The screen leaves for the main route
 * once navigationListener turns true. Each helper below wraps one handler object. The label,
 * done-action and confirm helpers invoke it at once, while onBirthdayChange, onBirthdayClick and
 * onGenderClick return it for later.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kz.zenraria.app.R
import kz.zenraria.app.ui.commonComponents.DatePickerBottomDialog
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.presentation.profile.components.GenderChoiceDialog

/** The profile form after a new card: once the profile is saved, the main screen replaces it. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreateProfileScreen(navController: NavController) {
    // hiltViewModel scopes this ViewModel to the current navigation entry.
    val viewModel = hiltViewModel<ProfileViewModel>()
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember keeps these across recompositions but not across configuration changes, so they
    // start empty again after one.
    val name = remember { mutableStateOf("") }
    val nameError = remember { mutableStateOf("") }
    val surname = remember { mutableStateOf("") }
    val surnameError = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val emailError = remember { mutableStateOf("") }
    val birthday = remember { mutableStateOf("") }
    val birthdayError = remember { mutableStateOf("") }
    // A plain holder: writing its element triggers no recomposition, unlike the states around it.
    val birthdayToCheck = remember { Ref.ObjectRef<String>().apply { element = "" } }
    // True puts the date picker in the sheet; false puts the gender choice there.
    val isBirthday = remember { mutableStateOf(true) }
    // Gender starts as "male" until the client picks otherwise.
    val gender = remember { mutableStateOf("male") }
    val navigationListener = remember { mutableStateOf(false) }
    // Read here because stringResource needs composition; the handler gets the plain text.
    val birthdayRule = stringResource(R.string.profile_birthday_rule)
    val scope = rememberCoroutineScope()
    // The sheet starts collapsed, and with a peek height of 0 it is then out of sight.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
    )
    // Keyed on the flag, so the effect reruns each time the flag changes and navigates only when
    // it is true.
    LaunchedEffect(navigationListener.value) {
        if (navigationListener.value) navController.navigate(Screen.MainScreen.route, PopUpToOptions)
    }
    BottomSheetScaffold(
        sheetContent = {
            // The picker needs a "dd.MM.yyyy" start, so an unset birthday starts it at 01.01.2000.
            if (isBirthday.value) DatePickerBottomDialog(
                birthday.value.ifEmpty { "01.01.2000" }, true,
                BirthdayChangeHandler(scope, scaffoldState, birthday, birthdayToCheck, birthdayError, birthdayRule)
            ) else GenderChoiceDialog(gender.value, GenderChangeHandler(gender, scope, scaffoldState))
        },
        scaffoldState = scaffoldState,
        sheetShape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        sheetPeekHeight = 0.dp
    ) {
        Surface(color = MaterialTheme.colors.background) {
            // The object built from all the form state is invoked at once, inside this Surface.
            CreateProfileScreenContent(
                name, nameError, stringResource(R.string.name_required), stringResource(R.string.name_rule),
                surname, surnameError, stringResource(R.string.surname_required),
                email, emailError, stringResource(R.string.wrong_mail),
                birthday, stringArrayResource(R.array.months_relative), birthdayError, isBirthday, gender,
                keyboardController, scaffoldState, scope, viewModel, birthdayToCheck, navigationListener
            )()
        }
    }
}

/**
 * Each label helper builds its object and invokes it in the current composition.
 */
@Composable
fun surnameLabel(surname: MutableState<String>) = SurnameLabel(surname)()

@Composable
fun nameLabel(name: MutableState<String>) = NameLabelContent(name)()

@Composable
fun emailLabel(email: MutableState<String>) = EmailLabel(email)()

/**
 * The done-action helpers run their handler on the keyboard's scope right away.
 */
fun KeyboardActionScope.surnameDoneAction(
    surname: MutableState<String>, surnameError: MutableState<String>, surnameRequired: String,
    nameRule: String, keyboardController: SoftwareKeyboardController?
) = SurnameDoneHandler(surname, surnameError, surnameRequired, nameRule, keyboardController)(this)

fun KeyboardActionScope.nameDoneAction(
    name: MutableState<String>, nameError: MutableState<String>, nameRequired: String,
    nameRule: String, keyboardController: SoftwareKeyboardController?
) = NameDoneHandler(name, nameError, nameRequired, nameRule, keyboardController)(this)

fun KeyboardActionScope.emailDoneAction(
    email: MutableState<String>, emailError: MutableState<String>, mailRule: String,
    keyboardController: SoftwareKeyboardController?
) = EmailDoneHandler(email, emailError, mailRule, keyboardController)(this)

/**
 * Returns the handler unrun, as onBirthdayClick and onGenderClick below also do, for the caller to
 * invoke later.
 */
fun onBirthdayChange(birthday: MutableState<String>, months: Array<String>) = BirthdayPicked(birthday, months)

@OptIn(ExperimentalMaterialApi::class)
fun onBirthdayClick(
    keyboardController: SoftwareKeyboardController?, coroutineScope: CoroutineScope,
    isBirthday: MutableState<Boolean>, bottomSheetScaffoldState: BottomSheetScaffoldState
) = OpenBirthdaySheetAction(keyboardController, coroutineScope, isBirthday, bottomSheetScaffoldState)

@OptIn(ExperimentalMaterialApi::class)
fun onGenderClick(
    keyboardController: SoftwareKeyboardController?, coroutineScope: CoroutineScope,
    isBirthday: MutableState<Boolean>, bottomSheetScaffoldState: BottomSheetScaffoldState
) = OpenGenderSheetAction(keyboardController, coroutineScope, isBirthday, bottomSheetScaffoldState)

/**
 * Unlike the click helpers above, this one runs its action at once; the birthday it passes is
 * birthdayToCheck, not the shown birthday text.
 */
fun onConfirmClick(
    birthdayToCheck: Ref.ObjectRef<String>, email: MutableState<String>, name: MutableState<String>,
    gender: MutableState<String>, surname: MutableState<String>, viewModel: ProfileViewModel
) = SubmitProfileAction(birthdayToCheck, email, name, gender, surname, viewModel)()
