package signup.password

import app.contract.ContractQuery
import app.login.LoginUseCase
import com.telmerio.vls.app.signup.SignUpUseCases

/**
 * Adds sign-in and contract-name lookup to the base sign-up use cases.
 */
interface SignUpPasswordUseCases : SignUpUseCases {
    /** Define the command to perform sign in from sign up */
    val signIn: LoginUseCase

    /** Get the contract name */
    val contractCommercialName: ContractQuery

}
