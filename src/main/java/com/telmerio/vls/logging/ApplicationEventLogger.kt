/*
 * Maps the three LogSink lifecycle callbacks to verbose log entries: each builds a fresh
 * Event.Application map holding only its state value and passes it, with the shared mapper, to
 * logJsonVerbose under its own Timber tag.
 */
package com.telmerio.vls.logging

import app.logging.LogSink
import app.logging.logJsonVerbose
import com.fasterxml.jackson.databind.ObjectMapper
import timber.log.Timber

internal class ApplicationEventLogger(
    jacksonMapper: ObjectMapper
) : LogSink {

    private val objectMapper = jacksonMapper

    override fun logAppStopped() {
        Timber.tag("application_stopped").logJsonVerbose(objectMapper, Event.Application.Stopped())
    }

    override fun logLowMemory() {
        Timber.tag("application_low_memory").logJsonVerbose(objectMapper, Event.Application.LowMemory())
    }

    override fun logAppStarted() {
        Timber.tag("application_started").logJsonVerbose(objectMapper, Event.Application.Started())
    }
}
