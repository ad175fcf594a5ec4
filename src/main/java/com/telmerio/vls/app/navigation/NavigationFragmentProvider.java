/*
 * Supplies the NavigationFragment by passing the given Fragment to
 * NavigationFragmentCaster.INSTANCE.asNavigationFragment, rejecting a null result.
 */
package com.telmerio.vls.app.navigation;

import androidx.fragment.app.Fragment;

public abstract class NavigationFragmentProvider implements dagger.internal.Factory {
  public static NavigationFragment provideNavigationFragment(Fragment _fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NavigationFragmentCaster.INSTANCE.asNavigationFragment(_fragment));
  }
}
