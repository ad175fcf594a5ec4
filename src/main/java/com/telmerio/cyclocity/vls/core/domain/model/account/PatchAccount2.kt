/*
 * Partial account data: every property is nullable and defaults to null, so a caller can build an
 * instance by naming only the fields it supplies.
 */
package com.telmerio.cyclocity.vls.core.domain.model.account

data class PatchAccount2(
        val sex: Account.Sex? = null,
        val userName: String? = null,
        val lastName: String? = null,
        val firstName: String? = null,
        val birthDate: String? = null,
        val phoneNumber: String? = null,
        val address: Address? = null,
        val optInSystem: Boolean? = null,
        val optInPartner: Boolean? = null
) {
    /**
     * The custom toString labels the output PatchAccount and prints all nine properties, including
     * the null ones.
     */
    override fun toString(): String {
        return "PatchAccount(sex=$sex, userName=$userName, lastName=$lastName, firstName=$firstName" +
                ", birthDate=$birthDate, phoneNumber=$phoneNumber, address=$address" +
                ", optInSystem=$optInSystem, optInPartner=$optInPartner)"
    }
}
