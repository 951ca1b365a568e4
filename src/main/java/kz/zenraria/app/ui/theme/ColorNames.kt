/*
 * Gives four palette colours capitalised names that share the same values.
 */
package kz.zenraria.app.ui.theme

// The capitalised names some screens use; a file of their own keeps their JVM getters apart from
// those of the lower-case colours.
val Black = black
val White = white
val Pink = pink
val LightGray = lightGray
