/*
 * A request to run a server-side process: a type naming the workflow and a free-form parameter map
 * keyed by string.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes

/**
 * parameters also carries the "supplements" and "proofs" lists when there are any.
 */
data class Process(
    val type: Type,
    val parameters: Map<String, Any>
) {
    /**
     * Workflow kinds: several cover subscriptions and resubscriptions for different offer kinds,
     * while the others cover account, payment method, badge, bike defect, invoice, case, selfcare,
     * email and sponsorship actions.
     */
    enum class Type {
        ACCOUNT_UNSUBSCRIBE,
        REGISTER_PAYMENT_METHOD,
        SHORT_TERM_SUBSCRIPTION_V2,
        LONG_TERM_SUBSCRIPTION_V2,
        ADP_SUBSCRIPTION,
        MANUAL_RESUBSCRIPTION_V2,
        CHANGE_BADGE,
        STATION_SUBSCRIPTION,
        CREATE_BIKE_DEFECT,
        INVOICE_TRANSACTION,
        BATTERY_SUBSCRIPTION,
        CREATE_CAB,
        PARKING_SUBSCRIPTION,
        VLD_SUBSCRIPTION,
        PARKING_RESUBSCRIPTION,
        CREATE_SALESFORCE_CASE,
        SELFCARE_RETURNED_BIKE,
        SELFCARE_TRIP_AMOUNT,
        SELFCARE_RESCIND_SUBSCRIPTION,
        REDEFINE_ACCOUNT_EMAIL,
        CREATE_SPONSORSHIP_PROMOCODE
    }
}
