/*
 * Gets the SearchMapView by passing the activity to the module's provideView, and throws if that
 * returns null.
 */
package com.telmerio.vls.app.map.search;

import dagger.internal.Preconditions;

public abstract class SearchMapViewProvider implements dagger.internal.Factory {
  public static SearchMapView provideView(SearchMapModule instance,
      SearchMapActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
