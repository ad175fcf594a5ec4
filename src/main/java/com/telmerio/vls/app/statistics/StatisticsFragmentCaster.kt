/*
 * Dagger module that supplies the injected Fragment cast to StatisticsFragment, failing with
 * ClassCastException otherwise.
 */
package com.telmerio.vls.app.statistics

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
object StatisticsFragmentCaster {
  @Provides
  fun asStatisticsFragment(fragment: Fragment): StatisticsFragment = fragment as StatisticsFragment
}
