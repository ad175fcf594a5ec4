package com.telmerio.vls.app.faqs;

import app.faq.FaqUseCase;
import faqs.GetFaqs;

/**
 * Static only. It yields the FaqUseCase that FaqsModule.bindLoadFaqsData builds from GetFaqs.
 */
public final class FaqsRepositoryFactory implements bn.c_2 {
  public static FaqUseCase get(FaqsModule module, GetFaqs getFaqs) {
    return bn.b_2.d(module.bindLoadFaqsData(getFaqs));
  }
}
