/*
 * Exposes the FAQ loading use case as one read-only property.
 */
package com.telmerio.vls.app.faqs

import app.faq.FaqUseCase

interface FaqsDataProvider {
    val loadFaqsData: FaqUseCase
}
