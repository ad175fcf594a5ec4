/*
 * Lists what the FAQ screen's presenter can ask of its view: show the list or loading states, and
 * open chat, mail or a dialer.
 */
package com.telmerio.vls.app.faqs

import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import session.ViewProvider

interface FaqsView : ViewProvider<FaqsPresenter> {
    fun showFaqs(faqs: List<Faq>)
    fun openChat()
    fun openMail(data: SendMailData?)
    fun dialPhone(phone: String?)
    fun dialHandicapPhone(phone: String?)

    fun showError(throwable: Throwable)
    fun hideLoading()
    fun showLoading()
}
