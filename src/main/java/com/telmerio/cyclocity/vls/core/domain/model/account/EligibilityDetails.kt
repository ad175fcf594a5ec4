/*
 * Enumerates eligibility outcomes for an offer: three refusal reasons or ELIGIBLE.
 */
package com.telmerio.cyclocity.vls.core.domain.model.account

enum class EligibilityDetails{
        OFFER_AGE_INVALID, ALREADY_VALID_SUBSCRIPTION, BATTERY_SUBSCRIPTION_INELIGIBLE, ELIGIBLE
}
