/*
 * Topic codes that FAQ entries and FAQ filters refer to.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs

enum class Code {
    PAY,
    ABO,
    RIDE,
    VLS,
    PARKING
}
