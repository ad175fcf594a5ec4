package shop.subscribe.step

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.shops.ShopsStepFragment

object ShopsStepFragmentCaster {
    /**
     * This is an unchecked cast: it throws ClassCastException for any other fragment type.
     */
    fun toShopsStepFragment(fragment: Fragment) = fragment as ShopsStepFragment
}
