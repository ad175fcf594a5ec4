package app.cache

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * HTTP logging for the Retrofit clients.
 *
 * The annotations mark Retrofit methods. A client built with withCache(...) and
 * addCacheAnnotation(...) for one of them attaches it to each request of a marked method as a
 * tag keyed by the annotation class, so interceptors can read it with request.tag(Class).
 */
object HttpLogging {

    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ApiHeaderInterceptor

    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ApiErrorInterceptor

    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RequestLogging

    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ResponseLogging

    /**
     * OkHttp's logging interceptor at the given level: BASIC logs the request and response lines,
     * BODY adds the headers and the bodies.
     */
    class LoggingInterceptor(level: HttpLoggingInterceptor.Level) : Interceptor {

        private val delegate = HttpLoggingInterceptor().setLevel(level)

        override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
    }
}
