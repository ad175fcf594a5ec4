/*
 * Holds a user account as the remote side returns it: identity, contact and postal details, opt-in
 * states, locked flag and a link to payment details by id. The nested enums describe the user's
 * sex and the state of each opt-in.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import java.util.Date
import java.util.UUID

/**
 * City, zip code and country are top-level fields; address holds only the street and complement.
 */
data class Account(
    val id: UUID?,
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val personalIdentifier: String?,
    val sex: Sex?,
    val birthDate: Date?,
    val phoneNumber: String?,
    val address: Address?,
    val zipCode: String?,
    val city: String?,
    val country: String?,
    val completion: Double?,
    val stations: List<Int> = emptyList(),
    val optInSystem: OptIn?,
    val optInPartner: OptIn?,
    val isLocked: Boolean,
    val paymentInfosId: String?
) {
    /**
     * Also used by CompleteAccount and PatchAccount, so a constant added here reaches those
     * requests too.
     */
    enum class Sex {
        M,
        F,
        O,
        UNKNOWN
    }

    /**
     * Opt-in progress for system and partner messages, kept as three states here while
     * PatchAccount sends the same choices as plain booleans.
     */
    enum class OptIn {
        UNSEEN,
        SEEN,
        ACTIVATED
    }
}
