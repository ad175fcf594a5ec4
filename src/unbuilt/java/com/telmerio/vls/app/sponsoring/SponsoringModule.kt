package com.telmerio.vls.app.sponsoring

import sponsoring.SponsoringUseCase
import sponsoring.usecase.SponsoringDocumentsLoader

class SponsoringModule {

    /**
     * The fragment itself acts as the view.
     */
    fun provideView(fragment: SponsoringFragment): SponsoringView = fragment

    fun providePresenter(impl: SponsoringPresenterImpl): SponsoringPresenter = impl

    fun provideLoadSponsoring(impl: SponsoringDocumentsLoader): SponsoringUseCase = impl

    fun provideUseCases(loadSponsoring: SponsoringUseCase): SponsoringUseCases =
        SponsoringUseCasesImpl(loadSponsoring)

    /**
     * Only holds the use case it is given. Each provideUseCases call builds a new instance.
     */
    class SponsoringUseCasesImpl(override val loadSponsoring: SponsoringUseCase) :
        SponsoringUseCases
}
