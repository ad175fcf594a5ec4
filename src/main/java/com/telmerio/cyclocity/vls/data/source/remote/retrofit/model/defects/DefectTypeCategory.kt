/*
 * Categories a defect type can belong to; only one is defined.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects

enum class DefectTypeCategory {
    DECLARED_CUSTOMER
}
