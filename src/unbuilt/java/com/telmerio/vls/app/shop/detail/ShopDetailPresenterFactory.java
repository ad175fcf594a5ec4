/*
 * Asks ShopComponent for the ShopPresenter of an activity, and throws if the component returns
 * null.
 */
package com.telmerio.vls.app.shop.detail;

public abstract class ShopDetailPresenterFactory implements dagger.internal.Factory {
  public static ShopPresenter provideShopPresenter(ShopComponent component, ShopActivity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideShopPresenter(activity));
  }
}
