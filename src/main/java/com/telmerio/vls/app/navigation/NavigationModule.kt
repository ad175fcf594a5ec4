/*
 * Dagger bindings for the navigation screen. The NavigationFragment serves as the NavigationView
 * and NavigationPresenterImpl as the NavigationPresenter. The NavigationMarker the presenter
 * receives is built around GetAccount.
 */
package com.telmerio.vls.app.navigation

import app.accounts.GetAccount
import dagger.Module
import dagger.Provides

@Module
class NavigationModule {

    @Provides
    fun bindView(activity: NavigationFragment): NavigationView {
        return activity
    }

    @Provides
    fun bindPresenter(impl: NavigationPresenterImpl): NavigationPresenter {
        return impl
    }

    /**
     * Keeps the GetAccount it is given but declares no members of its own beyond satisfying
     * NavigationMarker.
     */
    class NavigationUseCasesImpl(
        private val account: GetAccount,
    ) : NavigationMarker

    @Provides
    fun provideUseCases(getAccount: GetAccount): NavigationMarker = NavigationUseCasesImpl(getAccount)
}
