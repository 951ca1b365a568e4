package kz.zenraria.app.ui.presentation.addresses.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kz.zenraria.app.ui.theme.backgroundColor
import kz.zenraria.app.ui.theme.pink

/** A round button over the map (zoom, locate). */
@Composable
fun MapControlButton(image: ImageVector, action: () -> Unit) {
    Icon(
        imageVector = image,
        contentDescription = image.name,
        modifier = Modifier
            .shadow(4.dp, CircleShape)
            .background(backgroundColor(), CircleShape)
            .clickable(onClick = action)
            .padding(10.dp)
            .size(24.dp),
        tint = pink
    )
}
