// Stand-in for AndroidX navigation-ui (not served by the registry at a usable version): which destinations count as top-level.
package androidx.navigation.ui

import androidx.navigation.NavDestination

class AppBarConfiguration private constructor(val topLevelDestinations: Set<Int>) {

    fun isTopLevelDestination(destination: NavDestination): Boolean = destination.id in topLevelDestinations

    class Builder(vararg topLevelDestinationIds: Int) {
        private val topLevelDestinations: Set<Int> = topLevelDestinationIds.toSet()

        fun build(): AppBarConfiguration = AppBarConfiguration(topLevelDestinations)
    }
}
