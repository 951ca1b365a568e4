/*
 * Shows the surveys list screen: a toolbar with a back arrow above a content box whose contents
 * are chosen by the view model's surveys state. Surveys are fetched each time the screen resumes,
 * and the resulting state selects among loading, list, error and empty views. Tapping an item
 * opens the survey screen, passing the survey's id and title in the route. System back and the
 * toolbar arrow both pop the back stack.
 */
package kz.zenraria.app.ui.presentation.surveys

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import kz.zenraria.app.R
import kz.zenraria.app.domain.model.Survey
import kz.zenraria.app.ui.commonComponents.BackHandler
import kz.zenraria.app.ui.commonComponents.MagnumLogo
import kz.zenraria.app.ui.commonComponents.MainToolbar
import kz.zenraria.app.ui.commonComponents.OnLifecycleEvent
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.presentation.surveys.components.NoSurveys
import kz.zenraria.app.ui.presentation.surveys.components.SurveyListItem
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.grayColorShades
import kz.zenraria.app.ui.theme.mainCardColors
import kz.zenraria.app.ui.theme.red
import kz.zenraria.app.ui.theme.textColor

@Composable
fun SurveysScreen(
    navController: NavController
) {
    // hiltViewModel scopes the view model to the current navigation back stack entry, so its state
    // survives recomposition for as long as this destination stays on the stack.
    val model = hiltViewModel<SurveysViewModel>()

    // Intercepts system back so it does exactly what the toolbar's left arrow does.
    BackHandler {
        navController.popBackStack()
    }

    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // do nothing
            }
            Lifecycle.Event.ON_START -> {
                // do nothing
            }
            // Reloading on every resume, not just on create, means the list is fetched again when
            // the user comes back from a survey or returns the app to the foreground.
            Lifecycle.Event.ON_RESUME -> {
                model.getSurveys()
            }
            Lifecycle.Event.ON_PAUSE -> {
                // do nothing
            }
            Lifecycle.Event.ON_STOP -> {
                // do nothing
            }
            Lifecycle.Event.ON_DESTROY -> {
                // do nothing
            }
            Lifecycle.Event.ON_ANY -> {
                // do nothing
            }
        }
    }
    Surface(
        color = MaterialTheme.colors.background
    ) {
        // Read once per recomposition, so every branch below works from the same snapshot of the
        // state.
        val surveysState = model.surveysState.value

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MainToolbar(
                leftIcon = Icons.Default.ArrowBackIos,
                leftCallback = { navController.popBackStack() },
                stringResource(R.string.questionnaire_title),
                null,
                rightCallback = {}
            )

            Box(
                Modifier
                    .fillMaxSize()
                    .background(backgroundColor())
                    .padding(horizontal = 24.dp, vertical = 16.dp)
            ) {
                // The four checks below are separate ifs, not an else-if chain, so more than one
                // view can show at once if the state sets several flags together, such as loading
                // while older surveys are still present.
                if (surveysState.isLoading) {
                    Column(Modifier.align(Alignment.Center)) {
                        MagnumLogo(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            colors = mainCardColors,
                            isAnimate = true,
                            text = stringResource(R.string.loading),
                            textColor = textColor()
                        )
                    }
                }

                if (surveysState.surveys.isNotEmpty()) {
                    val surveys = surveysState.surveys

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 24.dp, vertical = 32.dp),
                        verticalArrangement = Arrangement.spacedBy(32.dp)
                    ) {
                        // Items are addressed by index into the surveys list captured above.
                        items(surveys.size) {
                            SurveyListItem(
                                survey = surveys[it],
                                onClick = { survey: Survey ->
                                    navController.navigate(Screen.SurveyScreen.route + "/${survey.id}/${Uri.encode(survey.title)}")
                                }
                            )
                        }
                    }
                }
                // A blank error string means there is no error, so whitespace-only errors are not
                // shown either.
                if (surveysState.error.isNotBlank()) {
                    Column(Modifier.align(Alignment.Center)) {
                        MagnumLogo(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            colors = grayColorShades,
                            isAnimate = false,
                            text = if (surveysState.error == "no network") stringResource(R.string.no_internet_connection) else surveysState.error,
                            textColor = if (surveysState.error == "no network") red else textColor(),
                        )
                    }
                }
                // The empty list view depends on a separate flag rather than on the list being
                // empty, so it stays hidden during loading or after an error unless the state sets
                // it.
                if (surveysState.isEmptyList) {
                    NoSurveys(Modifier.align(Alignment.Center))
                }
            }
        }
    }
}
