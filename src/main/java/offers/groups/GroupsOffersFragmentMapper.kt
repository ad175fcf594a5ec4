package offers.groups

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.offers.groups.GroupsOffersFragment
import dagger.Module
import dagger.Provides

/**
 * Lets Dagger supply GroupsOffersFragment from a bound Fragment; any other Fragment type throws
 * ClassCastException.
 */
@Module
object GroupsOffersFragmentMapper {

    @Provides
    fun toGroupsOffersFragment(fragment: Fragment) = fragment as GroupsOffersFragment
}
