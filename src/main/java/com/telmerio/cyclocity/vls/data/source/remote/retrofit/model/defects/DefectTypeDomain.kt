/*
 * Domains a defect type can concern; only BIKE is defined.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects

enum class DefectTypeDomain {
    BIKE
}
