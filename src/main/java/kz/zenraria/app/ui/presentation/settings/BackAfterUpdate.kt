/*
 * When invoked as a callback, leaves the screen either with an update result for the recorded
 * origin screen or with a plain back-stack pop.
 */
package kz.zenraria.app.ui.presentation.settings

import androidx.navigation.NavController
import kotlin.jvm.internal.Ref
import kz.zenraria.app.ui.commonComponents.onBack

// Goes back, passing a result to the origin screen when the card was updated.
internal class BackAfterUpdate(
    private val updateCard: Ref.BooleanRef,
    private val backScreen: String,
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        // The shared flag is read at call time, so changes made after construction count.
        if (updateCard.element) {
            // Any backScreen other than "main" or "settings" leaves navigation untouched.
            when (backScreen) {
                "main" -> onBack(navController, mapOf("mainBackKey" to "updateCards"))
                "settings" -> onBack(navController, mapOf("profileBackKey" to true))
            }
        } else {
            navController.popBackStack()
        }
    }
}
