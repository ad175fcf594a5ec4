/*
 * Defines the shared base for self-care case requests: the enums that label a case, and an
 * abstract conversion into a Process.ProcessBuilder. Each concrete case holds its own data and
 * fills a builder in toProcess. The origin comes only from this base class, and none of the
 * subclasses shown passes one, so all of them send the default value.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.io.Serializable

/**
 * The class is Serializable so case objects can travel as serialized data. Qualification, subType
 * and resolution are open so subclasses can redeclare them as their own constructor properties,
 * and reads then return the subclass values.
 */
abstract class SelfCareCreateCase(
    open val qualification: Qualification? = null,
    open val subType: SubType? = null,
    open val resolution: Resolution? = null,
    val origin: String = "WEBFORM_APPLI"
) : Serializable{

    enum class ActionName {
        VIA,
        TRIPS_INVOICE_DOWNLOADED,
        SUBSCRIPTION_PROOF_DOWNLOADED,
        DEACTIVATION_OF_TACIT_RENEWAL
    }

    enum class Qualification {
        TRIP,
        SUBSCRIPTION,
        ACCOUNT
    }

    enum class Resolution {
        EMPTY,
        THEFT,
        ROBBERY,
        BREAKING_AND_ENTERING,
        REMAINING_SLOTS_IN_NEAR_STAT,
        ALL_STATIONS_ARE_FULL,
        STATION_NOT_FULL,
        NONE_INCIDENT,
        INVOICE_DOWNLOADED,
        TRIP_BILLING_NO_ANOMALIES,
        INVOICE_SUBSCRIPTION_DOWNLOADED,
        ACCOUNT_PASSWORD,
        SETTLE_PAYMENT,
        SETTLE_PAYMENT_KO,
        CUSTOMER_IN_TACIT_RENEWAL
    }

    enum class Status {
        UNKNOWN,
        SOLVED
    }

    enum class SubType {
        STOLEN_BIKE,
        LOOKING_FOR_AVAILABLE_SPOTS,
        FACTURATION,
        LOOKING_FOR_INVOICE,
        LOOKING_FOR_SUBSCRIPTION_INVOICE,
        ACCOUNT_CREDENTIALS,
        PAYMENT_INFORMATION,
        RENEWAL
    }

    enum class Subject {
        STOLEN_BIKE,
        VIA_GRANTED,
        VIA_NOT_GRANTED,
        STATION_NOT_FULL,
        ALL_STATIONS_ARE_FULL,
        EMPTY,
        INCORRECT_TRIP_AMOUNT,
        TRIPS_INVOICE_REQUEST,
        SUBSCRIPTION_INVOICE_REQUEST,
        ACCOUNT_FORGOT_PASSWORD,
        SETTLE_PAYMENT,
        RENEWAL
    }

    /**
     * Because it is internal, only code in the same module can call it. Each implementation
     * returns a builder with the case fields already applied and leaves any further building to
     * the caller.
     */
    internal abstract fun toProcess(): Process.ProcessBuilder
}
