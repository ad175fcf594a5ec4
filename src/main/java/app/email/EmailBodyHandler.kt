/*
 * Receives a composed mail body to send, and exposes its subscriptions through Disposable.
 */
package app.email

import mail.MailBody as MailBody2
import session.Disposable

interface EmailBodyHandler: Disposable {

    fun handleMailBody(mailBody: MailBody2)
}
