/*
 * Says whether a supplement is paid in a shop or online.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers.supplements

enum class PaymentPlace {
    SHOP,
    ONLINE
}
