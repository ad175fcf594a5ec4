/*
 * Hosts the self-care screens in a navigation host and ties the action bar's Up button to its
 * NavController. onCreate inflates the binding, wires navigation and then sets the content view.
 * handleBackNavigation either closes the activity or steps back one destination.
 */
package com.telmerio.vls.app.selfcare.list

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.telmerio.vls.databinding.ActivitySelfCareListBinding
import com.telmerio.vls.ljubljana.R

class SelfCareListActivity : BaseSelfCareActivity() {

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private var navigationEnabled: Boolean = true

    /**
     * Returns a field that starts true and is never changed in this class.
     */
    override fun isNavigationEnabled(): Boolean = navigationEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivitySelfCareListBinding.inflate(layoutInflater)

        setupNavigation(binding)

        setContentView(binding.root)
    }

    override fun onInitialize(bundle: Bundle?) {
    }

    private fun setupNavigation(binding: ActivitySelfCareListBinding) {
        initBaseLayout(binding, true)

        val host = supportFragmentManager.findFragmentById(R.id.self_care_nav_host_fragment) as NavHostFragment
        navController = host.navController

        appBarConfiguration = AppBarConfiguration.Builder().build()

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The navigation graph handles Up first; the activity's default runs only if the graph
        // cannot go up.
        val isUpHandled = NavigationUI.navigateUp(navController, appBarConfiguration)
        return isUpHandled || super.onSupportNavigateUp()
    }

    fun handleBackNavigation() {
        // Because && binds before ||, a LOAD_ACTION extra finishes the activity from any
        // destination, even when dest is null.
        val dest = navController.currentDestination
        // Leave on the start destination, or when opened directly for a given action
        if (dest != null && navController.graph.startDestinationId == dest.id || intent?.extras?.containsKey("LOAD_ACTION") == true) {
            finish()
        } else {

            navController.navigateUp()
        }
    }
}
