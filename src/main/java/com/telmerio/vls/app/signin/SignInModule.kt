/*
 * Hilt module installed in the activity component that wires up sign-in. SignInActivity serves as
 * the SignInView, the login use case and session query are wrapped into SignInDependencies, and
 * the interfaces map to LoginUseCaseImpl, MessagesBuilder and SignInPresenter2.
 */
package com.telmerio.vls.app.signin

import app.account.LoginUseCaseImpl
import messages.MessagesBuilder
import app.login.LoginUseCase
import app.session.SessionQuery
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

@Module
@InstallIn(ActivityComponent::class)
class SignInModule {
    /**
     * ActivityScoped, so every injection within one activity gets that same activity as the view.
     */
    @Provides
    @ActivityScoped
    fun provideView(activity: SignInActivity) : SignInView = activity

    @Provides
    @ActivityScoped
    fun getDependencies(
        signIn: LoginUseCase,
        registerDevice: SessionQuery
    )
    : SignInDependencies = SignInDependenciesImpl(signIn, registerDevice)

    /**
     * Not scoped here; this and the two providers below only map each interface to its injected
     * implementation.
     */
    @Provides
    fun provideSignIn(impl : LoginUseCaseImpl) : LoginUseCase = impl

    @Provides
    fun provideRegisterDevice(impl: MessagesBuilder) : SessionQuery = impl

    @Provides
    fun providePresenter(impl: SignInPresenter2) : SignInPresenter = impl

    class SignInDependenciesImpl(
        override val signIn: LoginUseCase,
        override val registerDevice: SessionQuery
    ) : SignInDependencies
}
