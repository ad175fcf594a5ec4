/*
 * Turns a token response into AuthCredentials whose expiry is an absolute time derived from the
 * relative expiresIn.
 */
package app.mapper

import synetor.AuthCredentials
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.synetor.auth.SynetorAuthResponse
import java.util.Calendar

object SynetorAuthMapper {

    fun toAuthSession(
        dto: SynetorAuthResponse,
        calendar: Calendar = Calendar.getInstance()
    ): AuthCredentials {
        // This mutates the passed calendar. For example, the current time plus an expiresIn of
        // 3600 seconds gives an expiry one hour ahead.
        calendar.add(Calendar.SECOND, dto.expiresIn)
        return AuthCredentials(
            dto.accessToken,
            calendar.time,
            dto.tokenType
        )
    }
}
