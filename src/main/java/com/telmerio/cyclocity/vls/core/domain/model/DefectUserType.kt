/*
 * Enumerates who reports a defect: customer or agent.
 */
package com.telmerio.cyclocity.vls.core.domain.model

enum class DefectUserType {
    CUSTOMER, AGENT
}
