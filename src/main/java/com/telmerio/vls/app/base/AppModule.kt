/*
 * Binds the account use-case interfaces to their implementations in the app-wide Hilt component
 * and bundles them into one UseCases object. The three account bindings are singletons, so every
 * UseCases built by provideUseCases shares the same editor, initializer and sync objects.
 */
package com.telmerio.vls.app.base

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent as ApplicationComponent
import account.AccountEditor
import account.AccountInitializer
import account.AccountSyncUseCase
import javax.inject.Singleton

@Module @InstallIn(ApplicationComponent::class)
class AppModule {

    @Provides
    @Singleton
    fun provideAuthenticate(impl : AccountEditor.AccountEditorImpl): AccountEditor =
            impl

    @Provides
    @Singleton
    fun provideAccountId(impl : AccountSyncUseCase.AccountSyncUseCaseImpl): AccountSyncUseCase =
            impl

    @Provides
    @Singleton
    fun provideInitBehavior(impl: AccountInitializer.AccountInitializerImpl): AccountInitializer =
            impl

    /**
     * Unscoped, so each injection gets its own DefaultStateHolder and screens do not share state
     * through this binding.
     */
    @Provides
    fun provideState(impl: DefaultStateHolder): StateHolder =
            impl

    @Provides
    fun provideUseCases(authenticate: AccountEditor, initBehavior: AccountInitializer, getAccountId: AccountSyncUseCase): UseCases =
            UseCasesImpl(authenticate, initBehavior, getAccountId)

    class UseCasesImpl constructor(
            override val authenticate: AccountEditor,
            override val initBehavior: AccountInitializer,
            override val accountId: AccountSyncUseCase
    ) : UseCases
}
