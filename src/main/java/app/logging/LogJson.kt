package app.logging

import com.fasterxml.jackson.databind.ObjectMapper
import timber.log.Timber

// Serialization or logging failures are ignored in all of these helpers.

internal inline fun Timber.Tree.logJsonInfo(objectMapper: ObjectMapper, entry: Any) {
    // Serializing inside the try means an entry Jackson cannot write is dropped instead of thrown to
    // the caller.
    try {
        i(objectMapper.writeValueAsString(entry))
    } catch (e: Exception) {
    }
}

/**
 * Same pattern as logJsonInfo; being inline, each body is copied into every call site.
 */
internal inline fun Timber.Tree.logJsonVerbose(objectMapper: ObjectMapper, entry: Any) {
    try {
        v(objectMapper.writeValueAsString(entry))
    } catch (e: Exception) {
    }
}

internal inline fun Timber.Tree.logJsonError(t: Throwable, objectMapper: ObjectMapper, entry: Any) {
    try {
        e(t, objectMapper.writeValueAsString(entry))
    } catch (e: Exception) {
    }
}

internal inline fun Timber.Tree.logJsonWarning(t: Throwable, objectMapper: ObjectMapper, entry: Any) {
    try {
        w(t, objectMapper.writeValueAsString(entry))
    } catch (e: Exception) {
    }
}
