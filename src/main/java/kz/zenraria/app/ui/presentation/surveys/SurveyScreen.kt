/*
 * Shows one survey: a toolbar titled with the survey name, the questions loaded by
 * SurveyViewModel, and a confirm button that uploads the answers. The question area reads
 * questionsState (loading, questions, error, empty flag), and the upload area reads answersState
 * (loading, result, error). Each QuestionList gets the same view model so answers entered there
 * feed the answer counts that enable the button. An upload result opens either a thank-you dialog
 * that leaves the screen, or an error dialog that retries uploadAnswers or leaves. Dialog
 * visibility and the shown error text are local remembered state, separate from the view model.
 */
package kz.zenraria.app.ui.presentation.surveys

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kz.zenraria.app.R
import kz.zenraria.app.ui.commonComponents.BackHandler
import kz.zenraria.app.ui.commonComponents.MagnumLogo
import kz.zenraria.app.ui.commonComponents.MainToolbar
import kz.zenraria.app.ui.commonComponents.NoDataMessage
import kz.zenraria.app.ui.commonComponents.OkDialog
import kz.zenraria.app.ui.commonComponents.StandardEnablingExchangeButton
import kz.zenraria.app.ui.commonComponents.YesNoDialog
import kz.zenraria.app.ui.presentation.surveys.components.QuestionList
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.grayColorShades
import kz.zenraria.app.ui.theme.mainCardColors
import kz.zenraria.app.ui.theme.red
import kz.zenraria.app.ui.theme.textColor

/**
 * Composable entry for the survey route; surveyName is only used as the toolbar title, and all
 * data comes from the injected view model.
 */
@Composable
@ExperimentalComposeUiApi
fun SurveyScreen(
    navController: NavController,
    surveyName: String
) {
    // hiltViewModel resolves the view model for the current navigation destination, so the same
    // instance is reused across recompositions of this screen.
    val model: SurveyViewModel = hiltViewModel()
    // Holds the localized upload error text for the error dialog; it is assigned during
    // composition from answersState.error.
    var uploadingErrors by remember { mutableStateOf("") }
    // Destructured into value and setter so each dialog gets its own setter and can close itself.
    val (showOkDialog, setShowOkDialog) = remember { mutableStateOf(false) }
    val (showErrorsDialog, setShowErrorsDialog) = remember { mutableStateOf(false) }

    // System back does the same as the toolbar arrow: it pops this screen off the back stack.
    BackHandler {
        navController.popBackStack()
    }

    Surface(color = MaterialTheme.colors.background) {
        Column {
            MainToolbar(
                Icons.Filled.ArrowBackIos,
                leftCallback = {
                    navController.popBackStack()
                },
                title = surveyName,
                null,
                {}
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor())
                    .padding(horizontal = 24.dp, vertical = 16.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // These are independent if blocks rather than a when, so more than one can
                    // render at once, for example the loading logo together with the list or with
                    // the error logo.
                    with(model.questionsState.value) {
                        if (isLoading) {
                            Box(modifier = Modifier.fillMaxSize()) {
                                MagnumLogo(
                                    modifier = Modifier.align(Alignment.Center),
                                    colors = mainCardColors,
                                    isAnimate = true,
                                    text = stringResource(R.string.loading),
                                    textColor = textColor()
                                )
                            }
                        }
                        // weight(1f) lets the list take the height left over in the Column, which
                        // keeps the confirm button visible below it.
                        if (questions.isNotEmpty()) {
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .weight(1f),
                                verticalArrangement = Arrangement.spacedBy(32.dp),
                                content = {
                                    items(questions) { surveyQuestion ->
                                        QuestionList(
                                            question = surveyQuestion,
                                            viewModel = model
                                        )
                                    }
                                }
                            )
                        }
                        // The error text "no network" is replaced by a localized message drawn in
                        // red; any other error string is shown as is, in the normal text color.
                        if (error.isNotBlank()) {
                            Box(modifier = Modifier.fillMaxSize()) {
                                MagnumLogo(
                                    modifier = Modifier.align(Alignment.Center),
                                    colors = grayColorShades,
                                    isAnimate = false,
                                    text = if (model.questionsState.value.error == "no network")
                                        stringResource(R.string.no_internet_connection)
                                    else
                                        model.questionsState.value.error,
                                    textColor = if (model.questionsState.value.error == "no network")
                                        red
                                    else
                                        textColor()
                                )
                            }
                        }
                        // Empty state is driven by its own isEmptyList flag, not by questions
                        // being empty, so the view model decides when the empty message appears.
                        if (isEmptyList) {
                            Box(modifier = Modifier.fillMaxSize()) {
                                NoDataMessage(
                                    modifier = Modifier.align(Alignment.Center),
                                    icon = R.drawable.ic_questionnaire
                                )
                            }
                        }

                        // Enabled only when every expected answer has been entered: with 5
                        // expected and 4 inputted it stays disabled, and at 5 and 5 it enables.
                        // isExchange reflects an upload in progress.
                        StandardEnablingExchangeButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 16.dp),
                            text = stringResource(R.string.confirm),
                            isEnabled = model.expectingAnswersCount.value == model.inputtedAnswersCount.value,
                            isExchange = model.answersState.value.isLoading,
                            onClick = {
                                model.uploadAnswers()
                            }
                        )
                    }
                }

                // Upload state is read inside the outer Box, so its loading logo is centered over
                // the whole content area.
                with(model.answersState.value) {
                    if (isLoading) {
                        MagnumLogo(
                            modifier = Modifier.align(Alignment.Center),
                            colors = mainCardColors,
                            isAnimate = true,
                            text = stringResource(R.string.loading),
                            textColor = textColor()
                        )
                    }

                    // Whenever the upload result is true, the thank-you dialog is set to show.
                    if (result) {
                        setShowOkDialog(true)
                    }

                    // Maps known error codes to localized text. "no network" and "no product" use
                    // string resources, and anything else is shown raw. The error dialog is then
                    // opened.
                    if (error.isNotBlank()) {
                        uploadingErrors = when (error) {
                            "no network" -> stringResource(R.string.no_internet_connection)
                            "no product" -> stringResource(R.string.no_product)
                            else -> error
                        }
                        setShowErrorsDialog(true)
                    }
                }
            }
        }
        // initialOffsetY and targetOffsetY equal to the full height, so the dialog slides in from
        // below and out downward.
        AnimatedVisibility(
            visible = showOkDialog,
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it })
        ) {
            // Confirming the thank-you dialog leaves the survey screen.
            OkDialog(
                showDialog = showOkDialog,
                setShowDialog = setShowOkDialog,
                text = stringResource(R.string.thanks_for_survey)
            ) {
                navController.popBackStack()
            }
        }

        AnimatedVisibility(
            visible = showErrorsDialog,
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it })
        ) {
            // The message joins the error label, the mapped error text and, on a new line, the
            // retry prompt. Yes calls uploadAnswers again, and the trailing lambda pops back
            // instead.
            YesNoDialog(
                showDialog = showErrorsDialog,
                setShowDialog = setShowErrorsDialog,
                text = stringResource(R.string.error) + " $uploadingErrors" + "\n" + stringResource(R.string.repeat),
                onClickYes = { model.uploadAnswers() }
            ) {
                navController.popBackStack()
            }
        }

    }
}
