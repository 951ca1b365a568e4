/*
 * Builds the profile editing screen: it seeds local editable state from the given ProfileDto,
 * resolves the validation messages and hosts a bottom sheet for picking a gender.
 * EditProfileScreenContent draws the form. It receives every state holder, the view model, the
 * coroutine scope and the scaffold state, so it can read and update them and control the sheet.
 * Choosing a gender in the sheet writes the new value and then collapses the sheet.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import kz.zenraria.app.R
import kz.zenraria.app.data.remote.profile.dto.ProfileDto
import kz.zenraria.app.ui.presentation.profile.components.GenderChoiceDialog

@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
fun EditProfileScreen(navController: NavController, profile: ProfileDto) {
    // Obtained through Hilt from the current ViewModelStoreOwner, so recomposition gets back the
    // same instance.
    val viewModel = hiltViewModel<ProfileViewModel>()
    val keyboardController = LocalSoftwareKeyboardController.current

    // remember has no key, so these holders keep their first values even if a different profile is
    // passed on a later recomposition.
    val surname = remember { mutableStateOf(profile.lastName) }
    val surnameError = remember { mutableStateOf("") }
    val name = remember { mutableStateOf(profile.firstName) }
    val nameError = remember { mutableStateOf("") }

    // A null gender starts as "male" and a null email as an empty string, so neither of these two
    // holders starts as null.
    val gender = remember { mutableStateOf(profile.gender ?: "male") }
    val email = remember { mutableStateOf(profile.email ?: "") }
    val emailError = remember { mutableStateOf("") }
    // Resolved here because stringResource works only during composition, while the plain strings
    // can also be used inside keyboard callbacks.
    val surnameRequired = stringResource(id = R.string.surname_required)
    val nameRequired = stringResource(id = R.string.name_required)
    val nameRule = stringResource(id = R.string.name_rule)
    val mailRule = stringResource(id = R.string.wrong_mail)

    val scope = rememberCoroutineScope()
    // The sheet starts collapsed, and with a peek height of 0 it stays fully hidden until
    // expanded.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
    )
    
    BottomSheetScaffold(
        sheetContent = {
            GenderChoiceDialog(gender = gender.value) { genderChoice ->
                gender.value = genderChoice
                // collapse() is a suspend function, so it has to run in a coroutine tied to this
                // composition.
                scope.launch {
                    scaffoldState.bottomSheetState.collapse()
                }
            }
        },
        scaffoldState = scaffoldState,
        sheetShape = RoundedCornerShape(
            topStart = 10.dp,
            topEnd = 10.dp
        ),
        sheetPeekHeight = 0.dp
    ) {
        Surface(
            color = MaterialTheme.colors.background
        ) {
            EditProfileScreenContent(
                viewModel = viewModel,
                navController = navController,
                name = name,
                surname = surname,
                emailInput = email,
                surnameError = surnameError,
                nameError = nameError,
                gender = gender,
                emailError = emailError,
                surnameRequired = surnameRequired,
                nameRule = nameRule,
                keyboardController = keyboardController,
                profile = profile,
                nameRequired = nameRequired,
                scope = scope,
                scaffoldState = scaffoldState,
                mailRule = mailRule
            )
        }
    }
}
