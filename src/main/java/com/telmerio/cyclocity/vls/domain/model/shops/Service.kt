package com.telmerio.cyclocity.vls.domain.model.shops

/**
 * A service a shop offers, read from the service keys shop.batteries, shop.crc and shop.vld.
 */
enum class Service {
    BATTERIES,
    CRC,
    VLD
}
