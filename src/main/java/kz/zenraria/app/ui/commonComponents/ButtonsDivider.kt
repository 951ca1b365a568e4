package kz.zenraria.app.ui.commonComponents

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The gap between two buttons in a row; modifier gives its size. */
@Composable
fun ButtonsDivider(modifier: Modifier) = Spacer(modifier)
