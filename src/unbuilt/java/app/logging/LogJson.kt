package app.logging

import com.fasterxml.jackson.databind.ObjectMapper
import timber.log.Timber

// Serialization or logging failures are ignored in all of these helpers.

internal inline fun Timber.Tree.logJsonInfo(mapper: ObjectMapper, map: Map<String, Any?>) {
    // Serializing inside the try means a map Jackson cannot write is dropped instead of thrown to
    // the caller.
    try {
        d(mapper.writeValueAsString(map))
    } catch (e: Exception) {
    }
}

/**
 * Same pattern as logJsonInfo; being inline, each body is copied into every call site.
 */
internal inline fun Timber.Tree.logJsonVerbose(mapper: ObjectMapper, map: Map<String, Any?>) {
    try {
        v(mapper.writeValueAsString(map))
    } catch (e: Exception) {
    }
}

internal inline fun Timber.Tree.logJsonError(throwable: Throwable, mapper: ObjectMapper, map: Map<String, Any?>) {
    try {
        e(throwable, mapper.writeValueAsString(map))
    } catch (e: Exception) {
    }
}

internal inline fun Timber.Tree.logJsonWarning(throwable: Throwable, mapper: ObjectMapper, map: Map<String, Any?>) {
    try {
        w(throwable, mapper.writeValueAsString(map))
    } catch (e: Exception) {
    }
}
