/*
 * Serializable account profile with identity, contact, address, payment, station ids and opt-in
 * states, plus a derived fullName and an age helper. fullName is built once at construction and,
 * lying outside the constructor, takes no part in data-class equality or copy.
 */
package com.telmerio.cyclocity.vls.core.domain.model.account

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

data class Account(
    val id: UUID,
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val personalIdentifier: String?,
    val sex: Sex,
    val birthday: Date?,
    val phoneNumber: String?,
    val isCompleted: Boolean,
    val address: Address,
    val payment: Payment,
    val stations: List<Long>,
    val optInSystem: OptIn,
    val optInPartner: OptIn,
    val isLocked : Boolean
) : Serializable {

    enum class OptIn {
        UNSEEN, SEEN, ACTIVATED
    }

    enum class Sex {
        UNKNOWN, MALE, FEMALE, OTHER;

        companion object {
            /**
             * An index outside 0..3 throws, and reordering the constants changes every stored
             * mapping.
             */
            fun fromOrdinal(index: Int) = Sex.values()[index]
            fun indexOf(sex: Sex) = Sex.values().indexOf(sex)
        }

    }

    val fullName: String? = StringBuilder().apply {
        if (!firstName.isNullOrBlank()) {
            append(firstName)
        }
        if (!lastName.isNullOrBlank()) {
            // The space goes in only after a first name, so a lone last name has no leading blank.
            if (isNotBlank()) append(' ')
            append(lastName)
        }
    }.takeIf { it.isNotBlank() }?.toString()

    companion object {
        // Age in whole years, from the yyyyMMdd values of both dates
        fun computeAge(date: Date): Int {

            val now = Calendar.getInstance().time
            val fomatter = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

            val d1 = fomatter.format(date)
            val d2 = fomatter.format(now)

            val bday = Integer.parseInt(d1)
            val today = Integer.parseInt(d2)
            // Month and day fill the last four digits, so the difference reaches the next multiple
            // of 10000 only on the birthday; 99999 gives 9.
            return (today - bday) / 10000
        }

        /** The age in whole years of someone born on the given date, as [computeAge] gives it. */
        fun ageAt(date: Date): Int = computeAge(date)
    }

}
