package app.mapper

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.ApiError
import com.telmerio.cyclocity.vls.core.domain.model.Error

/**
 * Maps API error payloads to domain errors.
 */
object ErrorMapper {

    /**
     * Copies code, message and default message unchanged; no fallback text is chosen here.
     */
    fun toDomainError(dto: ApiError): Error = Error(dto.code, dto.message, dto.defaultMessage)
}
