/*
 * Dagger module that binds three JSON event loggers and one shared log buffer. Each logger is
 * built from the injected ObjectMapper and exposed under a different interface: LogSink,
 * StateListener or MapListener.
 */
package app.di3

import app.logging.BufferingLogTree
import app.logging.LogSink
import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.vls.logging.ApplicationEventLogger
import com.telmerio.vls.logging.MessagesEventLogger
import com.telmerio.vls.logging.StationEventLogger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import mapview.MapListener
import ui.callbacks.StateListener

@Module
class LoggingModule {

    /**
     * The buffer is created when the module is constructed, and provideLogBuffer returns this same
     * object, so every consumer writes to one shared buffer.
     */
    private val eventLog = BufferingLogTree()

    @Provides
    @Singleton
    fun provideLogger(jacksonMapper: ObjectMapper): LogSink {
        return ApplicationEventLogger(jacksonMapper)
    }

    @Provides
    @Singleton
    fun provideLogBuffer(): BufferingLogTree {
        return eventLog
    }

    @Provides
    @Singleton
    fun provideAnalyticsLogger(jacksonMapper: ObjectMapper): StateListener {
        return MessagesEventLogger(
            jacksonMapper
        )
    }

    @Provides
    @Singleton
    fun provideMetricsLogger(jacksonMapper: ObjectMapper): MapListener {
        return StationEventLogger(jacksonMapper)
    }
}
