/*
 * Three amendment levels a CGAU version can carry.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.cgau

enum class CGAUAmendmentLevel {
    MINOR,
    SUBSTANTIAL,
    MAJOR
}
