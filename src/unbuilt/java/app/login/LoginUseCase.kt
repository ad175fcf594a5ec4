package app.login

import auth.OpenIdPayload
import fo.m_2
import usecase.UseCase

interface LoginUseCase : UseCase<LoginUseCase.Input, m_2<OpenIdPayload>> {
    /**
     * Both fields are plain non-null strings; no format check happens here.
     */
    data class Input(val email: String, val password: String)
}
