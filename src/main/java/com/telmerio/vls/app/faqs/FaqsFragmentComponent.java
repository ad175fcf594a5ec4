package com.telmerio.vls.app.faqs;

/**
 * Injection entry point HiltFaqsFragment uses, passing itself cast to FaqsFragment.
 */
public interface FaqsFragmentComponent {
  void injectFragment(FaqsFragment faqsFragment);
}
