/*
 * Supplies the redirection graph: the presenter and view interfaces are bound to
 * RedirectionPresenterImpl and the activity, and the injected AccountEditor and SessionQuery are
 * wrapped in an anonymous RedirectionUseCases.
 */
package com.telmerio.vls.app.redirect

import account.AccountEditor
import dagger.Module
import dagger.Provides
import device.Device
import app.session.SessionQuery

@Module
class RedirectionModule {

    @Provides
    fun provideUseCases(
        authenticate: AccountEditor,
        registerDevice: SessionQuery
    ): RedirectionUseCases = object : RedirectionUseCases {

        override val authenticate: AccountEditor = authenticate

        override val registerDevice: SessionQuery = registerDevice

    }

    @Provides
    fun providePresenter(impl: RedirectionPresenterImpl): RedirectionPresenter = impl

    @Provides
    fun provideView(activity: RedirectionActivity): RedirectionView = activity

}
