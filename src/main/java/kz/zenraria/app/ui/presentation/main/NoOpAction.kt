/*
 * A zero-argument callback that does nothing, for slots needing one.
 */
package kz.zenraria.app.ui.presentation.main

internal object NoOpAction : Function0<Unit> {
    override fun invoke(): Unit = Unit
}
