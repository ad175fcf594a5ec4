/*
 * Enumerates kinds of personal identifier; DNI is the only value.
 */
package com.telmerio.cyclocity.vls.core.domain.model

enum class PersonalIdentifierType {
        DNI
}
