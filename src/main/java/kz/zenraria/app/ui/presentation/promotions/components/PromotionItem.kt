/*
 * Renders one promotion as a rounded, clickable banner that Glide loads from the promotion's image
 * URL, and passes the promotion's id to onClick on tap.
 */
package kz.zenraria.app.ui.presentation.promotions.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.bumptech.glide.request.RequestOptions
import com.skydoves.landscapist.glide.GlideImage

import kz.zenraria.app.domain.model.promos.Promotion
import kz.zenraria.app.ui.commonComponents.toAnimatedBrush
import kz.zenraria.app.ui.theme.grayColorShades

@Composable
fun PromotionItem(
    promotion: Promotion,
    onClick: (Long) -> Unit
) {
    // Glide decodes the image at a fixed 1265 by 517 pixels. FillBounds then stretches it into the
    // full-width, 142 dp tall slot without keeping proportions.
    val imageOptions = RequestOptions().override(1265, 517)

    GlideImage(
        imageModel = promotion.imageUrl,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .height(142.dp)
            .clickable(onClick = remember(onClick, promotion) { { onClick(promotion.id) } })
            .background(
                brush = grayColorShades.toAnimatedBrush()
            ),
        requestOptions = imageOptions,
        contentScale = ContentScale.FillBounds
    )

}
