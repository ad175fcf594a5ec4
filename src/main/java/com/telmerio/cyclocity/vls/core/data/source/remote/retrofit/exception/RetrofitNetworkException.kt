/*
 * Signals a network failure; Java derives the message from the cause alone.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception

class RetrofitNetworkException(
  throwable: Throwable
) : RetrofitException(throwable)
