/*
 * Signals an unparsable body; its message is the cause's, possibly null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception

class RetrofitJsonException(
  message: String?,
  throwable: Throwable
) : RetrofitException(message, throwable)
