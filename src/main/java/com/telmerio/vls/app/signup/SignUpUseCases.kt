/*
 * Exposes the two use cases sign-up needs: account lookup by email and the user query.
 */
package com.telmerio.vls.app.signup

import accounts.AccountByEmailUseCase
import userquery.UserQuery

interface SignUpUseCases {
    fun getGetUser(): AccountByEmailUseCase
    fun getCreateUser(): UserQuery
}
