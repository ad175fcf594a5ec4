/*
 * Declares three callbacks for app start, app stop and low memory.
 */
package app.logging

interface LogSink {
    fun logAppStopped()
    fun logLowMemory()
    fun logAppStarted()
}
