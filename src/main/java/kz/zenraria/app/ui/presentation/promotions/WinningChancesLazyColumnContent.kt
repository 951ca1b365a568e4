/*
 * Fills a lazy list with one WinChance row per chance in the given winning state, with dividers
 * between rows. Clicking a row turns the campaign into JSON with Gson and URL-encodes it. It then
 * navigates to the promotion screen with the campaign id and that JSON in the route.
 */
package kz.zenraria.app.ui.presentation.promotions

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.gson.Gson
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.presentation.promotions.components.WinChance
import kz.zenraria.app.ui.presentation.transactions.states.WinningState

internal class WinningChancesLazyColumnContent(
    private val state: WinningState,
    private val navController: NavController,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val chances = state.chances
        lazyColumn.items(
            count = chances.size,
            key = null,
        ) { index ->
            val chance = chances[index]
            WinChance(chance) { campaign ->
                // The chance is passed serialized as JSON, encoded, in the last route segment.
                val chanceJson = Uri.encode(Gson().toJson(campaign))
                navController.navigate(Screen.PromotionScreen.route + "/${campaign.campaignId}/" + chanceJson)
            }
            // Only rows before the last get a divider; with three chances, rows 0 and 1 get one.
            if (index < state.chances.lastIndex) {
                Divider(modifier = Modifier.padding(top = 8.dp))
            }
        }
    }
}
