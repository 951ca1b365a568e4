/*
 * A no-op action, and invoking it has no effect.
 */
package kz.zenraria.app.ui.presentation.transactions

internal class TransactionsEmptyAction : (() -> Unit) {

    override fun invoke() {

    }

}
