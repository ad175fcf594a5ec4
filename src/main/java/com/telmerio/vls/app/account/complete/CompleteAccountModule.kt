/*
 * Assembles the screen's presenter and view graph. The three use cases are bundled into one
 * CompleteAccountUseCases holder, the presenter interface is bound to
 * CompleteAccountPresenterImpl, and the view is the activity itself. The module needs a
 * CompleteAccountActivity binding, such as the one in CompleteAccountActivityCaster, plus the
 * use-case bindings.
 */
package com.telmerio.vls.app.account.complete

import app.accounts.GetCurrentAccount
import app.accounts2.AccountUseCase
import app.accounts2.PersonalIdentifierCheck
import dagger.Module
import dagger.Provides

@Module
class CompleteAccountModule {

    @Provides
    fun provideUseCases(
            loadAccount: GetCurrentAccount,
            completeAccount: AccountUseCase,
            validatePersonalIdentifierUseCase: PersonalIdentifierCheck
    ): CompleteAccountUseCases {
        return CompleteAccountUseCasesImpl(loadAccount, completeAccount, validatePersonalIdentifierUseCase)
    }

    @Provides
    fun bindPresenter(impl: CompleteAccountPresenterImpl): CompleteAccountPresenter {
        return impl
    }

    @Provides
    fun provideView(activity: CompleteAccountActivity): CompleteAccountView {
        // The activity itself is the view, so the presenter's view calls go straight to it.
        return activity
    }

    /**
     * A plain holder that only passes the injected use cases through to the interface's
     * properties.
     */
    class CompleteAccountUseCasesImpl(
            override val loadAccount: GetCurrentAccount,
            override val completeAccount: AccountUseCase,
            override val validatePersonalIdentifierUseCase: PersonalIdentifierCheck
    ) : CompleteAccountUseCases

}
