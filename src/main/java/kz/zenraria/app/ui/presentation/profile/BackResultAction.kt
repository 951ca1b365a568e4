/*
 * Suspend callback that calls onBack with the navigation controller and a result map holding
 * profileBackKey set to true.
 */
package kz.zenraria.app.ui.presentation.profile

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kz.zenraria.app.ui.commonComponents.onBack

class BackResultAction(
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onBack(navController, mapOf("profileBackKey" to true))
    }
}
