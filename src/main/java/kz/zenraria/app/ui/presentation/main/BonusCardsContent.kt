/*
 * Renders each bonus card in the state as one lazy-list item; as a LazyListScope function it can
 * stand in for a list builder lambda.
 */
package kz.zenraria.app.ui.presentation.main

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import kz.zenraria.app.domain.model.BonusCard
import kz.zenraria.app.ui.presentation.main.components.BonusCardItem
import kz.zenraria.app.ui.presentation.main.states.BonusCardState

internal class BonusCardsContent(
    private val state: BonusCardState
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // With a null key items are tracked by index; each card fills the list's viewport width.
        lazyRow.items(
            count = state.cards.size,
            key = null,
            itemContent = { index ->
                val card: BonusCard = state.cards[index]

                BonusCardItem(
                    modifier = Modifier.fillParentMaxWidth(),
                    bonusCard = card
                )
            }
        )
    }
}
