// Stand-in for AndroidX navigation-ui (not served by the registry at a usable version): ties the action bar and Up to a NavController.
package androidx.navigation.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

object NavigationUI {

    @JvmStatic
    fun navigateUp(navController: NavController, configuration: AppBarConfiguration): Boolean = navController.navigateUp()

    /** The action bar shows each destination's label and an Up arrow away from top-level destinations. */
    @JvmStatic
    fun setupActionBarWithNavController(
        activity: AppCompatActivity,
        navController: NavController,
        configuration: AppBarConfiguration
    ) {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val actionBar = activity.supportActionBar ?: return@addOnDestinationChangedListener
            destination.label?.let { actionBar.title = it }
            actionBar.setDisplayHomeAsUpEnabled(!configuration.isTopLevelDestination(destination))
        }
    }
}
