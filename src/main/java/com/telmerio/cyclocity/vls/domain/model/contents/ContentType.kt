/*
 * Enum naming the two content kinds: legal notice and privacy policy.
 */
package com.telmerio.cyclocity.vls.domain.model.contents

enum class ContentType {
    LEGAL_NOTICE, PRIVACY_POLICY
}
