package app.repository

import app.data.entity.GpsLocation as GpsLocationEntity
import location.GPSLocation as GpsLocation

/**
 * GPS location entity mapper: translates the stored points to the domain and back. The entity id
 * is left to Room, which numbers the points in recording order.
 */
object GpsLocationMapper {

    fun toDomain(entity: GpsLocationEntity): GpsLocation {
        return GpsLocation(entity.latitude, entity.longitude, entity.altitude, entity.date)
    }

    fun toDomainList(entities: List<GpsLocationEntity>): List<GpsLocation> {
        return entities.map { toDomain(it) }
    }

    fun toEntity(model: GpsLocation): GpsLocationEntity {
        return GpsLocationEntity(0, model.latitude, model.longitude, model.altitude, model.date)
    }
}
