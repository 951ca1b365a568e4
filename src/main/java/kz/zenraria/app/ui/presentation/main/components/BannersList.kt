/*
 * Shows banners in a horizontal row that repeats them endlessly. Clicking a banner opens its link.
 * The row scrolls to whatever index the view model publishes in bannerIndex2Show.
 */
package kz.zenraria.app.ui.presentation.main.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kz.zenraria.app.domain.model.Banner
import kz.zenraria.app.ui.presentation.main.MainScreenViewModel

/**
 * Баннеры на главном экране
 */
@Composable
fun BannersList(
    items: List<Banner>,
    modifier: Modifier = Modifier,
    viewModel: MainScreenViewModel
) {
    val context = LocalContext.current
    // The state is remembered so the scroll position survives recomposition, and the
    // LaunchedEffect below can move the row.
    val state = rememberLazyListState()

    LazyRow(
        modifier = modifier,
        state = state,
    ) {
        // The row has Int.MAX_VALUE items and uses the index modulo the list size, so it loops.
        // With 3 banners, index 7 shows banner 1. An empty list would divide by zero.
        items(Int.MAX_VALUE) { index ->
            BannerItem(
                banner = items[index % items.size],
                onClick = {
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(it)
                        )

                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // If parsing the link or starting the activity throws, a fixed fallback
                        // page opens instead.
                        println("link exception $e")

                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://retailer.example/")
                        )

                        context.startActivity(intent)

                    }
                },
                viewModel = viewModel
            )
        }
    }

    // The effect is keyed on the index value, so it restarts and animates only when that value
    // changes.
    LaunchedEffect(viewModel.bannerIndex2Show.value) {
        state.animateScrollToItem(viewModel.bannerIndex2Show.value)
    }
}
