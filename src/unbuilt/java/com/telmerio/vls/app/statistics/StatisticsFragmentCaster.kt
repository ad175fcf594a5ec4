package com.telmerio.vls.app.statistics

import androidx.fragment.app.Fragment

object StatisticsFragmentCaster {
  fun asStatisticsFragment(fragment: Fragment): StatisticsFragment = fragment as StatisticsFragment
}
