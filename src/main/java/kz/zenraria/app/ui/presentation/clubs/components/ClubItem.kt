/*
 * Renders one club as a full-width tappable row that reports the tapped club through onClick. The
 * row lays out a cropped 60dp image and the club name. A green check mark appears only when
 * isMember is true, and a gray arrow is pushed to the far end by a weighted spacer.
 */
package kz.zenraria.app.ui.presentation.clubs.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.google.accompanist.glide.rememberGlidePainter
import kz.zenraria.app.R
import kz.zenraria.app.domain.model.clubs.Club
import kz.zenraria.app.ui.commonComponents.toAnimatedBrush
import kz.zenraria.app.ui.theme.green
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.grayColorShades
import kz.zenraria.app.ui.theme.typography

@Composable
fun ClubItem(
    club: Club,
    onClick: (Club) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick.invoke(club) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = rememberGlidePainter(club.imageUrl, previewPlaceholder = R.drawable.ic_logo),
            contentDescription = "club image",
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(grayColorShades.toAnimatedBrush()),
            contentScale = ContentScale.Crop
        )
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 16.dp),
            text = club.name,
            style = typography.body1
        )
        if (club.isMember) Icon(
            modifier = Modifier.align(Alignment.CenterVertically),
            imageVector = Icons.Default.Check,
            contentDescription = "membership",
            tint = green
        )
        // Weight 1f takes all leftover width, which keeps the arrow at the right edge whether or
        // not the check mark is shown.
        Spacer(Modifier.weight(1f))
        Icon(
            modifier = Modifier.align(Alignment.CenterVertically),
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = "open clubs",
            tint = gray
        )
    }
}
