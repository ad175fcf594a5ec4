package com.telmerio.cyclocity.vls.core.domain.model.faqs

/**
 * Enum for the code name.
 */
enum class Code {
    PAY,
    ABO,
    RIDE,
    VLS,
    PARK
}
