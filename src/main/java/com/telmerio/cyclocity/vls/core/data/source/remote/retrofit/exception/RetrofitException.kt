/*
 * Defines the base unchecked exception for failed remote calls, plus companion factories that each
 * pick a subclass for one kind of failure. The API and HTTP factories build the message from the
 * response's status code and reason phrase, for example "404 Not Found". The JSON and unknown
 * factories reuse the cause's message, which may be null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception

import com.telmerio.cyclocity.vls.core.domain.model.Error
import retrofit2.Response

open class RetrofitException : RuntimeException {

  constructor(cause: Throwable) : super(cause)

  constructor(message: String?, cause: Throwable) : super(message, cause)

  companion object {

    fun apiError(throwable: Throwable, response: Response<*>, error: Error): RetrofitException {
      val msg = "${response.code()} ${response.message()}"
      return RetrofitApiException(msg, throwable, error)
    }

    fun httpError(throwable: Throwable, response: Response<*>): RetrofitException {
      val msg = "${response.code()} ${response.message()}"
      return RetrofitHttpException(msg, throwable)
    }

    fun jsonError(throwable: Throwable): RetrofitException {
      return RetrofitJsonException(throwable.message, throwable)
    }

    fun networkError(throwable: Throwable): RetrofitException {
      return RetrofitNetworkException(throwable)
    }

    fun unknownError(throwable: Throwable): RetrofitException {
      // This is the fallback for failures that fit no other kind, and it returns the base class
      // itself rather than a subclass.
      return RetrofitException(throwable.message, throwable)
    }

  }

}
