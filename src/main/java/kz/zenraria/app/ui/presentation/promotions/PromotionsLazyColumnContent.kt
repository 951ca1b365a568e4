/*
 * Fills a lazy list with one PromotionItem row per promotion in the given state. When a row
 * reports a click, it navigates to the promotion screen.
 */
package kz.zenraria.app.ui.presentation.promotions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.presentation.promotions.components.PromotionItem
import kz.zenraria.app.ui.presentation.promotions.states.PromotionsState

internal class PromotionsLazyColumnContent(
    private val state: PromotionsState,
    private val navController: NavController,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val promotions = state.promotions
        // With key set to null, Compose keys rows by position, so rows are tied to their index
        // rather than to a promotion.
        lazyColumn.items(
            count = promotions.size,
            key = null,
        ) { index ->
            val promotion = promotions[index]
            // The value PromotionItem hands back becomes the middle route segment; for example, 42
            // gives the route followed by "/42/null".
            PromotionItem(promotion) {
                // A plain promotion has no chance payload, so the last route segment is "null".
                navController.navigate(Screen.PromotionScreen.route + "/${it}/null")
            }
        }
    }
}
