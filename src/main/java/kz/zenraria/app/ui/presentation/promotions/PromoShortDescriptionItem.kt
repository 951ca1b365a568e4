/*
 * Renders a promotion's short description as a centered heading inside a lazy list item, and
 * renders nothing when that text is blank.
 */
package kz.zenraria.app.ui.presentation.promotions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenraria.app.domain.model.promos.PromotionDetails
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

class PromoShortDescriptionItem(
    private val promotion: PromotionDetails,
) {
    /**
     * Declared as an extension invoke on LazyItemScope, so code inside a lazy list item block can
     * call the instance like a function.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // isNotBlank also skips whitespace-only text, so no empty line with 16 dp of top padding
        // is added to the list.
        if (promotion.shortDescription.isNotBlank()) {
            Text(
                text = promotion.shortDescription,
                style = typography.h2,
                color = textColor(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}
