/*
 * Wires the email-send screen for Dagger: the mail data is read from the activity's launching
 * intent, the account query and mail send use cases are bound to their implementations and bundled
 * into EmailSendUseCases, the presenter is exposed as the EmailBodyHandler and the fragment as the
 * EmailSendView.
 */
package app.email

import accountmail.AccountQuery
import accountmail.MailSendUseCase
import app.account3.AccountUseCase
import app.account3.EmailSendUseCase
import app.bundle.mailData
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import com.telmerio.vls.app.reclamation.EmailSendActivity
import com.telmerio.vls.app.reclamation.EmailSendFragment
import dagger.Module
import dagger.Provides

@Module
class EmailSendModule {

    @Provides
    fun provideSendMailData(activity: EmailSendActivity): SendMailData {
        // The screen's SendMailData depends entirely on the intent that started the activity.
        return activity.intent.mailData
    }

    @Provides
    fun provideLoadData(impl: AccountUseCase): AccountQuery {
        return impl
    }

    @Provides
    fun provideSendEmail(impl: EmailSendUseCase): MailSendUseCase {
        return impl
    }

    @Provides
    fun provideUseCases(
        loadData: AccountQuery,
        sendEmail: MailSendUseCase,
    ): EmailSendUseCases {
        // The provider is unscoped, so each injection of EmailSendUseCases builds a fresh wrapper.
        return EmailSendUseCasesImpl(loadData, sendEmail)
    }

    @Provides
    fun provideBodyHandler(impl: EmailSendPresenter): EmailBodyHandler {
        return impl
    }

    @Provides
    fun provideEmailSendView(fragment: EmailSendFragment): EmailSendView {
        return fragment
    }

    /**
     * Holds the two use cases and hands them back unchanged.
     */
    class EmailSendUseCasesImpl(
        private val loadData: AccountQuery,
        private val sendEmail: MailSendUseCase,
    ) : EmailSendUseCases {

        override fun loadDataUseCase(): AccountQuery {
            return loadData
        }

        override fun sendEmailUseCase(): MailSendUseCase {
            return sendEmail
        }
    }

}
