package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Finds the navigation controller that hosts a fragment.
 */
object FragmentNavigationProvider {
    fun navControllerOf(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
