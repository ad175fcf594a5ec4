/*
 * Dagger module for the unsubscribe screen. It binds the presenter implementation, uses the
 * fragment as the view, and wraps the UnsubscribeAccount use case in a private holder.
 */
package app.selfcare.unsubscribe

import app.accounts.UnsubscribeAccount
import com.telmerio.vls.app.selfcare.unsubscribe.SelfCareUnsubscribeFragment
import dagger.Module
import dagger.Provides

@Module
class UnsubscribeModule {

    @Provides
    fun bindPresenter(impl: UnsubscribePresenterImpl): UnsubscribePresenter = impl

    @Provides
    fun provideUseCases(unsubscribeAccount: UnsubscribeAccount): UnsubscribeUseCases =
        UnsubscribeUseCasesImpl(unsubscribeAccount)

    @Provides
    fun provideView(fragment: SelfCareUnsubscribeFragment): UnsubscribeView = fragment

    /**
     * Minimal holder: it only stores the injected use case to satisfy the interface.
     */
    private class UnsubscribeUseCasesImpl(
        override val unsubscribeAccount: UnsubscribeAccount
    ) : UnsubscribeUseCases
}
