/*
 * Dagger bindings for the sponsoring screen: the fragment serves as view, SponsoringPresenterImpl
 * as presenter, SponsoringDocumentsLoader as the use case.
 */
package com.telmerio.vls.app.sponsoring

import sponsoring.SponsoringUseCase
import sponsoring.usecase.SponsoringDocumentsLoader
import dagger.Module
import dagger.Provides

@Module
class SponsoringModule {

    @Provides
    fun provideView(fragment: SponsoringFragment): SponsoringView = fragment

    @Provides
    fun providePresenter(impl: SponsoringPresenterImpl): SponsoringPresenter = impl

    @Provides
    fun provideLoadSponsoring(impl: SponsoringDocumentsLoader): SponsoringUseCase = impl

    @Provides
    fun provideUseCases(loadSponsoring: SponsoringUseCase): SponsoringUseCases =
        SponsoringUseCasesImpl(loadSponsoring)

    /**
     * Holder that hands the single loader to the presenter through SponsoringUseCases.
     */
    class SponsoringUseCasesImpl(override val loadSponsoring: SponsoringUseCase) :
        SponsoringUseCases
}
