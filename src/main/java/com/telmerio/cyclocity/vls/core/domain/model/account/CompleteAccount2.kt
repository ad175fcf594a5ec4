/*
 * Immutable data class with the personal details that complete an account; only personalIdentifier
 * may be null.
 */
package com.telmerio.cyclocity.vls.core.domain.model.account

data class CompleteAccount2(
        val sex: Account.Sex,
        val lastName: String,
        val firstName: String,
        val birthDate: String,
        val phoneNumber: String,
        val personalIdentifier: String?
) {
    /**
     * Replaces the generated toString and labels the output CompleteAccount; equals, hashCode and
     * copy still use all six properties.
     */
    override fun toString(): String {
        return "CompleteAccount(sex=$sex, lastName=$lastName, firstName=$firstName, birthDate=$birthDate" +
                ", phoneNumber=$phoneNumber, personalIdentifier=$personalIdentifier)"
    }
}
