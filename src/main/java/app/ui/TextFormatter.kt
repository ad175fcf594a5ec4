/*
 * Turns backend error codes into localized messages and styles parts of a SpannableString by
 * searching for a substring in a matching text. Each styling helper finds its substring in content
 * and sets one or two spans at those offsets on spannableString. It then returns that same object,
 * so calls can be chained on one string. The offsets are only right when content holds the same
 * text as spannableString. When the substring is missing, every helper except applyBoldExcept
 * returns the string unchanged.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.Log
import com.telmerio.vls.ljubljana.R.string as AppStrings

object TextFormatter {
    /**
     * Looks up errorCode by exact, case-sensitive string match. A null code matches no branch, so
     * it reaches else and gives defaultMessage, which may itself be null.
     */
    fun resolveErrorMessage(context: Context, errorCode: String?, defaultMessage: String?): String? {
        // Fetched on every call but used only by three templates (cgau not valid, max bikes, too
        // many login attempts); there it is passed as the format argument of getString.
        val unknownError = context.getString(AppStrings.unknownError)

        return when (errorCode) {
            "identities.exception.bad.logon" -> context.getString(AppStrings.errorBadLogon)
            "payment.exception" -> context.getString(AppStrings.errorPayment)
            "process.exception.generic" -> context.getString(AppStrings.errorProcessGeneric)
            "accounts.exception.generic" -> context.getString(AppStrings.errorAccountsGeneric)
            "kiwi.exception.customer.cgau.not.valid" -> context.getString(AppStrings.errorCgauNotValid, unknownError)
            "kiwi.exception.customer.max.bike" -> context.getString(AppStrings.errorMaxBikes, unknownError)
            "accounts.exception.notfound.contract.account" -> context.getString(AppStrings.errorAccountNotFound)
            "identities.exception.notfound.user" -> context.getString(AppStrings.errorUserNotFound)
            "accounts.exception.notfound.contract.account.subscription.waitingbinding" -> context.getString(AppStrings.errorSubscriptionWaitingBinding)
            "identities.exception.token.invalid" -> context.getString(AppStrings.errorInvalidToken)
            "accounts.exception.notfound.contract.account.subscription.waitingassociation" -> context.getString(AppStrings.errorSubscriptionWaitingAssociation)
            "accounts.exception.already.exist.contract.subscription.badge" -> context.getString(AppStrings.errorBadgeAlreadyExists)
            "identities.exception.email.validation.done" -> context.getString(AppStrings.errorEmailValidationDone)
            "identities.exception.email.validation.redirect.failed" -> context.getString(AppStrings.errorEmailValidationRedirectFailed)
            "accounts.exception.notfound.cgauValid.offer" -> context.getString(AppStrings.errorValidCgauOfferNotFound)
            "badgenumbers.exception.notfound" -> context.getString(AppStrings.errorBadgeNumberNotFound)
            "accounts.exception.notfound.contract.account.station" -> context.getString(AppStrings.errorAccountStationNotFound)
            "stats.exception.stats.not.found" -> context.getString(AppStrings.errorStatsNotFound)
            "TempAccesses.exception.notfound" -> context.getString(AppStrings.errorTempAccessNotFound)
            "accounts.exception.notfound.contract.account.subscription.bike" -> context.getString(AppStrings.errorSubscriptionBikeNotFound)
            "accounts.exception.conflict.account.email.exist" -> context.getString(AppStrings.errorEmailAlreadyExists)
            "accounts.exception.badrequest.contract.account.subscription.mail.max.size" -> context.getString(AppStrings.errorMailMaxSize)
            "identities.exception.login.too_many_attempts" -> context.getString(AppStrings.errorTooManyLoginAttempts, unknownError)
            "kiwi.exception.customer.insuffisant.credit" -> context.getString(AppStrings.errorInsufficientCredit)
            "accounts.exception.notfound.contract.subscription.badge" -> context.getString(AppStrings.errorSubscriptionBadgeNotFound)
            "accounts.exception.notfound.contract.subscription.organism" -> context.getString(AppStrings.errorSubscriptionOrganismNotFound)
            "identities.exception.email.token.expired" -> context.getString(AppStrings.errorEmailTokenExpired)
            "accounts.exception.notfound.contract.subscription" -> context.getString(AppStrings.errorSubscriptionNotFound)
            "kiwi.exception.customer.account.lock" -> context.getString(AppStrings.errorAccountLocked)
            "trips.exception.invalid.customer.maxBikesRented" -> context.getString(AppStrings.errorMaxBikesRented)
            "kiwi.exception.customer.insuffisant.right" -> context.getString(AppStrings.errorInsufficientRight)
            "payment.mode.invalidated.exception" -> context.getString(AppStrings.errorPaymentModeInvalidated)
            "kiwi.exception.customer.account.not.active" -> context.getString(AppStrings.errorAccountNotActive)
            "accounts.exception.invalid.contract.subscription.badge" -> context.getString(AppStrings.errorInvalidSubscriptionBadge)
            "accounts.exception.notfull.contract.account.station" -> context.getString(AppStrings.errorAccountStationNotFull)
            "rewards.exception.locked.account" -> context.getString(AppStrings.errorRewardsLockedAccount)
            "rewards.exception.no.valid.subscription" -> context.getString(AppStrings.errorRewardsNoValidSubscription)
            "role.not.allowed" -> context.getString(AppStrings.errorRoleNotAllowed)
            "kiwi.exception.customer.no.price" -> context.getString(AppStrings.errorNoPrice)
            "trips.exception.invalid.tripAlreadyRated" -> context.getString(AppStrings.errorTripAlreadyRated)
            "kiwi.exception.customer.paymentmode.not.valid" -> context.getString(AppStrings.errorPaymentModeNotValid)
            "kiwi.exception.customer.authenticate.time.limit" -> context.getString(AppStrings.errorAuthenticateTimeLimit)
            "kiwi.exception.no.release.bike" -> context.getString(AppStrings.errorNoReleaseBike)
            "kiwi.exception.customer.rent.time.limit" -> context.getString(AppStrings.errorRentTimeLimit)
            "kiwi.exception.customer.dayoff" -> context.getString(AppStrings.errorDayOff)
            "kiwi.exception.functional.error" -> context.getString(AppStrings.errorFunctional)
            "process.exception.technical" -> context.getString(AppStrings.errorProcessTechnical)

            else -> {
                // The log shows the code as given, so a missing code appears as "null".
                Log.w("ApiErrorCodes", "Received unmapped error code '$errorCode'")
                // Returned as passed in, with no localization; callers must cope with a null
                // result.
                defaultMessage
            }
        }
    }

    fun applyStrikethrough(
        spannableString: SpannableString,
        content: CharSequence,
        stokedSubString: String
    ): SpannableString {
        // Unlike the other helpers, this one styles the last occurrence. For example, content "5 /
        // 5" with substring "5" strikes index 4 to 5, the second "5", and leaves the first plain.
        val start = content.lastIndexOf(stokedSubString)
        // lastIndexOf gives -1 when the substring is absent; then no span is set.
        if (start != -1) {
            // The offsets come from content but are applied to spannableString. If content is
            // longer, setSpan can throw IndexOutOfBoundsException.
            spannableString.setSpan(
                StrikethroughSpan(),
                start,
                start + stokedSubString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    fun applyBold(
        spannableString: SpannableString,
        content: CharSequence,
        boldSubString: String
    ): SpannableString {
        // Only the first occurrence is bolded; later repeats of the same substring stay plain.
        val start = content.indexOf(boldSubString)
        if (start != -1) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + boldSubString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    // Bolds the whole text except the substring and one separating character on each side of it
    fun applyBoldExcept(
        spannableString: SpannableString,
        content: CharSequence,
        exceptSubString: String
    ): SpannableString {
        // Example: content "Hello Bob today" with exceptSubString "Bob" gives start 6. The leading
        // span covers 0 to 5 ("Hello"), the trailing span covers 10 to 15 ("today"), and "Bob" and
        // the spaces at 5 and 9 stay plain.
        val start = content.indexOf(exceptSubString)
        if (start != -1) {
            // When the substring starts at 0 there is no leading text, so no span is set. When it
            // starts at 1, the span runs from 0 to 0 and is empty.
            if (start - 1 >= 0) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    start - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // When the substring ends the text, start plus length plus 1 is past content.length,
            // so no trailing span is set. With exactly one character after it, the span is empty.
            if (start + exceptSubString.length + 1 >= 0 && start + exceptSubString.length + 1 <= content.length) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start + exceptSubString.length + 1,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // Substring not found: the whole text is bolded, so a mismatch between caller and text
            // makes everything bold.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    fun applyColor(
        spannableString: SpannableString,
        content: CharSequence,
        coloredSubString: String,
        color: Int
    ): SpannableString {
        // Colors the first occurrence only; color is passed straight to ForegroundColorSpan as a
        // packed color int.
        val start = content.indexOf(coloredSubString)
        if (start != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(color),
                start,
                start + coloredSubString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    fun applyItalic(
        spannableString: SpannableString,
        content: CharSequence,
        italicSubString: String
    ): SpannableString {
        // Italicizes the first occurrence only, using the same indexOf lookup as applyBold.
        val start = content.indexOf(italicSubString)
        if (start != -1) {
            spannableString.setSpan(
                StyleSpan(Typeface.ITALIC),
                start,
                start + italicSubString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
}
