/*
 * Turns a throwable into a user-facing message. API errors are resolved by error code through
 * TextFormatter, network errors give a fixed network message, and any other throwable falls back
 * to an optional default string.
 */
package ui.extensions

import android.content.Context

import androidx.annotation.StringRes

import app.ui.TextFormatter

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitNetworkException

import com.telmerio.vls.ljubljana.R.string as AppStrings

 fun Throwable.getErrorMessage(
  context: Context
): String? {
  // A default id of 0 means there is no fallback string, so unrecognised throwables give null.
  return getErrorMessageOrDefault(
    context = context,
    defaultStringId = 0
  )
}

fun Throwable.getErrorMessageOrDefault(
  context: Context,
  @StringRes defaultStringId: Int
): String? {
  when (this) {
    is RetrofitApiException -> return TextFormatter.resolveErrorMessage(
      context = context,
      errorCode = this.error.code,
      defaultMessage = context.getStringOrNull(defaultStringId)
    )
    is RetrofitNetworkException -> return context.getString(AppStrings.networkErrorMessage)
  }
  // Reached for throwable types not matched above.
  return context.getStringOrNull(defaultStringId)
}
