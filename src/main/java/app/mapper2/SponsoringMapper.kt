/*
 * Translates sponsoring records between the storage entity and the domain model, in both
 * directions. The two top-level conversions copy the plain fields unchanged. They send platform
 * and type through small when-based helpers, each of which maps a constant to its same-named
 * counterpart. The helpers are stateless and independent, so their call order does not matter.
 */
package app.mapper2

import com.telmerio.cyclocity.vls.data.source.local.room.entity.Sponsoring as SponsoringEntity
import com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring

/**
 * Sponsoring mapper: translate DATA to DOMAIN and vice-versa
 *
 */
object SponsoringMapper {

    // TOENTITY ---------------------------------------------------------------------------------

    /**
     * From model to entity
     * @param model the model
     * @return the entity
     */
    fun sponsoringToEntity(model: Sponsoring): SponsoringEntity {
        // Every field is copied straight across except platform and type, whose enum types differ
        // between the two layers.
        return SponsoringEntity(
            id = model.id,
            contract = model.contract,
            platform = platformToEntity(model.platform),
            type = typeToEntity(model.type),
            documentId = model.documentId,
            active = model.active,
            createdAt = model.createdAt,
            updatedAt = model.updatedAt
        )
    }

    fun platformToEntity(model: Sponsoring.Platform): SponsoringEntity.Platform {
        // Exhaustive with no else branch, so a constant added to the domain Platform enum stops
        // this from compiling until it is mapped.
        return when (model) {
            Sponsoring.Platform.MOBILE -> SponsoringEntity.Platform.MOBILE
            Sponsoring.Platform.TERMINAL -> SponsoringEntity.Platform.TERMINAL
            Sponsoring.Platform.WEB -> SponsoringEntity.Platform.WEB
        }
    }

    fun typeToEntity(model: Sponsoring.Type): SponsoringEntity.Type {
        // Type has a single constant for now. The when must still list each one, so a new type
        // needs a branch here and in typeFromEntity.
        return when (model) {
            Sponsoring.Type.WELCOME_IMAGE -> SponsoringEntity.Type.WELCOME_IMAGE
        }
    }

    // FROMENTITY -------------------------------------------------------------------------------

    /**
     * From entity to model
     * @param entity the entity
     * @return the model
     */
    fun sponsoringFromEntity(entity: SponsoringEntity): Sponsoring {
        // Exact inverse of sponsoringToEntity. The two must list the same fields for a round trip
        // to keep every value.
        return Sponsoring(
            id = entity.id,
            contract = entity.contract,
            platform = platformFromEntity(entity.platform),
            type = typeFromEntity(entity.type),
            documentId = entity.documentId,
            active = entity.active,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt
        )
    }

    fun platformFromEntity(entity: SponsoringEntity.Platform): Sponsoring.Platform {
        // Mirror of platformToEntity. A new entity Platform constant needs a branch here as well.
        return when (entity) {
            SponsoringEntity.Platform.MOBILE -> Sponsoring.Platform.MOBILE
            SponsoringEntity.Platform.TERMINAL -> Sponsoring.Platform.TERMINAL
            SponsoringEntity.Platform.WEB -> Sponsoring.Platform.WEB
        }
    }

    fun typeFromEntity(entity: SponsoringEntity.Type): Sponsoring.Type {
        return when (entity) {
            SponsoringEntity.Type.WELCOME_IMAGE -> Sponsoring.Type.WELCOME_IMAGE
        }
    }
}
