/*
 * Dagger module that turns the injected Fragment into a ProfilePreferencesFragment; a Fragment of
 * any other type makes the cast throw ClassCastException.
 */
package app.profile

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
object ProfileFragmentCast {

   @Provides
   fun asProfileFragment(fragment: Fragment): ProfilePreferencesFragment {
      return fragment as ProfilePreferencesFragment
   }
}
