/*
 * Decorates Retrofit's RxJava 3 call adapter so that errors from adapted Observable, Single,
 * Maybe, Completable or Flowable sources surface as RetrofitException. get asks the RxJava 3
 * factory for an adapter, passing the RxJava 3 twin when the service method declares an RxJava 2
 * type, and wraps the result in ErrorMappingCallAdapter. Its adapt lets the delegate build the
 * source and attaches onErrorResumeNext to convert each error, hand it to RxErrorHandler2.handle
 * and re-emit it. It then converts the source back to the declared RxJava 2 type. convertException
 * classifies HTTP, JSON and I/O failures, parsing an HTTP error body as ApiError when it can.
 */
package app.retrofit

import app.mapper.ErrorMapper
import com.fasterxml.jackson.core.JsonProcessingException
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitException
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.ApiError
import core.rx.RxErrorHandler2
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.functions.Function
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.HttpException

/**
 * A factory that decorate the reactive types returned by network requests to Retrofit in order to map any error
 * to a [RetrofitException]
 */
class ErrorMappingCallAdapterFactory : CallAdapter.Factory() {

    /**
     * Does the actual Call-to-reactive conversion; this factory only decorates what it returns.
     */
    private val adapterFactory: RxJava3CallAdapterFactory = RxJava3CallAdapterFactory.create()

    /**
     * Returns null when the delegate rejects the type, such as a plain Call, so Retrofit moves on
     * to the next registered factory.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // The delegate only knows RxJava 3 classes, so io.reactivex.Single<User> is looked up as
        // the RxJava 3 Single<User>.
        val wrappedCall = adapterFactory.get(rxJava3Twin(returnType) ?: returnType, annotations, retrofit) ?: return null
        // The declared raw class is kept instead of the twin, so adapt can convert back to the
        // RxJava 2 type. The cast lets the adapter take Call<Any>.
        return ErrorMappingCallAdapter(retrofit, wrappedCall as CallAdapter<Any, *>, getRawType(returnType))
    }

    /**
     * The retrofit.api interfaces return RxJava 2 types. Such a type is adapted as its RxJava 3
     * twin, with the same type arguments, and handed back as RxJava 2 in adapt. Null for any
     * other type.
     */
    private fun rxJava3Twin(returnType: Type): Type? {
        // The lookup is by raw class, so RxJava 3 types and unrelated types get null here and pass
        // through unchanged.
        val twin = rxJava3Twins[getRawType(returnType)] ?: return null
        // An unparameterized type, such as a bare Completable, maps straight to the twin class.
        if (returnType !is ParameterizedType) return twin
        // Keeps the original type arguments, e.g. Response<User> in Single<Response<User>>, so the
        // delegate still resolves the body type.
        return object : ParameterizedType {
            override fun getRawType(): Type = twin
            override fun getActualTypeArguments(): Array<Type> = returnType.actualTypeArguments
            override fun getOwnerType(): Type? = null
        }
    }

    /**
     * Maps the RxJava 2 classes, as keys, to their RxJava 3 counterparts. It is filled in during
     * construction, before get can run.
     */
    private val rxJava3Twins = mapOf<Class<*>, Class<*>>(
        io.reactivex.Observable::class.java to Observable::class.java,
        io.reactivex.Single::class.java to Single::class.java,
        io.reactivex.Maybe::class.java to io.reactivex.rxjava3.core.Maybe::class.java,
        io.reactivex.Completable::class.java to io.reactivex.rxjava3.core.Completable::class.java,
        io.reactivex.Flowable::class.java to io.reactivex.rxjava3.core.Flowable::class.java
    )


    /**
     * T is the Retrofit response type; adapt returns Any because the result may be an RxJava 2 or
     * an RxJava 3 object.
     */
    private class ErrorMappingCallAdapter<T>(private val retrofit: Retrofit, private val wrapped: CallAdapter<T, *>, private val returnClass: Class<*>) : CallAdapter<T, Any> {

        // Delegated so Retrofit picks the body converter for the same type the delegate was built
        // for.
        override fun responseType(): Type = wrapped.responseType()

        // Error mapping happens on the RxJava 3 source before toReturnClass, so whatever crosses
        // to RxJava 2 already carries a RetrofitException. A source matching no branch gets no
        // error mapping.
        override fun adapt(call: Call<T>): Any = toReturnClass(when (val adapted = wrapped.adapt(call)) {
            is Observable<*> -> (adapted as Observable<Any>)
                .onErrorResumeNext(
                    Function<Throwable, io.reactivex.rxjava3.core.ObservableSource<Any>> { throwable: Throwable ->
                        val e = convertException(throwable)
                        // Called for its side effect before the converted error is re-emitted.
                        RxErrorHandler2.handle(e)
                        // The error is re-emitted, not swallowed, so subscribers still end in
                        // onError with the RetrofitException.
                        Observable.error<Any>(e)
                    })
            is io.reactivex.rxjava3.core.Completable -> adapted
                .onErrorResumeNext(
                    Function<Throwable, io.reactivex.rxjava3.core.CompletableSource> { throwable: Throwable ->
                        val e = convertException(throwable)
                        RxErrorHandler2.handle(e)
                        io.reactivex.rxjava3.core.Completable.error(e)
                    })
            is io.reactivex.rxjava3.core.Flowable<*> -> (adapted as io.reactivex.rxjava3.core.Flowable<Any>)
                .onErrorResumeNext(
                    Function<Throwable, org.reactivestreams.Publisher<Any>> { throwable: Throwable ->
                        val e = convertException(throwable)
                        RxErrorHandler2.handle(e)
                        // Only the error path changes; the items and backpressure of the Flowable
                        // are left untouched.
                        io.reactivex.rxjava3.core.Flowable.error<Any>(e)
                    })
            is Single<*> -> (adapted as Single<Any>)
                .onErrorResumeNext(Function<Throwable, io.reactivex.rxjava3.core.SingleSource<out Any>> { throwable: Throwable ->
                    val e: RetrofitException =
                        convertException(throwable)
                    RxErrorHandler2.handle(e)
                    Single.error(e)
                })
            is io.reactivex.rxjava3.core.Maybe<*> -> (adapted as io.reactivex.rxjava3.core.Maybe<Any>)
                .onErrorResumeNext(
                    Function<Throwable, io.reactivex.rxjava3.core.MaybeSource<out Any>> { throwable: Throwable ->
                        val e = convertException(throwable)
                        RxErrorHandler2.handle(e)
                        // A Maybe that completes empty never reaches this function; only errors
                        // do.
                        io.reactivex.rxjava3.core.Maybe.error<Any>(e)
                    })
            else -> adapted
        })

        /**
         * Hands the RxJava 3 source over to the RxJava 2 type the method declares, through
         * reactive-streams. An RxJava 3 return type is returned as it is.
         */
        private fun toReturnClass(adapted: Any): Any = when (returnClass) {
            // BUFFER keeps every item when the RxJava 2 side requests slowly, at the cost of an
            // unbounded buffer.
            io.reactivex.Observable::class.java -> io.reactivex.Observable.fromPublisher((adapted as Observable<*>).toFlowable(BackpressureStrategy.BUFFER))
            io.reactivex.Single::class.java -> io.reactivex.Single.fromPublisher((adapted as Single<*>).toFlowable())
            // Goes through a Flowable and firstElement(), so an empty source still completes empty
            // and a single item becomes onSuccess.
            io.reactivex.Maybe::class.java -> io.reactivex.Flowable.fromPublisher((adapted as io.reactivex.rxjava3.core.Maybe<*>).toFlowable()).firstElement()
            // The type argument is only needed to build the Flowable; a Completable emits no
            // items, so only completion or an error crosses over.
            io.reactivex.Completable::class.java -> io.reactivex.Completable.fromPublisher((adapted as io.reactivex.rxjava3.core.Completable).toFlowable<Any>())
            // An RxJava 3 Flowable is already a Publisher, so no intermediate step is needed. Any
            // other returnClass, including RxJava 3 types, is returned as it is.
            io.reactivex.Flowable::class.java -> io.reactivex.Flowable.fromPublisher(adapted as io.reactivex.rxjava3.core.Flowable<*>)
            else -> adapted
        }

        // The first matching runtime class wins. Order matters: JsonProcessingException extends
        // IOException, so checking IOException first would report JSON failures as network errors.
        fun convertException(throwable: Throwable): RetrofitException {

            val retrofitException =
                when (throwable) {
                    is HttpException -> {
                        // response() can be null on Retrofit's HttpException, hence the check
                        // below.
                        val response = throwable.response()
                        if (response != null) {
                            // Uses this Retrofit instance's own converters for the error body; no
                            // annotations are passed.
                            val apiErrorConverter = retrofit.responseBodyConverter<ApiError>(
                                ApiError::class.java,
                                arrayOfNulls(0)
                            )
                            // A missing body, or an IOException while converting it, leaves
                            // errorEntity null. The caller then gets an httpError instead
                            // of a second exception thrown from inside the error path.
                            val errorEntity = response.errorBody()?.let {
                                try {
                                    apiErrorConverter.convert(it)
                                } catch (exception: IOException) {
                                    null
                                }
                            }
                            // A body that converts to ApiError yields apiError carrying both the
                            // response and the mapped domain error; anything else yields httpError
                            // with the response only.
                            if (errorEntity != null) {
                                val domainError = ErrorMapper.toDomainError(errorEntity)
                                RetrofitException.apiError(throwable, response, domainError)
                            } else {
                                RetrofitException.httpError(throwable, response)
                            }
                        } else {
                            // With no response there is no status or body to report, so this
                            // counts as unknown rather than an HTTP error.
                            RetrofitException.unknownError(throwable)
                        }
                    }
                    is JsonProcessingException -> {
                        RetrofitException.jsonError(throwable)
                    }
                    is IOException -> {
                        // Any other IOException, such as a timeout or a dropped connection, is
                        // treated as a network failure.
                        RetrofitException.networkError(throwable)
                    }
                    else -> RetrofitException.unknownError(throwable)
                }

            // Reuses the original stack trace so that logs point to where the failure arose, not
            // to this conversion.
            retrofitException.stackTrace = throwable.stackTrace

            return retrofitException
        }
    }
}
