/*
 * Holds a point as two doubles and compares by value, as a data class does.
 */
package kz.zenraria.app.common.model

data class Geo(val latitude: Double, val longitude: Double)
