/*
 * Builds the content of a lazy list for one promotion's details screen. The class is itself a
 * function that takes a LazyListScope, so an instance can be passed wherever a lazy list's content
 * lambda is expected. Each invoke call adds items in a fixed top-to-bottom order. Some sections
 * appear only when their data is present: the winning chance when it is non-null, and the full
 * conditions and the download button when their strings are non-empty. The ColumnScope is kept to
 * center the short conditions text, and the Context is kept to open the download link.
 */
package kz.zenraria.app.ui.presentation.promotions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SaveAlt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zenraria.app.R
import kz.zenraria.app.domain.model.promos.PromotionDetails
import kz.zenraria.app.domain.model.transactions.PromoChance
import kz.zenraria.app.ui.theme.pink
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography
import kz.zenraria.app.ui.theme.white

/**
 * All four values are fixed at construction, so showing a changed chance or promotion needs a new
 * instance.
 */
class PromotionLazyContent(
    private val winningChance: PromoChance?,
    private val promotion: PromotionDetails,
    private val columnScope: ColumnScope,
    private val context: Context
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // A null chance adds no item, so the title becomes the first row.
        winningChance?.let { chance ->
            lazyColumn.item {
                winningChanceItem(chance)
            }
        }
        lazyColumn.item {
            promotionTitle(promotion)
        }
        lazyColumn.item {
            Text(
                modifier = Modifier.padding(top = 16.dp, bottom = 32.dp),
                text = promotion.fullDescription,
                color = textColor(),
                style = typography.body1
            )
        }

        // The heading and its text are added together, so an empty conditionsFull leaves neither a
        // bare heading nor an empty block.
        if (promotion.conditionsFull.isNotEmpty()) {
            lazyColumn.item {
                conditionsTitle()
            }
            lazyColumn.item {
                Text(
                    modifier = Modifier.padding(bottom = 32.dp),
                    text = promotion.conditionsFull,
                    color = textColor(),
                    style = typography.body1
                )
            }
        }
        lazyColumn.item {
            Text(
                text = promotion.conditionsShort,
                modifier = with(columnScope) {
                    Modifier
                        .padding(bottom = 24.dp)
                        .align(Alignment.CenterHorizontally)
                },
                color = textColor(),
                style = typography.h2
            )
        }

        // An empty downloadLink hides the whole button; any non-empty string is shown and is only
        // tried when tapped.
        if (promotion.downloadLink.isNotEmpty()) {
            lazyColumn.item {
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp)
                        .background(pink, shape = shapes.large)
                        .clickable {
                            // If no installed app can open the link, nothing opens.
                            try {
                                // ACTION_VIEW with the parsed URI lets the system choose an app
                                // that handles the link, for example a browser for a web address.
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(promotion.downloadLink)
                                )
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // The failure is only printed to standard output, and the user
                                // sees no message.
                                println("link exception $e")
                            }
                        }
                ) {
                    Icon(
                        imageVector = Icons.Default.SaveAlt,
                        contentDescription = "save",
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                        tint = white
                    )
                    // The Box alignment keeps the icon at the top-start corner, while this label
                    // is centered across the full width.
                    Text(
                        text = stringResource(R.string.promo_document),
                        color = white,
                        style = typography.h5,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(vertical = 4.dp)
                    )
                }
            }
        }
    }
}
