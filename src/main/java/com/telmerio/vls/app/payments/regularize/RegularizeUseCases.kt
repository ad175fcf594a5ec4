package com.telmerio.vls.app.payments.regularize

import app.accounts.GetAccount
import app.payment.process.ProcessUseCase
import app.usecase2.SelfCareCaseCreation

/**
 * The use cases the regularize presenter runs: the account lookup, the regularization process and
 * the settlement self-care case.
 */
interface RegularizeUseCases {

    val accountUseCase: GetAccount

    val regularizeTransactionUseCase: ProcessUseCase

    val sendSelfCareUseCase: SelfCareCaseCreation
}
