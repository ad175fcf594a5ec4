/*
 * Receives the four contact-button taps from the FAQ screen and can be disposed.
 */
package com.telmerio.vls.app.faqs

import session.Disposable

interface FaqsPresenter : Disposable {
    fun onMailRequested()
    fun onCallRequested()
    fun onChatRequested()
    fun onHandicapCallRequested()
}
