/*
 * Converts remote shop DTOs into domain shops, one per input and in input order. Each shop field
 * goes through a private helper, and a missing nested part yields null or an empty list. The DTO
 * address feeds both the domain address and the location. Business hours become one entry per day
 * of the week, and a day with no hours in the input still appears with null ranges.
 */
package app.mapper3

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.BusinessHour
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.ShopService
import com.telmerio.cyclocity.vls.domain.model.shops.Content
import org.threeten.bp.DayOfWeek

object ShopMapper {
    /**
     * Output has the same size and order as the input, so an empty list maps to an empty list.
     */
    fun mapShops(dto: List<com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.Shop>) =
        dto.map { mapShop(it) }

    // Private ------------------------------------------------------------------------------------

    private fun mapShop(shop: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.Shop) =
        com.telmerio.cyclocity.vls.domain.model.shops.Shop(
            id = shop.id,
            contractCode = shop.contractName,
            name = shop.name,
            createdAt = shop.createdAt,
            updatedAt = shop.updatedAt,
            address = shop.address?.let { mapAddress(it) },
            businessHours = shop.businessHours?.let { mapBusinessHours(it) } ?: emptyList(),
            services = shop.services?.let { mapServices(it) } ?: emptyList(),
            status = shop.status?.let { mapStatus(it) },
            contents = shop.content?.let { mapContents(it) } ?: emptyList(),
            location = shop.address?.let { mapLocation(it) }
        )

    /**
     * Plain field copy with zipCode renamed to zip; latitude and longitude are read separately by
     * mapLocation.
     */
    private fun mapAddress(address: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.Address) =
        com.telmerio.cyclocity.vls.domain.model.shops.Address(
            street = address.street,
            complement = address.complement,
            zip = address.zipCode,
            city = address.city,
            country = address.country
        )

    // Every day of the week gets an entry; each day keeps its first two time ranges ordered by start time
    private fun mapBusinessHours(list: List<BusinessHour>) =
        DayOfWeek.values().associateWith { listOf<BusinessHour>() }
            .plus(list.groupBy { it.dayOfWeek })
            .mapValues { (_, businessHours) ->
                businessHours.map { it.startTime to it.endTime }.sortedBy { it.first }
            }
            .map { (dayOfWeek, businessHours) ->
                com.telmerio.cyclocity.vls.domain.model.shops.BusinessHour(
                    dayOfWeek,
                    businessHours.firstOrNull(),
                    if (businessHours.size > 1) businessHours[1] else null
                )
            }

    /**
     * Keeps every content item and its order; each item's comment becomes the domain text.
     */
    private fun mapContents(list: List<com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.Content>) =
        list.map { mapContent(it) }

    private fun mapContent(content: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.Content) =
        Content(
            content = content.comment,
            language = content.language
        )

    /**
     * Both coordinates must be present; the third Location argument is always null here.
     */
    private fun mapLocation(address: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.Address) =
        if (address.latitude != null && address.longitude != null) {
            // For example, latitude 48.85 and longitude 2.35 give Location(48.85, 2.35, null).
            Location(
                address.latitude.toDouble(),
                address.longitude.toDouble(),
                null
            )
        } else {
            // One missing coordinate drops the location even when the rest of the address exists.
            null
        }

    /**
     * Deactivated services are removed first, then unknown names; for example, activated
     * batteries, deactivated crc and activated "shop.other" give [BATTERIES].
     */
    private fun mapServices(list: List<ShopService>) =
        list.filter { it.activated }
            .mapNotNull { mapService(it) }

    /**
     * Exact string match on the service name; any other name maps to null and is dropped by
     * mapServices.
     */
    private fun mapService(service: ShopService) =
        when (service.service.name) {
            "shop.batteries" -> com.telmerio.cyclocity.vls.domain.model.shops.Service.BATTERIES
            "shop.crc" -> com.telmerio.cyclocity.vls.domain.model.shops.Service.CRC
            "shop.vld" -> com.telmerio.cyclocity.vls.domain.model.shops.Service.VLD
            else -> null
        }

    /**
     * One-to-one status mapping; as an exhaustive when over the enum, a new DTO status must be
     * added here before this compiles.
     */
    private fun mapStatus(status: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.Shop.ShopStatus) =
        when (status) {
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.Shop.ShopStatus.CLOSED ->
                com.telmerio.cyclocity.vls.domain.model.shops.Shop.Status.CLOSED

            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.Shop.ShopStatus.OPEN ->
                com.telmerio.cyclocity.vls.domain.model.shops.Shop.Status.OPEN

            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.Shop.ShopStatus.TEMPORARILY_CLOSED ->
                com.telmerio.cyclocity.vls.domain.model.shops.Shop.Status.TEMPORARILY_CLOSED

            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.Shop.ShopStatus.UNKNOWN ->
                com.telmerio.cyclocity.vls.domain.model.shops.Shop.Status.UNKNOWN
        }
}
