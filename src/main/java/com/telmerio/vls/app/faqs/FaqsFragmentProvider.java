/*
 * Turns a plain androidx Fragment into a FaqsFragment through FaqsFragmentCaster.INSTANCE,
 * rejecting a null result with checkNotNullFromProvides.
 */
package com.telmerio.vls.app.faqs;

import androidx.fragment.app.Fragment;

public abstract class FaqsFragmentProvider implements dagger.internal.Factory {
  public static FaqsFragment get(Fragment arg) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FaqsFragmentCaster.INSTANCE.asFaqsFragment(arg));
  }
}
