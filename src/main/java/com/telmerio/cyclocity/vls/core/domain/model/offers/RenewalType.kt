/*
 * Names the two renewal modes that RenewalConfig's flags and offer lists separate.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

enum class RenewalType {
    AUTO,
    MANUAL
}
