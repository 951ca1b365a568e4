/*
 * Shows an SMS code as a row of rounded light-gray boxes, one per character, with dividers between
 * neighbouring boxes; SmsGroup splits the string and SmsItem draws each centred character.
 */
package kz.zenraria.app.ui.presentation.auth.otp.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kz.zenraria.app.ui.commonComponents.ButtonsDivider
import kz.zenraria.app.ui.theme.LightGray
import kz.zenraria.app.ui.theme.shapes
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

@Composable
fun SmsGroup(
    modifier: Modifier,
    sms: String
) {
    // chunked(1) gives one string per character, so an empty sms gives an empty row.
    val characters = sms.chunked(1)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Items weigh 2 and dividers 1, so four characters split the width 8:3 between items and
        // dividers.
        characters.forEachIndexed { index, character ->
            SmsItem(Modifier.weight(2f), character)
            // The last character gets no divider, so n characters get n-1 dividers.
            if (index < characters.size - 1) {
                ButtonsDivider(Modifier.weight(1f))
            }
        }
    }
}

@Composable
fun SmsItem(
    modifier: Modifier,
    text: String
) {
    Box(
        modifier = modifier
            .size(62.dp)
            .background(LightGray, shapes.large),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = if (text != "-") textColor() else LightGray,
            style = typography.h1,
            textAlign = TextAlign.Center
        )
    }
}
