/*
 * Groups the use cases the presenter needs; ChangeMailModule.UseCasesHolder fills its one member.
 */
package com.telmerio.vls.app.account.changeMail

import app.account.usecase.ChangeEmailUseCase as ChangeMailUseCase

interface ChangeMailUseCasesProvider {
    val changeMail: ChangeMailUseCase
}
