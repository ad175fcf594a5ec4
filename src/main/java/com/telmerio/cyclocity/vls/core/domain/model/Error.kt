/*
 * Wraps a server error code, with optional messages, as a Throwable so it can be thrown or passed
 * along as a failure, and tells which known case it is. Each is* property compares code with one
 * companion constant, or a list of them, by string equality. A null or unrecognised code therefore
 * makes every check false. The given message goes to Throwable and also overrides its message
 * property, while defaultMessage is only stored. Being a data class, two errors with the same code
 * and messages are equal.
 */
package com.telmerio.cyclocity.vls.core.domain.model

data class Error(
    val code: String?,
    override val message: String? = null,
    val defaultMessage: String? = null
) : Throwable(message) {

    val isUserNotFound: Boolean
        get() = USER_NOT_FOUND == code

    val isBadLogon: Boolean
        get() = BAD_LOGON == code

    private val isNotFullContractAccountStation: Boolean
        get() = NOT_FULL_CONTRACT_ACCOUNT_STATION == code

    /**
     * True for any of the three contract-not-found codes; List.contains matches a null code
     * against none of them.
     */
    private val isContractNotFound: Boolean
        get() = listOf(
                CONTRACT_NOT_FOUND_BADGE,
                CONTRACT_NOT_FOUND_ACCOUNT,
                CONTRACT_NOT_FOUND_SUBSCRIPTION
        ).contains(code)

    /**
     * CONTRACT_NOT_FOUND_BADGE is listed here too, so that one code makes both this and
     * isContractNotFound true.
     */
    private val isBadgeNumberNotFound: Boolean
        get() = listOf(
                BADGE_NOT_FOUND,
                CONTRACT_NOT_FOUND_BADGE
        ).contains(code)

    val isPaymentModeInvalidated: Boolean
        get() = PAYMENT_MODE_INVALIDATED == code

    val isPaymentException: Boolean
        get() = PAYMENT_EXCEPTION == code

    val isLockedAccount: Boolean
        get() = LOCKED_ACCOUNT == code

    val isNoValidRewardsSubscription: Boolean
        get() = NO_VALID_REWARDS_SUBSCRIPTION == code

    val isInsufficientRewards: Boolean
        get() = INSUFFICIENT_REWARDS == code

    val isNoValidParkingSubscription: Boolean
        get() = NO_VALID_PARKING_SUBSCRIPTION == code

    val isLtSubscriptionNotFound: Boolean
        get() = LT_SUBSCRIPTION_NOT_FOUND == code

    /**
     * Found and not-found are separate codes, so an error carrying neither leaves both checks
     * false.
     */
    val isLtSubscriptionFound: Boolean
        get() = LT_SUBSCRIPTION_FOUND == code

    val isTooManyLoginAttempts: Boolean
        get() = TOO_MANY_LOGIN_ATTEMPTS == code

    companion object {
        // identities
        const val USER_NOT_FOUND = "identities.exception.notfound.user"
        const val BAD_LOGON = "identities.exception.bad.logon"

        // station search
        const val NOT_FULL_CONTRACT_ACCOUNT_STATION = "accounts.exception.notfull.contract.account.station"

        // account subscription
        const val CONTRACT_NOT_FOUND_BADGE = "accounts.exception.notfound.contract.subscription.badge"
        const val CONTRACT_NOT_FOUND_ACCOUNT = "accounts.exception.notfound.contract.account"
        const val CONTRACT_NOT_FOUND_SUBSCRIPTION = "accounts.exception.notfound.contract.account.subscription"
        const val BADGE_NOT_FOUND = "badgenumbers.exception.notfound"

        // account payment
        const val PAYMENT_MODE_INVALIDATED = "payment.mode.invalidated.exception"
        const val PAYMENT_EXCEPTION = "payment.exception"

        // rewards and parkings
        const val LOCKED_ACCOUNT = "rewards.exception.locked.account"
        const val NO_VALID_REWARDS_SUBSCRIPTION = "rewards.exception.no.valid.subscription"
        const val INSUFFICIENT_REWARDS = "rewards.exception.insufficient.rewards"
        const val NO_VALID_PARKING_SUBSCRIPTION = "parkings.exception.no.valid.subscription"

        // lt-subscription-check
        const val LT_SUBSCRIPTION_NOT_FOUND = "lt.subscription.not.found"
        const val LT_SUBSCRIPTION_FOUND = "lt.subscription.found"
        const val TOO_MANY_LOGIN_ATTEMPTS = "identities.exception.login.too_many_attempts"
    }
}
