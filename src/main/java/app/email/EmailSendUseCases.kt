/*
 * Pairs the account query with the mail send use case for the presenter.
 */
package app.email

import accountmail.AccountQuery
import accountmail.MailSendUseCase

interface EmailSendUseCases {

    fun loadDataUseCase(): AccountQuery

    fun sendEmailUseCase(): MailSendUseCase
}
