package com.telmerio.vls.app.faqs;

import androidx.fragment.app.Fragment;

/**
 * Returns the given Fragment as a FaqsFragment via FaqsFragmentCaster.INSTANCE. Holds no state.
 */
public final class FaqsFragmentProvider implements bn.c_2 {
  public static FaqsFragment get(Fragment arg) {
    return bn.b_2.d(FaqsFragmentCaster.INSTANCE.asFaqsFragment(arg));
  }
}
