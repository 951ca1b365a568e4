/*
 * Pops the top destination off the held NavController's back stack, ignoring its Boolean result.
 */
package kz.zenraria.app.ui.presentation.addresses

import androidx.navigation.NavController

internal class PopBackStack(
  val navController: NavController
) : Function0<Unit> {
  override fun invoke() {
    this@PopBackStack.navController.popBackStack()
  }
}
