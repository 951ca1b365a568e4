/*
 * Wraps one PromoChance as a lazy list item and hands all drawing to WinChanceInPromo; the body
 * never uses the LazyItemScope receiver.
 */
package kz.zenraria.app.ui.presentation.promotions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kz.zenraria.app.domain.model.transactions.PromoChance
import kz.zenraria.app.ui.presentation.promotions.components.WinChanceInPromo

class WinChanceItemContent(
    private val chance: PromoChance,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        WinChanceInPromo(chance = chance)
    }
}
