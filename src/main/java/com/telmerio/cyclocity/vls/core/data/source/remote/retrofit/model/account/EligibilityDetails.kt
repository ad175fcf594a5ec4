/*
 * Verdict on whether an account may take an offer; ELIGIBLE is the only positive one of the four.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

enum class EligibilityDetails {
    OFFER_AGE_INVALID,
    ALREADY_VALID_SUBSCRIPTION,
    BATTERY_SUBSCRIPTION_INELIGIBLE,
    ELIGIBLE
}
