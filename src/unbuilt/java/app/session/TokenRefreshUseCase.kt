package app.session

import device.Device
import fo.m_2
import java.util.UUID
import usecase.UseCase

interface TokenRefreshUseCase : UseCase<TokenRefreshUseCase.Input, m_2<Device>> {

    /**
     * Only accountId is required; defaults mean not expired and refresh requested.
     */
    data class Input(
            val accountId: UUID,
            val isTokenExpired: Boolean = false,
            val refresh: Boolean = true
    )
}
