/*
 * Sealed throwable hierarchy for rewards failures, with two cases and no data: insufficient, or
 * not configured.
 */
package com.telmerio.cyclocity.vls.domain.rewards

sealed class RewardsException : Throwable() {
    class Insufficient() : RewardsException()
    class NotConfigured() : RewardsException()
}
