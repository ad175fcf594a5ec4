package app.network

import app.cache.Cacheable
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.threetenbp.ThreeTenModule
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import fs.h_2
import fs.w_2
import java.lang.reflect.Type
import okhttp3.l_2
import okhttp3.n_2

/**
 * Converter factory for Retrofit, use Jackson to serialize and deserialize JSON.
 */
class JsonConverterFactory : h_2.a_2() {
    /**
     * Instance of Jackson [ObjectMapper]
     */
    val mapper = ObjectMapper().also {
        // Lets Jackson read and write ThreeTenBP date and time types in request and response
        // bodies.
        it.registerModule(ThreeTenModule())
        // Lets Jackson build Kotlin classes through their constructors, honouring default values
        // and non-null parameters.
        it.registerKotlinModule()
        // Extra fields in a response are ignored, so new server properties do not break parsing.
        it.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // Unknown enum values become null instead of failing, so enum fields that may get new
        // values should be nullable.
        it.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true)
    }

    /**
     * [h_2.a_2] for JSON
     */
    private val jsonConverter = hs.a_2.f(mapper)

    /**
     * [h_2.a_2] for responses of methods annotated with [Cacheable]
     */
    private val streamingConverter = `is`.a_2.f()

    /**
     * Creates a new [JsonConverterFactory]
     */
    companion object {
        fun create(): JsonConverterFactory = JsonConverterFactory()
    }

    override fun c(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: w_2
    ): h_2<*, l_2>? {
        return jsonConverter.c(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    override fun d(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: w_2
    ): h_2<n_2, *>? {
        // Any Cacheable annotation routes the body to streamingConverter; every other response is
        // parsed by jsonConverter.
        return if (annotations.find { it is Cacheable } != null) {
            streamingConverter.d(type, annotations, retrofit)
        } else {
            jsonConverter.d(type, annotations, retrofit)
        }
    }

    override fun e(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: w_2
    ): h_2<*, String>? {
        return jsonConverter.e(type, annotations, retrofit)
    }
}
