/*
 * Lets Retrofit send String, UUID and enum request bodies as plain text built from toString(). It
 * declines every other type so that later converter factories can handle it.
 */
package converter

import retrofit2.Converter
import retrofit2.Retrofit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.Type
import java.util.UUID

class StringConverterFactory : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        if (type == String::class.java || type == UUID::class.java || type == Enum::class.java) {
            stringBodyConverter
        } else if (type is Class<*> && type.superclass != null && type != type.superclass) {
            requestBodyConverter(type.superclass, parameterAnnotations, methodAnnotations, retrofit)
        } else {
            super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        }

    companion object {
        private val textType = "text/plain".toMediaTypeOrNull()
        private val stringBodyConverter = Converter<Any?, RequestBody> { it.toRequestBody() }

        private fun Any?.toRequestBody(): RequestBody =
            toString().toRequestBody(textType)

        fun create(): StringConverterFactory = StringConverterFactory()
    }
}
