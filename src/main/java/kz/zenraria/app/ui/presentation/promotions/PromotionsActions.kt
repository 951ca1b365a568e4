/*
 * Gives the promotions screens extension-function entry points over content classes: each builds
 * its content object from the arguments and invokes it. The LazyListScope helpers pass the list
 * scope itself to invoke. The LazyItemScope helpers use with, which keeps the caller's item scope
 * as an implicit receiver while the content's invoke runs. Only conditionsTitle draws something
 * itself.
 */
package kz.zenraria.app.ui.presentation.promotions

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kz.zenraria.app.R
import kz.zenraria.app.domain.model.promos.PromotionDetails
import kz.zenraria.app.domain.model.transactions.PromoChance
import kz.zenraria.app.ui.presentation.promotions.states.PromotionsState
import kz.zenraria.app.ui.presentation.transactions.states.WinningState
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

internal fun LazyListScope.promotionItems(state: PromotionsState, navController: NavController) =
    PromotionsLazyColumnContent(state, navController)(this)

internal fun LazyListScope.winningItems(state: WinningState, navController: NavController) =
    WinningChancesLazyColumnContent(state, navController)(this)

/**
 * Composable, unlike the list helpers, so the background content is built and invoked during
 * composition, with both offsets passed through unchanged.
 */
@Composable
fun PromotionCardContent(
    mainOffset: Float,
    offsetY: MutableState<Float>,
    promotion: PromotionDetails,
    viewModel: PromotionViewModel
) = PromotionBackgroundContent(mainOffset, offsetY, promotion, viewModel)()

fun LazyListScope.promotionLazyListContent(
    chance: PromoChance?,
    promotion: PromotionDetails,
    columnScope: ColumnScope,
    context: Context
) = PromotionLazyContent(chance, promotion, columnScope, context)(this)

@Composable
fun LazyItemScope.winningChanceItem(chance: PromoChance) = with(WinChanceItemContent(chance)) { invoke() }

@Composable
fun LazyItemScope.promotionTitle(promotion: PromotionDetails) = with(PromoShortDescriptionItem(promotion)) { invoke() }

/** The heading of a promotion's full conditions. */
@Composable
fun LazyItemScope.conditionsTitle() {
    // Its 8 dp bottom padding is the only spacing this heading adds.
    Text(
        text = stringResource(R.string.promo_conditions),
        modifier = Modifier.padding(bottom = 8.dp),
        color = textColor(),
        style = typography.h2
    )
}
