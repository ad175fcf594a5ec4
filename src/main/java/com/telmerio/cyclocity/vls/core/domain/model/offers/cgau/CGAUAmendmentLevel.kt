/*
 * Grades how far a CGAU revision reaches: minor, substantial or major.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers.cgau

enum class CGAUAmendmentLevel {
    MINOR,
    SUBSTANTIAL,
    MAJOR;
}
