/*
 * Returns the FaqsView that FaqsModule.provideView builds from the fragment, failing on null via
 * checkNotNullFromProvides.
 */
package com.telmerio.vls.app.faqs;

public abstract class FaqsFragmentPresenterFactory implements dagger.internal.Factory {
  public static FaqsView get(FaqsModule module, FaqsFragment faqsFragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView(faqsFragment));
  }
}
