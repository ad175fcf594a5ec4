/*
 * Wires the sponsorship feature inside each fragment's component. It binds the use case
 * implementation, the presenter implementation, a SponsorshipUseCases wrapper around the use case,
 * and the fragment as the view. All of these are FragmentScoped, so one fragment shares a single
 * instance of each.
 */
package com.telmerio.vls.app.account.sponsorship

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import sponsorship.processes.CreateSponsoredProcessUseCase

@Module
@InstallIn(FragmentComponent::class)
class SponsorshipModule {

    @Provides
    @FragmentScoped
    fun bindCreateSponsorship(
        impl: CreateSponsoredProcessUseCase.CreateSponsoredProcessImpl
    ): CreateSponsoredProcessUseCase = impl


    @Provides
    @FragmentScoped
    fun bindPresenter(
        impl : SponsorshipPresenterImpl
    ) : SponsorshipPresenter = impl

    @Provides
    @FragmentScoped
    fun provideUseCases(createSponsorship: CreateSponsoredProcessUseCase): SponsorshipUseCases {
        return object : SponsorshipUseCases {

            override fun getCreateSponsorship(): CreateSponsoredProcessUseCase {
                return createSponsorship
            }
        }
    }

    /**
     * The fragment comes from SponsorshipFragmentModule, which lets the presenter reach back to
     * the fragment that injected it.
     */
    @Provides
    @FragmentScoped
    fun bindView(fragment: SponsorshipFragment): SponsorshipView = fragment
}
