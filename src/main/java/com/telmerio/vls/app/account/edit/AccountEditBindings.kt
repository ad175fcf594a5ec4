/*
 * Dagger module that binds the GetAccount and PatchAccount2 use-case interfaces to their Impl
 * classes for account editing.
 */
package com.telmerio.vls.app.account.edit

import dagger.Module
import dagger.Provides
import app.accounts.GetAccount
import app.accounts.PatchAccount2 as PatchAccountUseCase

@Module
object AccountEditBindings {

    @Provides
    fun bindAccountUseCase(impl: GetAccount.Impl): GetAccount = impl

    @Provides
    fun bindPatchAccountUseCase(impl: PatchAccountUseCase.Impl): PatchAccountUseCase = impl
}
