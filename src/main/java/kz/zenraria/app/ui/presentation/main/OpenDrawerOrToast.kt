/*
 * Opens the drawer through the supplied callback unless the cards state carries an error, in which
 * case it shows the given no-network message as a short toast.
 */
package kz.zenraria.app.ui.presentation.main

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.Job

internal class OpenDrawerOrToast(
    private val viewModel: MainScreenViewModel,
    private val context: Context,
    private val noNetMessage: String,
    private val openDrawer: () -> Job
) : Function0<Unit> {
    override fun invoke() {
        // An empty error string means no error.
        if (viewModel.cardsState.value.error.isNotEmpty()) {
            Toast.makeText(
                /* context = */ context,
                /* text = */ noNetMessage,
                /* duration = */ Toast.LENGTH_SHORT
            ).show()
        } else {
            openDrawer()
        }
    }
}
