/*
 * Use case that emits Device values when refreshing an account's token.
 */
package app.session

import device.Device
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface TokenRefreshUseCase : UseCase<TokenRefreshUseCase.Input, Observable<Device>> {

    /**
     * Only accountId is required. By default the token is treated as not expired and refresh is
     * on.
     */
    data class Input(
            val accountId: UUID,
            val isTokenExpired: Boolean = false,
            val refresh: Boolean = true
    )
}
