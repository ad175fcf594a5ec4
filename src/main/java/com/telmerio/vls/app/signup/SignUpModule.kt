/*
 * Hilt module in the activity component. It binds the sign-up activity as the view, binds the
 * concrete use cases to their interfaces and combines them into SignUpUseCasesImpl. It also
 * supplies the ViewModel, so injected code and the activity hold the same state.
 */
package com.telmerio.vls.app.signup

import accounts.AccountByEmailUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import userquery.UserQuery

/**
 * A [Module] which provides the view and all dependencies for [SignUpView]
 */
@Module
@InstallIn(ActivityComponent::class)
class SignUpModule {

    @Provides
    fun bindView(activity: SignUpActivity): SignUpView = activity

    @Provides
    fun bindGetUser(impl: AccountByEmailUseCase.AccountByEmailUseCaseImpl): AccountByEmailUseCase = impl

    @Provides
    fun bindCreateUser(impl: UserQuery.UserQueryHandler): UserQuery = impl

    @Provides
    fun provideUseCases(
        getUser: AccountByEmailUseCase,
        createUser: UserQuery
    ): SignUpUseCases = SignUpUseCasesImpl(getUser, createUser)

    @Provides
    fun provideViewModel(activity: SignUpActivity): SignUpViewModel =
        ViewModelProvider(activity).get(SignUpViewModel::class.java)

    class SignUpViewModel : ViewModel() {
        // Holds sign-up state that survives configuration changes, because the ViewModel outlives
        // a recreated activity.
        val email = MutableLiveData<String>()
        val targetActivity = MutableLiveData<Class<*>>()
        val message = MutableLiveData<String>()
    }

    /**
     * Plain holder that returns the injected instances unchanged.
     */
    class SignUpUseCasesImpl(
        private val getUser: AccountByEmailUseCase,
        private val createUser: UserQuery
    ) : SignUpUseCases {

        override fun getGetUser(): AccountByEmailUseCase {
            return getUser
        }

        override fun getCreateUser(): UserQuery {
            return createUser
        }
    }
}
