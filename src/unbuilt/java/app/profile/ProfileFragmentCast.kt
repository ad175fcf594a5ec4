package app.profile

import androidx.fragment.app.Fragment

object ProfileFragmentCast {

   fun asProfileFragment(fragment: Fragment): ProfilePreferencesFragment {
      // Throws ClassCastException when the fragment is another type.
      return fragment as ProfilePreferencesFragment
   }
}
