/*
 * Enumerates three subscription-related actions; declaration order fixes each constant's ordinal.
 */
package com.telmerio.cyclocity.vls.domain.subscribe

enum class SubscribeAction {
    SUBSCRIBE, MIGRATION, CHANGE_BADGE
}
