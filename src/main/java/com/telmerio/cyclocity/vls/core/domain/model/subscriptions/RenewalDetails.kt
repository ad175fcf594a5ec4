package com.telmerio.cyclocity.vls.core.domain.model.subscriptions

import java.io.Serializable

/**
 * How a subscription period renews: whether renewal is switched on, whether it is automatic, and
 * whether the period can be renewed at all.
 */
data class RenewalDetails(
        val isActivated: Boolean,
        val isAutomatic: Boolean,
        val isRenewable: Boolean
) : Serializable
