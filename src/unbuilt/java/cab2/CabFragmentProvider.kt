package cab2

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.cab.CABFragment

object CabFragmentProvider {
    /**
     * Any fragment that is not a CABFragment throws ClassCastException.
     */
    fun asCabFragment(fragment: Fragment): CABFragment = fragment as CABFragment
}
