/*
 * Wires the screen for Dagger: the presenter interface maps to ChangeMailPresenterImpl, the
 * activity doubles as ChangeMailView, and the injected use case is wrapped as
 * ChangeMailUseCasesProvider. Together with ActivityCaster, these supply every constructor
 * argument of the presenter except the installation and schedulers.
 */
package com.telmerio.vls.app.account.changeMail

import dagger.Module
import dagger.Provides
import app.account.usecase.ChangeEmailUseCase as ChangeMailUseCase

@Module
class ChangeMailModule {

    @Provides
    fun providePresenter(impl: ChangeMailPresenterImpl): ChangeMailPresenter = impl

    @Provides
    fun provideUseCases (
        changeMail: ChangeMailUseCase
    ): ChangeMailUseCasesProvider =
        UseCasesHolder(changeMail)

    @Provides
    fun provideView(activity: ChangeMailActivity): ChangeMailView = activity

    /**
     * A plain holder that exposes the single injected use case through the provider interface.
     */
    class UseCasesHolder(
        override val changeMail: ChangeMailUseCase
    ) : ChangeMailUseCasesProvider

}
