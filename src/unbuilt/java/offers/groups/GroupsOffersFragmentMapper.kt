package offers.groups

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.offers.groups.GroupsOffersFragment

object GroupsOffersFragmentMapper {

    /**
     * Unchecked cast: throws ClassCastException for any fragment that is not a
     * GroupsOffersFragment.
     */
    fun toGroupsOffersFragment(fragment: Fragment) = fragment as GroupsOffersFragment
}
