/*
 * Groups the three use cases the reset presenter needs so they arrive as one dependency.
 */
package com.telmerio.vls.app.account.reset

import contracts.ContractIdentityUseCase
import contracts.LoginUseCase
import app.usecase2.SelfCareCaseCreation

interface ResetPasswordUseCases {
    val resetPasswordUseCase: ContractIdentityUseCase
    val updateUserUseCase: LoginUseCase
    val sendSelfCareUseCase: SelfCareCaseCreation
}
