/*
 * Navigates only when the current destination declares the given action id, so an id it does not
 * declare is silently ignored.
 */
package app.bundle

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

fun NavController.navigateIfDestinationExists(
    @IdRes resId: Int,
    bundle: Bundle = Bundle()
){
    // With no current destination the safe call gives null and nothing happens.
    if(currentDestination?.getAction(resId) != null) navigate(resId, bundle)
}

/** The same check, called with the controller as its first argument. */
@JvmName("navigateIfDestinationExistsWith")
fun navigateIfDestinationExists(navController: NavController, @IdRes fragmentNavigationActionId: Int, args: Bundle = Bundle()) = navController.navigateIfDestinationExists(fragmentNavigationActionId, args)
