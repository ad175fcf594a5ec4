/*
 * Obtains the FaqUseCase from FaqsModule.bindLoadFaqsData given a GetFaqs, throwing if the module
 * returns null.
 */
package com.telmerio.vls.app.faqs;

import app.faq.FaqUseCase;
import faqs.GetFaqs;

public abstract class FaqsRepositoryFactory implements dagger.internal.Factory {
  public static FaqUseCase get(FaqsModule module, GetFaqs getFaqs) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindLoadFaqsData(getFaqs));
  }
}
