package kz.zenraria.app.ui.presentation.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kz.zenraria.app.ui.theme.gray
import kz.zenraria.app.ui.theme.typography

private class EmailLabel(
    private val email: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The caption appears only once text is entered, so an empty field shows no label.
        if (email.value.isNotEmpty()) Text(
            text = "E-mail",
            color = gray,
            style = typography.body2
        )
    }
}
