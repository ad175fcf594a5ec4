package signup.password

import session.Disposable

interface SignUpPasswordPresenter : Disposable {

    /** Creates the account, then signs the user in. */
    fun signUp(email: String, password: String, contract: String?)

    /**
     * Resolves the commercial name of the given contract for display.
     */
    fun loadContractName(contract: String)
}
