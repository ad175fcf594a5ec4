/*
 * Exposes FaqsPresenterImpl as a FaqsPresenter through FaqsModule.bindPresenter, with a null
 * result rejected.
 */
package com.telmerio.vls.app.faqs;

public abstract class FaqsUseCaseFactory implements dagger.internal.Factory {
  public static FaqsPresenter get(FaqsModule module, FaqsPresenterImpl faqsPresenterImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindPresenter(faqsPresenterImpl));
  }
}
