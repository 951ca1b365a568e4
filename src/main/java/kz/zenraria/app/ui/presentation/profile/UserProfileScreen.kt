/*
 * Shows the signed-in user's profile and lets the user open its editor, open settings or read the
 * agreement document. The screen keeps its own copy of the profile in composable state, seeded
 * from the `profile` argument, and renders the name, birth date, phone and email from that copy.
 * When another entry sets the boolean `profileBackKey` to true in the given `SavedStateHandle`,
 * the screen asks `UserProfileViewModel` to fetch the profile again. Once the view model's
 * `profileState` holds a profile, that profile replaces the local copy. A status line under the
 * fields shows loading, success or error.
 */
@file:Suppress("DEPRECATION_ERROR")

package kz.zenraria.app.ui.presentation.profile

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import com.google.gson.Gson
import java.util.Date
import kz.zenraria.app.R
import kz.zenraria.app.common.ktx.toFullDate
import kz.zenraria.app.common.ktx.toPhoneFormat
import kz.zenraria.app.data.remote.profile.dto.ProfileDto
import kz.zenraria.app.ui.commonComponents.BackHandler
import kz.zenraria.app.ui.commonComponents.BoarderButton
import kz.zenraria.app.ui.commonComponents.MagnumLogo
import kz.zenraria.app.ui.commonComponents.MainToolbar
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.mainCardColors
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.red
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

@Composable
fun UserProfileScreen(
    navController: NavController,
    profile: ProfileDto?,
    savedStateHandle: SavedStateHandle?
) {

    // The context is captured here because the click handler of the agreement row runs outside
    // composition, where `LocalContext` cannot be read.
    val context = LocalContext.current
    val viewModel = hiltViewModel<UserProfileViewModel>()
    // `remember` has no key, so this holds the `profile` argument from the first composition only;
    // later values of the argument are ignored, and only the view model branch below replaces it.
    val profileState = remember { mutableStateOf(profile) }
    // Month names for `toFullDate` are read once per composition so that the birth date follows
    // the device language.
    val monthsRelative = stringArrayResource(R.array.months_relative)
    // Both system back and the toolbar arrow only pop the back stack, so this screen never sets a
    // result for the previous one.
    BackHandler {
        navController.popBackStack()
    }

    // Null is both the initial value and the "nothing to do" state. Only an explicit true written
    // under this key by some other entry triggers a refresh.
    val profileBackKey = savedStateHandle?.getStateFlow<Boolean?>("profileBackKey", null)?.collectAsState()


    savedStateHandle?.apply {
        // Keyed on the flag's value, the effect runs again each time the flag changes. On a false
        // or null value it does nothing.
        LaunchedEffect(profileBackKey?.value){
            profileBackKey?.value?.let {
                if (it){
                    viewModel.getProfile()
                    // The flag is removed right after the fetch is requested, so each true written
                    // to the handle is used for a single refresh.
                    savedStateHandle.remove<Boolean>("profileBackKey")
                }
            }
        }
    }

    Surface(color = MaterialTheme.colors.background) {
        Column {
            // The settings icon navigates to the settings route with the literal segment
            // "/settings" appended.
            MainToolbar(
                leftIcon = Icons.Filled.ArrowBackIos,
                leftCallback = { navController.popBackStack() },
                title = stringResource(R.string.my_profile_title),
                rightIcon = painterResource(id = R.drawable.ic_settings),
                rightCallback = {
                    navController.navigate(Screen.SettingsScreen.route + "/settings")
                })

            // The inner column takes all spare height through `weight(1f)` and scrolls. This keeps
            // the agreement row below it pinned at the bottom of the screen.
            Column(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 35.dp, end = 24.dp, bottom = 16.dp)
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // A present patronymic puts the last name on its own line. For example, "Aru",
                    // "B", "K" gives "Aru B\nK", while a null patronymic gives "Aru K". Missing
                    // names become empty strings, so a null profile yields a single space.
                    val userName =
                        if (profileState.value?.patronymic != null)
                            "${profileState.value?.firstName ?: ""} ${profileState.value?.patronymic ?: ""}\n${profileState.value?.lastName ?: ""}"
                        else "${profileState.value?.firstName ?: ""} ${profileState.value?.lastName ?: ""}"
                    Text(
                        text = userName,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = typography.h2,
                        color = textColor(),
                        textAlign = TextAlign.Center
                    )

                    // Pressing the button serializes the current local profile to JSON and passes
                    // it to the edit screen inside the route.
                    BoarderButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp, vertical = 16.dp),
                        text = stringResource(R.string.edit_profile)
                    ) {
                        // EDIT SCREEN
                        val json = if (profileState.value != null) {
                            Gson().toJson(profileState.value)
                        } else {
                            // With no profile yet, a new `ProfileDto` is built positionally. It
                            // uses two current `Date`s, nulls, empty strings, "male" and 0L. The
                            // edit screen therefore always receives a JSON object and never a
                            // null.
                            Gson().toJson(
                                ProfileDto(
                                    Date(),
                                    null,
                                    Date(),
                                    null,
                                    "",
                                    "male",
                                    0L,
                                    "",
                                    null,
                                    ""
                                )
                            )
                        }
                        // The JSON text is appended, encoded, as a path segment of the route.
                        navController.navigate(Screen.EditProfileScreen.route + "/" + Uri.encode(json))
                    }

                    Text(
                        text = stringResource(R.string.birth_date),
                        modifier = Modifier.padding(top = 48.dp, bottom = 4.dp),
                        style = typography.body1,
                        color = gray,
                    )

                    // A null profile or birthday shows "-" instead of a formatted date.
                    Text(
                        text = profileState.value?.birthday?.toFullDate(monthsRelative) ?: "-",
                        style = typography.h2,
                        color = textColor()
                    )


                    Divider(modifier = Modifier.padding(vertical = 16.dp))

                    Text(
                        text = stringResource(R.string.phone_number),
                        modifier = Modifier.padding(bottom = 4.dp),
                        style = typography.body1,
                        color = gray
                    )
                    // The digit 7 is always prefixed to the stored phone before formatting. A
                    // missing phone therefore passes just "7" to `toPhoneFormat`.
                    Text(
                        text = "7${profileState.value?.phone ?: ""}".toPhoneFormat(),
                        style = typography.h2,
                        color = textColor()
                    )

                    Divider(modifier = Modifier.padding(vertical = 16.dp))

                    Text(
                        text = stringResource(R.string.email),
                        modifier = Modifier.padding(bottom = 4.dp),
                        style = typography.body1,
                        color = gray
                    )
                    // Email falls back to "-", like the birth date.
                    Text(
                        text = profileState.value?.email ?: "-",
                        style = typography.h2,
                        color = textColor()
                    )
                    // Reading the view model state during composition makes this block recompose
                    // whenever a fetch changes it. The branches are checked in a fixed order:
                    // loading first, then a present profile, then a non-empty error. When none of
                    // them applies, no status is shown.
                    val prof = viewModel.profileState.value
                    if (prof.isLoading){
                        MagnumLogo(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .align(Alignment.CenterHorizontally),
                            colors = mainCardColors,
                            isAnimate = true,
                            text = stringResource(R.string.loading),
                            textColor = textColor()
                        )
                    }else if (prof.profile!=null){
                        // Copying the fetched profile into local state makes all fields above
                        // recompose with the fresh data. The "profile updated" note stays visible
                        // for as long as the view model keeps that profile.
                        profileState.value = prof.profile
                        Text(
                            text = stringResource(R.string.profile_updated),
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .align(Alignment.CenterHorizontally),
                            color = textColor(),
                            style = typography.body1
                        )
                    }else if (prof.error.isNotEmpty()){
                        // Only the exact error text "no network" is replaced by the localized
                        // no-connection message. Any other error string is shown as it came from
                        // the view model.
                        Text(
                            text = if (prof.error == "no network") stringResource(R.string.no_internet_connection) else prof.error,
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .align(Alignment.CenterHorizontally),
                            color = red,
                            style = typography.body1
                        )
                    }
                }

                // The whole row, icon and label together, is one click target, with a ripple in
                // the background color.
                Row(
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .align(Alignment.CenterHorizontally)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(color = backgroundColor())
                        ) {
                            // Any exception thrown while starting the viewer for the agreement
                            // document is caught here. One example is the
                            // `ActivityNotFoundException` raised when no app can handle the link.
                            try {
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://retail.example/storage/_Pages/Club/91b9c206-40af-4c9b-9a29-5d8f208d7387.pdf")
                                )
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                // The failure is written to standard output with `println`, not to
                                // Logcat.
                                println("link exception $e")
                                // The fallback opens the site's root page. This second
                                // `startActivity` call is outside the try block.
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://retail.example/")
                                )
                                context.startActivity(intent)
                            }
                        },
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The icon's 24 dp size includes its 8 dp end padding, so the drawn glyph is
                    // narrower than 24 dp.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_edit),
                        contentDescription = "edit",
                        modifier = Modifier
                            .size(24.dp)
                            .padding(end = 8.dp),
                        tint = pink
                    )
                    // `CenterVertically` on the label overrides the row's `Top` alignment,
                    // centering the text against the icon.
                    Text(
                        text = stringResource(R.string.read_agreement),
                        color = pink,
                        style = typography.body1,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
            }
        }

    }


}
