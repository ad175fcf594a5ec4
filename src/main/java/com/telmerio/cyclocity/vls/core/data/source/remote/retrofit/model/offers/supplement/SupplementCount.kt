/*
 * Three rules for how many of a supplement's items are taken.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement

enum class SupplementCount {
    MANDATORY,
    ONE,
    MANY
}
