/*
 * Supplies the NewsFragment by handing the given Fragment to NewsModule.INSTANCE.asNewsFragment,
 * rejecting a null result.
 */
package com.telmerio.vls.app.news;

import androidx.fragment.app.Fragment;

public abstract class NewsFragmentProvider implements dagger.internal.Factory {
  public static NewsFragment provideNewsFragment(Fragment _fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NewsModule.INSTANCE.asNewsFragment(_fragment));
  }
}
