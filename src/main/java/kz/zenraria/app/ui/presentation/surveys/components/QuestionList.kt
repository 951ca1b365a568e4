/*
 * Renders one survey question as a heading followed by its input, both chosen by question.type:
 * option buttons for select and a single-line text field for text. Selection is kept in each
 * option's isSelected, so it lives on the Question objects passed in rather than in this
 * composable. Every tap or keystroke goes straight to SurveyViewModel.saveAnswer, which keeps one
 * answer per parentId and updates the entered-answers count. Nothing is read back from the view
 * model, so the inputs show only what the options and the local text hold.
 */
package kz.zenraria.app.ui.presentation.surveys.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import kz.zenraria.app.data.remote.surveys.dto.Answer
import kz.zenraria.app.data.remote.surveys.dto.Question
import kz.zenraria.app.ui.presentation.surveys.SurveyViewModel
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.grayMedium
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

/**
 * Needed because LocalSoftwareKeyboardController is marked experimental in this Compose version.
 */
@ExperimentalComposeUiApi
@Composable
fun QuestionList(
    question: Question,
    viewModel: SurveyViewModel
) {
    // This can be null when no software keyboard controller is available. onDone then does
    // nothing.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The heading and the input come from two separate when blocks on the same type string, so a
    // new question type needs a branch in both. Matching is exact and case-sensitive, so a type of
    // "Select" matches neither block and draws nothing.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only "select" and "text" draw anything. Any other type renders an empty column.
        when (question.type) {
            "select" -> {
                // A select question with no options shows no heading.
                if (question.options.isNotEmpty()) {
                    // Uses the same style and the same 8dp top and 16dp bottom padding as the text
                    // heading, so both kinds of question line up.
                    Text(
                        text = question.content,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp, bottom = 16.dp),
                        color = textColor(),
                        style = typography.h4
                    )
                }
            }
            "text" -> {
                // There is no emptiness check here: a text question always gets its heading, and
                // empty content still takes the 24dp of padding.
                Text(
                    text = question.content,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 16.dp),
                    color = textColor(),
                    style = typography.h4
                )
            }
        }

        // The select checks cover only more than two options and exactly two. One option therefore
        // gives a heading with no button, and no options give nothing at all. The column of
        // buttons ends on 0dp padding, while the two-option row always keeps 16dp below it. In the
        // text branch, answers are keyed by question.id, and clearing the field sends blank text,
        // which saveAnswer treats as removing the answer. The field's own indicator lines are
        // transparent, so the 1dp rounded border is its only outline.
        when (question.type) {
            "select" -> {
                // With more than two options, each option gets a full-width button in a column.
                // The last button has no bottom padding. For example, with 3 options the first two
                // get 16dp below and the third gets 0dp.
                if (question.options.size > 2) {
                    // Looping by index lets each onClick capture its own i and use options[i]
                    // directly. Each answer is keyed by that option's parentId and carries the
                    // option's id and content. saveAnswer therefore replaces any earlier pick
                    // stored under the same parentId, and an option with blank content removes
                    // that entry instead.
                    for (i in 0 until question.options.size) {
                        // parentId!! throws NullPointerException when the tapped option has no
                        // parentId.
                        OutlinedButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = if (i == question.options.size - 1) 0.dp else 16.dp),
                            option = question.options[i],
                            text = question.options[i].content,
                            isCenter = false,
                            onClick = {
                                question.options.forEach {
                                    // Clear every option first so that only the tapped one stays
                                    // selected. This keeps a multi-option question single-choice.
                                    it.isSelected.value = false
                                }
                                question.options[i].isSelected.value = true

                                viewModel.saveAnswer(
                                    answer = Answer(
                                        parentId = question.options[i].parentId!!,
                                        id = question.options[i].id,
                                        text = question.options[i].content
                                    )
                                )
                            }
                        )
                    }
                }else if (question.options.size == 2) {
                    // Exactly two options sit side by side in one row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Selecting the first option explicitly deselects the second. The second
                        // button mirrors this, so exactly one of the pair is selected after a tap.
                        OutlinedButton(
                            modifier = Modifier
                                .weight(1f),
                            option = question.options[0],
                            text = question.options[0].content,
                            isCenter = true,
                            onClick = {
                                question.options[0].isSelected.value = true
                                question.options[1].isSelected.value = false
                                viewModel.saveAnswer(
                                    answer = Answer(
                                        parentId = question.options[0].parentId!!,
                                        id = question.options[0].id,
                                        text = question.options[0].content
                                    )
                                )
                            }
                        )

                        // Both buttons use weight 1f, so they split the width left after this 16dp
                        // gap equally.
                        Spacer(modifier = Modifier.width(16.dp))

                        // This mirrors the first button, with indices 0 and 1 swapped.
                        OutlinedButton(
                            modifier = Modifier
                                .weight(1f),
                            option = question.options[1],
                            text = question.options[1].content,
                            isCenter = true,
                            onClick = {
                                question.options[1].isSelected.value = true
                                question.options[0].isSelected.value = false
                                viewModel.saveAnswer(
                                    answer = Answer(
                                        parentId = question.options[1].parentId!!,
                                        id = question.options[1].id,
                                        text = question.options[1].content
                                    )
                                )
                            }
                        )
                    }
                }
            }
            "text" -> {
                // The text survives recomposition but starts empty whenever this enters
                // composition. It is never prefilled from an answer saved earlier.
                val textState = remember { mutableStateOf("") }

                // Every keystroke saves an answer, not just Done. The question id is the parent
                // and the option id is always 0. Once the field holds any text, the border
                // switches from grayMedium to pink.
                TextField(
                    value = textState.value,
                    onValueChange = {
                        textState.value = it

                        viewModel.saveAnswer(
                            answer = Answer(
                                parentId = question.id,
                                id = 0,
                                text = it
                            )
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                        .border(
                            width = 1.dp,
                            color = if (textState.value.isNotEmpty()) pink else grayMedium,
                            shape = RoundedCornerShape(10.dp)
                        ),
                    enabled = true,
                    textStyle = typography.h4,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = pink,
                        backgroundColor = Color.Transparent,
                        cursorColor = textColor(),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedLabelColor = Color.Transparent,
                        unfocusedLabelColor = Color.Transparent
                    )
                )
            }
        }
    }
}
