/*
 * Declares a use case that takes an email and password and emits a stream of OpenID payloads.
 */
package app.login

import auth.OpenIDPayload as OpenIdPayload
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface LoginUseCase : UseCase<LoginUseCase.Input, Observable<OpenIdPayload>> {
    data class Input(val email: String, val password: String)
}
