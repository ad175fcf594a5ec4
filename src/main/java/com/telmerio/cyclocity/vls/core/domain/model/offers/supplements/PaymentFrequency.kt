/*
 * Says whether a supplement is paid once or each month.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers.supplements

enum class PaymentFrequency {
    ONESHOT,
    MONTHLY
}
