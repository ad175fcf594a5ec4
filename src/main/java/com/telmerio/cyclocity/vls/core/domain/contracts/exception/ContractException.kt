/*
 * Sealed contract failure; its one shown case, NotInitialized, carries no cause.
 */
package com.telmerio.cyclocity.vls.core.domain.contracts.exception

sealed class ContractException: Throwable {

    constructor(cause: Throwable? = null) : super(cause)

    class NotInitialized : ContractException()

}
