/*
 * Renders one survey as a full-width rounded card that shows its title, a forward arrow and its
 * validity period. The start and end dates are formatted with a month-name array read from
 * resources, and tapping anywhere on the card passes the survey to the caller's onClick.
 */
package kz.zenraria.app.ui.presentation.surveys.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zenraria.app.R
import kz.zenraria.app.common.ktx.toFullDate
import kz.zenraria.app.domain.model.Survey
import kz.zenraria.app.ui.theme.cardBackgroundColor
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

@Composable
fun SurveyListItem(
    survey: Survey,
    onClick: (Survey) -> Unit,
) {
    // Inside this scope `this` is the survey, so the click lambda below passes the whole Survey
    // back to the caller.
    with(survey) {
        // The same month-name array is passed to toFullDate for both dates, so start and end use
        // the same wording.
        val months = stringArrayResource(R.array.months_relative)
        val startDate = dateStart.toFullDate(months)
        val endDate = dateEnd.toFullDate(months)

        // The click handler sits on the outer Box, so the whole card area, padding included,
        // responds to taps.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(cardBackgroundColor(), shapes.large)
                .clickable { onClick.invoke(this) }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                ) {
                    // weight(1f) gives the title whatever width remains after the fixed 24dp icon,
                    // so a long title wraps instead of pushing the arrow off the row.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .align(Alignment.CenterVertically)
                            .padding(end = 16.dp),
                        text = title,
                        style = typography.h4,
                        color = textColor()
                    )
                    // The content description lets screen readers announce the arrow's purpose.
                    Icon(
                        Icons.Default.ArrowForwardIos, "open survey",
                        modifier = Modifier.size(24.dp),
                        tint = pink
                    )
                }

                Text(
                    text = stringResource(R.string.validity_date),
                    color = gray,
                    style = typography.body1
                )
                // Shows the period as "start - end" under the validity label above, for example "1
                // March 2024 - 31 March 2024" if toFullDate yields that form.
                Text(
                    text = "$startDate - $endDate",
                    color = gray,
                    style = typography.h4
                )
            }
        }
    }
}
