package app.retrofit

import app.mapper.ErrorMapper
import com.fasterxml.jackson.core.JsonProcessingException
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitException
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.ApiError
import core.rx.RxErrorHandler2
import fo.m_2
import fo.s_2
import fs.d_2
import fs.e_2
import fs.v_2
import fs.w_2
import gs.g_2
import io.h_2
import java.io.IOException
import java.lang.annotation.Annotation
import java.lang.reflect.Type
import retrofit2.HttpException

/**
 * A factory that decorate the reactive types returned by network requests to Retrofit in order to map any error
 * to a [RetrofitException]
 */
class ErrorMappingCallAdapterFactory : e_2.a_2() {

    private val adapterFactory: g_2 = g_2.d()

    override fun a(returnType: Type, annotations: Array<Annotation>, retrofit: w_2): e_2<*, *>? {
        // Returning null when the wrapped factory yields no adapter leaves this return type
        // unhandled here, so nothing gets decorated.
        val wrappedCall = adapterFactory.a(returnType, annotations, retrofit) ?: return null
        return ErrorMappingCallAdapter(retrofit, wrappedCall as e_2<Any, *>)
    }


    private class ErrorMappingCallAdapter<T>(private val retrofit: w_2, private val wrapped: e_2<T, *>) : e_2<T, Any> {

        override fun b(): Type = wrapped.b()

        /**
         * Every recognised type converts the error, reports it, then re-emits the converted
         * exception. Any other value is returned unchanged, so its errors stay unmapped.
         */
        override fun a(call: d_2<T>): Any = when (val adapted = wrapped.a(call)) {
            is m_2<*> -> adapted
                .e0(
                    h_2<Throwable, fo.p_2<Any>> { throwable: Throwable ->
                        val e = convertException(throwable)
                        // Reporting happens for every mapped failure, before the error is passed
                        // on.
                        RxErrorHandler2.handle(e)
                        m_2.I<Any>(e)
                    })
            is fo.a_2 -> adapted
                .r(
                    h_2<Throwable, fo.e_2> { throwable: Throwable ->
                        val e = convertException(throwable)
                        RxErrorHandler2.handle(e)
                        fo.a_2.p(e)
                    })
            is fo.g_2<*> -> adapted
                .i(
                    h_2<Throwable, tr.a_2<Any>> { throwable: Throwable ->
                        val e = convertException(throwable)
                        RxErrorHandler2.handle(e)
                        fo.g_2.d<Any>(e)
                    })
            is s_2<*> -> adapted
                .w(h_2<Throwable, fo.w_2<out Any?>> { throwable: Throwable ->
                    val e: RetrofitException =
                        convertException(throwable)
                    RxErrorHandler2.handle(e)
                    s_2.q(e)
                })
            else -> adapted
        }

        fun convertException(throwable: Throwable): RetrofitException {

            val retrofitException =
                when (throwable) {
                    is HttpException -> {
                        val response = throwable.response()
                        if (response != null) {
                            val apiErrorConverter = retrofit.i<ApiError>(
                                ApiError::class.java,
                                arrayOfNulls(0)
                            )
                            // A missing body, or an IOException while converting it, leaves
                            // errorEntity null. The caller then gets unexpectedHttpError instead
                            // of a second exception thrown from inside the error path.
                            val errorEntity = response.d()?.let {
                                try {
                                    apiErrorConverter.convert(it)
                                } catch (exception: IOException) {
                                    null
                                }
                            }
                            if (errorEntity != null) {
                                val domainError = ErrorMapper.toDomainError(errorEntity)
                                RetrofitException.httpError(throwable, response, domainError)
                            } else {
                                RetrofitException.unexpectedHttpError(throwable, response)
                            }
                        } else {
                            // An HttpException that carries no response cannot be treated as an
                            // HTTP error.
                            RetrofitException.unexpectedError(throwable)
                        }
                    }
                    is JsonProcessingException -> {
                        // JsonProcessingException extends IOException, so it must be tested first.
                        // Otherwise parse failures would be reported as network errors.
                        RetrofitException.conversionError(throwable)
                    }
                    is IOException -> {
                        RetrofitException.networkError(throwable)
                    }
                    else -> RetrofitException.unexpectedError(throwable)
                }

            // Reusing the original stack trace makes the mapped exception point at where the
            // failure happened, not at this conversion.
            retrofitException.stackTrace = throwable.stackTrace

            return retrofitException
        }
    }
}
