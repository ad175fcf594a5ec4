/*
 * Builds the app's AuthToken from remote token payloads, copying both token strings unchanged.
 */
package app.mapper

import auth.AuthToken
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth.AccessToken
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.auth.RefreshToken

object AuthMapper {

    fun toAuthModel(dto: RefreshToken): AuthToken =
        AuthToken(refreshToken = dto.refreshToken, accessToken = dto.accessToken)

    /**
     * The access payload carries no refresh token, so the caller supplies the one it already
     * holds.
     */
    fun toAuthModelFromParts(refreshToken: String, dto: AccessToken): AuthToken =
        AuthToken(refreshToken = refreshToken, accessToken = dto.accessToken)
}
