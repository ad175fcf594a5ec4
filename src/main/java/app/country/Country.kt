/*
 * Holds a country as two strings, its iso value and display text.
 */
package app.country

data class Country(val iso: String, val display: String)
