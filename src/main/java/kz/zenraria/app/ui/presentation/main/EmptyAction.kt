/*
 * A shared no-argument function object whose invocation does nothing.
 */
package kz.zenraria.app.ui.presentation.main

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
