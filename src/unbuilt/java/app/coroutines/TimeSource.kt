/*
 * Provides a top-level function that always returns null.
 */
package app.coroutines

fun timeSource(): TimeSource? = null
