package com.telmerio.vls.app.faqs;

/**
 * Static only. It yields the FaqsPresenter that FaqsModule.bindPresenter builds from
 * FaqsPresenterImpl.
 */
public final class FaqsUseCaseFactory implements bn.c_2 {
  public static FaqsPresenter get(FaqsModule module, FaqsPresenterImpl faqsPresenterImpl) {
    return bn.b_2.d(module.bindPresenter(faqsPresenterImpl));
  }
}
