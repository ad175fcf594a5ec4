/*
 * Wires the sign-up password screen: SignUpPasswordPresenterImpl as its presenter, the fragment as
 * its view, and a use-case bundle holding the account lookup, user creation, contract-name query
 * and login use case. ContractQueryImpl is bound as ContractQuery, and provideUseCases packs the
 * four dependencies into SignUpPasswordUseCasesImpl.
 */
package signup.password

import accounts.AccountByEmailUseCase
import app.account.LoginUseCaseImpl
import app.contract.ContractQuery
import app.login.LoginUseCase
import com.telmerio.vls.app.signup.step.password.sameEmailOnSeveralContracts.SignUpPasswordSameEmailOnSeveralContractsFragment
import dagger.Module
import dagger.Provides
import userquery.UserQuery

@Module
class SignUpPasswordModule {

    @Provides
    fun providePresenter(impl: SignUpPasswordPresenterImpl): SignUpPasswordPresenter = impl

    @Provides
    fun provideContractCommercialName(impl: ContractQuery.ContractQueryImpl): ContractQuery = impl

    fun provideSignIn(impl: LoginUseCaseImpl): LoginUseCase = impl

    @Provides
    fun provideUseCases(
        getUser: AccountByEmailUseCase,
        createUser: UserQuery,
        getContractCommercialName: ContractQuery,
        signIn: LoginUseCase
    ): SignUpPasswordUseCases =
        SignUpPasswordUseCasesImpl(getUser, createUser, getContractCommercialName, signIn)

    /**
     * The account lookup and user creation are exposed through getter overrides, while the
     * contract query and sign-in are constructor properties that implement the interface's vals.
     */
    private class SignUpPasswordUseCasesImpl(
        private val getUser: AccountByEmailUseCase,

        /** Define the command to perform */
        private val createUser: UserQuery,

        /** Get the contract name */
        override val contractCommercialName: ContractQuery,

        /** Define the interactor to perform sign in */
        override val signIn: LoginUseCase
    ) : SignUpPasswordUseCases {
        override fun getGetUser() = getUser
        override fun getCreateUser() = createUser
    }

    @Provides
    fun provideView(fragment: SignUpPasswordSameEmailOnSeveralContractsFragment): SignUpPasswordView = fragment

}
