/*
 * Converts identity data between the auth-layer types and the remote identity models, with create
 * and update requests going out to the remote form and codes, OpenID payloads and user records
 * coming back. Each function is a stateless positional copy, so argument order carries the
 * meaning. Only the OpenID mapping does more than copy, because it also parses the ID token.
 */
package app.mapper

import auth.Code as AuthCode
import auth.CreateUser as CreateUser2
import auth.OpenIDPayload as OpenIdPayload
import auth.UpdateUser as UpdateUser2
import auth.User as UserAccount
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.Code
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.CreateUser
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.OpenIDPayload
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.UpdateUser
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.User
import jwt.JwtParser

object IdentityMapper {

    /**
     * A null account type stays null, so OfferMapper.toRemoteAccountType is only called with a
     * value.
     */
    fun toCreateUser(model: CreateUser2): CreateUser {
        return CreateUser(
                model.email,
                model.password,
                model.accountType?.let { OfferMapper.toRemoteAccountType(it) },
                model.team
        )
    }

    /**
     * Password is passed before email here, unlike toCreateUser, and the arguments are positional,
     * so swapping them would swap the values.
     */
    fun toUpdateUser(model: UpdateUser2): UpdateUser {
        return UpdateUser(
                model.password,
                model.email,
                model.team
        )
    }

    fun toCodeModel(dto: Code): AuthCode {
        return AuthCode(
                dto.code,
                dto.state
        )
    }

    /**
     * The ID token is parsed during mapping, so if its body is not Claims, reading it throws
     * ClassCastException instead of producing a payload.
     */
    fun toOpenIdPayloadModel(dto: OpenIDPayload): OpenIdPayload {
        // The raw ID token is kept as well as the subject read from it, so the payload carries
        // both.
        return OpenIdPayload(
                dto.action,
                dto.context,
                dto.idToken,
                dto.refreshToken,
                // The subject is read from the claims of the ID token
                JwtParser.parseClaims(dto.idToken).body.subject
        )
    }

    /**
     * Copies only the email, the verification flag, the failed-attempt count and the contract
     * code.
     */
    fun toUserModel(dto: User): UserAccount {
        return UserAccount(
                dto.email,
                dto.isEmailVerified,
                dto.failedAttempts,
                dto.contractCode
        )
    }
}
