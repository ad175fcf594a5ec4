package com.telmerio.vls.app.navigation

import app.accounts.GetAccount

class NavigationModule {

    /**
     * The fragment itself serves as the view, so view and fragment are the same object.
     */
    fun bindView(activity: NavigationFragment): NavigationView {
        return activity
    }

    fun bindPresenter(impl: NavigationPresenterImpl): NavigationPresenter {
        return impl
    }

    /**
     * Keeps the account use case privately and adds no members of its own.
     */
    class NavigationUseCasesImpl(
        private val account: GetAccount,
    ) : NavigationMarker

    fun provideUseCases(getAccount: GetAccount): NavigationMarker = NavigationUseCasesImpl(getAccount)
}
