/*
 * Turns the Fragment from fragmentProvider into a SubscriptionsFragment through
 * SubscriptionsFragmentCaster.INSTANCE.
 */
package com.telmerio.vls.app.subscriptions;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionsFragmentFactory implements Factory<SubscriptionsFragment> {
  private final Provider<Fragment> fragmentProvider;

  public SubscriptionsFragmentFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SubscriptionsFragment get() {
    return provideSubscriptionsFragment(fragmentProvider.get());
  }

  public static SubscriptionsFragment provideSubscriptionsFragment(Fragment fragment) {
    // Throws if the caster returns null, so consumers never receive a null SubscriptionsFragment;
    // each get() rereads fragmentProvider before converting.
    return Preconditions.checkNotNullFromProvides(SubscriptionsFragmentCaster.INSTANCE.asSubscriptionsFragment(fragment));
  }
}
