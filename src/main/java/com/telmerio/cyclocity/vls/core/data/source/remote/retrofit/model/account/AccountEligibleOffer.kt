/*
 * Pairs an offer id with its EligibilityDetails verdict, which may be absent.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

data class AccountEligibleOffer(
    val offerId: Long,
    val eligibilityDetails: EligibilityDetails?
)
