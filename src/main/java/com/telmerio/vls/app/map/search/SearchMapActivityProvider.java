/*
 * Turns the plain Activity into a SearchMapActivity through SearchActivityCaster, and throws
 * instead of returning null if that gives nothing.
 */
package com.telmerio.vls.app.map.search;

import android.app.Activity;

import dagger.internal.Preconditions;

public abstract class SearchMapActivityProvider implements dagger.internal.Factory {
  public static SearchMapActivity provideActivity(
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(SearchActivityCaster.INSTANCE.cast(activity));
  }
}
