package com.telmerio.vls.app.faqs;

import app.faq.FaqUseCase;

/**
 * Static only. It yields the FaqsDataProvider built from a FaqUseCase by FaqsModule.
 */
public final class FaqsPresenterFactory implements bn.c_2 {
  public static FaqsDataProvider get(FaqsModule module, FaqUseCase faqUseCase) {
    return bn.b_2.d(module.provideFaqsDataProvider(faqUseCase));
  }
}
