package app.model

import com.telmerio.cyclocity.vls.core.domain.model.account.EligibilityDetails

/**
 * An offer the account may take, or why it may not when eligibilityDetails is set.
 */
data class EligibleOffer(
    val offerId: Long,
    val eligibilityDetails: EligibilityDetails?
)
