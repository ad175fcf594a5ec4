package account

import java.util.UUID
import javax.inject.Inject
import session.Installation
import usecase.UseCase

interface AccountEditor: UseCase<AccountEditor.Input, Boolean> {
    data class Input(val last: Output)
    data class Output(val email: String?, val token: String?, val accountId: UUID?) {
        /**
         * Token is not part of completeness; only email and account id must be set.
         */
        val isAuthenticated: Boolean
            get() = email != null && accountId != null
    }

    fun updateEmail(email: String)
    fun updateAccountId(accountId: UUID)
    val state: Output

    class AccountEditorImpl @Inject constructor(
        private val accountManager: Installation
    ) : AccountEditor {

        /**
         * Starts with every field null, so isAuthenticated is false until values are set.
         */
        override var state = Output(null, null, null)

        override fun updateEmail(email: String) {
            state = state.copy(email = email)
        }

        override fun updateAccountId(accountId: UUID) {
            state = state.copy(accountId = accountId)
        }

        // Reloads the state from the account manager and reports whether it differs from the last one
        override fun execute(input: Input): Boolean {
            // Replaces the whole state, so values set earlier through updateEmail or
            // updateAccountId are lost.
            state = Output(
                email = accountManager.email,
                token = accountManager.cachedToken,
                accountId = accountManager.id
            )
            // An email change alone is not reported unless it changes completeness.
            return state.isAuthenticated != input.last.isAuthenticated
                    || state.token != input.last.token
                    || state.accountId != input.last.accountId
        }
    }
}
