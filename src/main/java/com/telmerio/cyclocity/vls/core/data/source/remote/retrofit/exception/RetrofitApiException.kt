/*
 * Defines an HTTP failure exception that also carries a domain Error value.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception

import com.telmerio.cyclocity.vls.core.domain.model.Error

class RetrofitApiException(
  message: String,
  throwable: Throwable,
  val error: Error
) : RetrofitHttpException(message, throwable)
