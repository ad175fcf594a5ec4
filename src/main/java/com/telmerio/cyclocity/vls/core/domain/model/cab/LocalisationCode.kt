/*
 * Two-value enum, V and P; nothing here assigns meaning.
 */
package com.telmerio.cyclocity.vls.core.domain.model.cab

enum class LocalisationCode {
    V,
    P
}
