/*
 * Draws the promotion header, with the title, a caption string, a countdown row and the date
 * range, all restyled from a shared scroll offset held in a MutableState. Because offsetY is read
 * during composition, each change to it recomposes the header. At offset zero the header sits on
 * full pink with white text. Once the offset is above zero, the text switches to the theme text
 * and gray colors and the top padding grows to 24 dp. The counter values come from the view
 * model's counter state.
 */
package kz.zenraria.app.ui.presentation.promotions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenraria.app.R
import kz.zenraria.app.domain.model.promos.PromotionDetails
import kz.zenraria.app.ui.presentation.promotions.components.CounterRow
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.white

/**
 * Header of the promotion screen. Its look is read from offsetY on each recomposition, and
 * mainOffset is the offset at which the pink background has fully faded.
 */
class PromotionBackgroundContent(
    private val mainOffset: Float,
    private val offsetY: MutableState<Float>,
    private val promotion: PromotionDetails,
    private val viewModel: PromotionViewModel,
) {
    @Composable
    operator fun invoke() {
        // Background alpha shrinks as the offset grows and is zero from mainOffset on.
        val alpha =
            when {
                // This branch is checked first, so division happens only when 0 < offsetY <
                // mainOffset. That keeps the result strictly between 0 and 1 and never divides by
                // a zero or negative mainOffset.
                offsetY.value >= mainOffset -> 0f
                // Between the bounds, alpha drops by 1/mainOffset per unit of offset; for example,
                // with mainOffset 50 an offset of 25 gives 0.5.
                offsetY.value <= 0 -> 1f
                else -> 1f - (offsetY.value / mainOffset)
            }
        // copy replaces only the alpha channel of pink, so the hue stays the same while it fades.
        Box(modifier = Modifier.background(pink.copy(alpha = alpha)), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 10.dp,
                        end = 10.dp,
                        top = if (offsetY.value > 0f) 24.dp else 0.dp,
                        bottom = 10.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Text stays white only at zero or negative offsets, where the pink is fully
                // opaque. Any positive offset switches to textColor() even while the pink is still
                // partly visible.
                Text(
                    text = promotion.title,
                    style = typography.h2,
                    color = if (offsetY.value > 0f) textColor() else white,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(id = R.string.promo_till_title_text),
                    style = typography.body2,
                    color = if (offsetY.value > 0f) gray else white,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp),
                    textAlign = TextAlign.Center
                )
                Box(modifier = Modifier.align(Alignment.CenterHorizontally), contentAlignment = Alignment.TopStart) {
                    // The view model's values are shown only when it supplies exactly eight
                    // entries. Any other size, empty included, falls back to eight empty strings
                    // with the flag false, so CounterRow always receives eight entries.
                    if (viewModel.counter.value.size == 8) {
                        // The flag is true only when the offset is exactly zero. Unlike the
                        // colors, a negative offset makes it false.
                        CounterRow(viewModel.counter.value, offsetY.value == 0f)
                    } else {
                        CounterRow(listOf("", "", "", "", "", "", "", ""), false)
                    }
                }
                // promotion.start and promotion.stop fill the two format arguments of
                // promo_date_range in that order.
                Text(
                    text = stringResource(R.string.promo_date_range, promotion.start, promotion.stop),
                    style = typography.body2,
                    color = if (offsetY.value > 0f) gray else white,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
