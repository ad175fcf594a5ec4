/*
 * Lets Dagger supply the bound Fragment as a NavigationFragment through a cast, which throws for
 * any other fragment type.
 */
package com.telmerio.vls.app.navigation

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
object NavigationFragmentCaster {

    @Provides
    fun asNavigationFragment(fragment: Fragment): NavigationFragment {
        return fragment as NavigationFragment
    }
}
