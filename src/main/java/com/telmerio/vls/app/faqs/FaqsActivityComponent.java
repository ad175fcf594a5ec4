package com.telmerio.vls.app.faqs;

/**
 * Declares the single injection entry that HiltFaqsActivity calls with itself cast to
 * FaqsActivity.
 */
public interface FaqsActivityComponent {
  void injectActivity(FaqsActivity faqsActivity);
}
