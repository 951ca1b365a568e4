/*
 * A stateless singleton; for example, 48 maps to 48 and -48 to -48.
 */
package kz.zenraria.app.ui.presentation.main

/**
 * Returns its argument unchanged; a shared instance for any (Int) -> Int parameter.
 */
internal object EnterOffsetY : (Int) -> Int {
    override fun invoke(it: Int): Int = it
}
