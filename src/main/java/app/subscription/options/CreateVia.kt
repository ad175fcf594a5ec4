/*
 * Wraps a station id that may be null.
 */
package app.subscription.options

data class CreateVia(val stationId: Long?)
