/*
 * Logs a user in with email and password, picking the v2 or older login call from a feature flag,
 * then saves the returned OpenID payload. It then resolves and stores the account UUID, fetches
 * the account, records the email and registers the device. Each of these steps re-emits the
 * original payload. A failure up to the error hook removes the saved account for that email.
 * Errors raised later, in updateEmail or device registration, do not reach that hook.
 */
package app.account

import account.AccountEditor
import app.api.AccountApi
import app.api.UserApi
import app.config.AppSettings
import app.login.LoginUseCase
import app.session.SessionQuery
import auth.OpenIDPayload as OpenIdPayload
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import session.Installation

/**
 * Implementation of [LoginUseCase]
 *
 * @property identitiesRepository [UserApi]
 * @property accountsRepository [AccountApi]
 * @property accountManager [Installation]
 * @property authenticateUseCase [AccountEditor]
 * @property registerDeviceUseCase [SessionQuery]
 * @property behavior [AppSettings]
 */
class LoginUseCaseImpl @Inject constructor(
    private val identitiesRepository: UserApi,
    private val accountsRepository: AccountApi,
    private val accountManager: Installation,
    private val authenticateUseCase: AccountEditor,
    private val registerDeviceUseCase: SessionQuery,
    private val behavior: AppSettings
) : LoginUseCase {

    override fun execute(input: LoginUseCase.Input): Observable<OpenIdPayload> {
        return (
            if (behavior.contract.features().isLoginV2Enabled()) {
                identitiesRepository.loginUserV2(input.email, input.password)
            } else {
                identitiesRepository.loginUser(input.email, input.password)
            }
            ).doOnNext {
                // The payload is saved before the UUID lookup, so a failed lookup leaves an entry
                // that the error hook below then removes.
                accountManager.saveAccount(it)
            }.flatMap { openId ->
                accountsRepository.getAccountUUID(input.email).flatMap {
                    // The UUID is stored in both places before the account fetch, so these side
                    // effects stay even if getAccount fails.
                    accountManager.setId(it)
                    authenticateUseCase.updateAccountId(it)
                    // The fetched account is discarded by the following map, which passes the
                    // login payload on instead.
                    accountsRepository.getAccount(it)
                }.map { openId }
            }.doOnError {
                // Runs when the login chain fails
                accountManager.removeAccount(input.email)
            }.doOnNext {
                // Runs only after the account steps succeed, so a failed login never records the
                // email.
                authenticateUseCase.updateEmail(input.email)
            }.flatMap { openId ->
                registerDeviceUseCase.registerDevice().map { openId }
            }
    }
}
