/*
 * Turns StateListener message callbacks into log entries: each callback wraps its arguments in a
 * new Event.Messages map and passes it, with the shared mapper, to logJsonVerbose under a tag that
 * names the message type.
 */
package com.telmerio.vls.logging

import app.logging.logJsonVerbose
import com.fasterxml.jackson.databind.ObjectMapper
import timber.log.Timber
import ui.callbacks.StateListener

/**
 * Every callback logs at verbose level with the foreground flag; only logUnknownMessage adds payload
 * fields.
 */
internal class MessagesEventLogger(
    jacksonMapper: ObjectMapper
) : StateListener {

    private val objectMapper: ObjectMapper = jacksonMapper

    override fun logUnknownMessage(data: Map<String, Any?>, isForeground: Boolean) {
        // The event copies the keys of data into its own map when it is built, so keys added to
        // data afterwards are not logged, and a key named foreground in data overrides the
        // isForeground flag.
        Timber.tag("messages_unknown")
            .logJsonVerbose(
                objectMapper = objectMapper,
                entry = Event.Messages.Unknown(
                    message = data,
                    isForeground = isForeground
                )
            )
    }

    override fun logLongTrip(isForeground: Boolean) {
        Timber.tag("messages_longTrip")
            .logJsonVerbose(
                objectMapper = objectMapper,
                entry = Event.Messages.LongTrip(
                    isForeground = isForeground
                )
            )
    }

    override fun logTripEnded(isForeground: Boolean) {
        Timber.tag("messages_tripEnd")
            .logJsonVerbose(
                objectMapper = objectMapper,
                entry = Event.Messages.TripEnded(
                    isForeground = isForeground
                )
            )
    }

    override fun logTripStarted(isForeground: Boolean) {
        Timber.tag("messages_tripStart")
            .logJsonVerbose(
                objectMapper = objectMapper,
                entry = Event.Messages.TripStarted(
                    isForeground = isForeground
                )
            )
    }
}
