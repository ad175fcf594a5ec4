/*
 * Translates sponsoring records from the remote model to the domain model, with their platform and
 * type converted separately, and converts the type back from domain to remote. Every enum
 * conversion is an exhaustive when with no fallback, so a new constant on either side must be
 * mapped here before the code compiles.
 */
package app.mapper3

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.sponsoring.Sponsoring

object SponsoringMapper {
    /**
     * All fields are copied as they are, except platform and type, which go through the converters
     * below.
     */
    fun toDomainSponsoring(remote: Sponsoring) =
        com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring(
            id = remote.id,
            contractCode = remote.contractCode,
            platform = toDomainPlatform(remote.platform),
            type = toDomainType(remote.type),
            documentId = remote.documentId,
            active = remote.active,
            createdAt = remote.createdAt,
            updatedAt = remote.updatedAt
        )

    fun toDomainPlatform(remote: Sponsoring.Platform) =
        when (remote) {
            Sponsoring.Platform.MOBILE -> com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring.Platform.MOBILE
            Sponsoring.Platform.TERMINAL -> com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring.Platform.TERMINAL
            Sponsoring.Platform.WEB -> com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring.Platform.WEB
        }

    fun toDomainType(remote: Sponsoring.Type) =
        when (remote) {
            Sponsoring.Type.WELCOME_IMAGE -> com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring.Type.WELCOME_IMAGE
        }

    fun toRemoteType(model: com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring.Type) =
        when (model) {
            com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring.Type.WELCOME_IMAGE ->
                Sponsoring.Type.WELCOME_IMAGE
        }
}
