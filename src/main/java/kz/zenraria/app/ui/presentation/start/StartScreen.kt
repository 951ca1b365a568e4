package kz.zenraria.app.ui.presentation.start

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kz.zenraria.app.R
import kz.zenraria.app.ui.navigation.Screen

@Composable
fun StartScreen(navController: NavController, isAuthorize: Boolean) {
    val model = hiltViewModel<StartViewModel>()
    // FillBounds stretches the splash to the whole screen, ignoring its aspect ratio.
    Image(
        painter = painterResource(id = R.drawable.splash_screen),
        contentDescription = "splash",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
    // Each branch below clears the back stack with popUpTo(0), so pressing back from the next
    // screen cannot return to this splash.
    // Navigates once, when the screen enters composition, not again on a recomposition.
    LaunchedEffect(Unit) {
        if (model.isRegistered) {
            if (model.isAuth) {
                if (model.isFinger) {
                    // With fingerprint on, the isAuthorize argument decides the route: true goes to
                    // PinScreen, false to MainScreen.
                    if (isAuthorize) {
                        navController.navigate(Screen.PinScreen.route) { popUpTo(0) }
                    } else {
                        navController.navigate(Screen.MainScreen.route) { popUpTo(0) }
                    }
                } else {
                    // Fingerprint is not activated
                    navController.navigate(Screen.PinScreen.route) { popUpTo(0) }
                }
            } else {
                // The user has not entered
                navController.navigate(Screen.MainScreen.route) { popUpTo(0) }
            }
        } else {
            // The user is not registered
            navController.navigate(Screen.StartAuthScreen.route) { popUpTo(0) }
        }
    }
}
