/*
 * Lets Hilt inject SponsorshipFragment itself by casting the component's Fragment; the cast throws
 * ClassCastException unless that fragment is a SponsorshipFragment.
 */
package com.telmerio.vls.app.account.sponsorship

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
object SponsorshipFragmentModule {

    @Provides
    fun provideSponsorshipFragment(fragment: Fragment): SponsorshipFragment {
        return fragment as SponsorshipFragment
    }
}
