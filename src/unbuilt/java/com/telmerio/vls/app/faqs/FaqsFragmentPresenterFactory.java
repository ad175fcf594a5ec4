package com.telmerio.vls.app.faqs;

/**
 * Static only. It yields the FaqsView that FaqsModule.provideView builds from the fragment.
 */
public final class FaqsFragmentPresenterFactory implements bn.c_2 {
  public static FaqsView get(FaqsModule module, FaqsFragment faqsFragment) {
    return bn.b_2.d(module.provideView(faqsFragment));
  }
}
