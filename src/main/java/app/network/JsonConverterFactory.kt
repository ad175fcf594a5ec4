/*
 * Retrofit converter factory that sends request bodies and string values through a Jackson
 * converter built on one shared mapper. Responses are handled by a scalars converter instead when
 * the method carries Cacheable. Otherwise they too go through Jackson. The mapper reads
 * java.time-style values through the ThreeTen module and Kotlin classes through the Kotlin module,
 * and it tolerates server additions.
 */
package app.network

import app.cache.Cacheable
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.threetenbp.ThreeTenModule
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Converter factory for Retrofit, use Jackson to serialize and deserialize JSON.
 */
class JsonConverterFactory : Converter.Factory() {
    /**
     * Instance of Jackson [ObjectMapper]
     */
    val mapper = ObjectMapper().also {
        it.registerModule(ThreeTenModule())
        it.registerKotlinModule()
        // Extra JSON fields the model lacks are ignored rather than failing the whole response.
        it.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // An enum constant the client does not know is read as null instead of throwing.
        it.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true)
    }

    /**
     * [Converter.Factory] for JSON
     */
    private val jsonConverter = retrofit2.converter.jackson.JacksonConverterFactory.create(mapper)

    /**
     * [Converter.Factory] for responses of methods annotated with [Cacheable]
     */
    private val streamingConverter = retrofit2.converter.scalars.ScalarsConverterFactory.create()

    /**
     * Creates a new [JsonConverterFactory]
     */
    companion object {
        // Each call builds a new factory and therefore a new mapper.
        fun create(): JsonConverterFactory = JsonConverterFactory()
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return jsonConverter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Any Cacheable among the method's annotations selects the scalars path, which only
        // handles String, primitive and boxed types. For other types it returns null, and Retrofit
        // moves on to the next registered factory.
        return if (annotations.find { it is Cacheable } != null) {
            streamingConverter.responseBodyConverter(type, annotations, retrofit)
        } else {
            jsonConverter.responseBodyConverter(type, annotations, retrofit)
        }
    }

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        // When the Jackson factory returns null here, Retrofit falls back to its built-in string
        // conversion.
        return jsonConverter.stringConverter(type, annotations, retrofit)
    }
}
