/*
 * Gets the SearchPresenter from the module's providePresenter, given the SearchPresenterImpl, and
 * throws if the module returns null.
 */
package com.telmerio.vls.app.map.search;

import dagger.internal.Preconditions;

public abstract class SearchMapPresenterProvider implements dagger.internal.Factory {
  public static SearchPresenter providePresenter(SearchMapModule instance,
      SearchPresenterImpl presenterImpl) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenterImpl));
  }
}
