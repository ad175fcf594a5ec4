/*
 * Returns the FaqsDataProvider that FaqsModule builds from a FaqUseCase; checkNotNullFromProvides
 * rejects a null result.
 */
package com.telmerio.vls.app.faqs;

import app.faq.FaqUseCase;

public abstract class FaqsPresenterFactory implements dagger.internal.Factory {
  public static FaqsDataProvider get(FaqsModule module, FaqUseCase faqUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFaqsDataProvider(faqUseCase));
  }
}
