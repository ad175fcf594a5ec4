/*
 * Signals a failed HTTP response; its message holds the status code and reason.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception

open class RetrofitHttpException(
  message: String,
  throwable: Throwable
) : RetrofitException(message, throwable)
