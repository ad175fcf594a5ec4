/*
 * Supplies a Fragment from the graph as PaymentsFragment. The cast throws for any other type.
 */
package com.telmerio.vls.app.payments

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
object PaymentsFragmentCaster {
    @Provides
    fun asPaymentsFragment(fragment: Fragment): PaymentsFragment = fragment as PaymentsFragment
}
