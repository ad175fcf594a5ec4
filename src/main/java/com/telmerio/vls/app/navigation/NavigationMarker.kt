package com.telmerio.vls.app.navigation

/**
 * The use cases of the navigation screen, as NavigationModule provides them; it declares no
 * members of its own.
 */
interface NavigationMarker
