package app.mapper

import app.format.DateParsing
import app.model.Point as GeoPoint
import app.model.ReleaseBikeResponse as ReleaseBikeResponse2
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike.Bike as RemoteBike
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.geojson.Feature as RemoteFeature
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.geojson.GeoJson as RemoteGeoJson
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.geojson.Geometry as RemoteGeometry
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.geojson.Properties as RemoteProperties
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Point
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.ReleaseBikeRequest as RemoteReleaseBikeRequest
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.ReleaseBikeResponse
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Trip as RemoteTrip
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.geojson.Feature
import com.telmerio.cyclocity.vls.core.domain.model.geojson.GeoJson
import com.telmerio.cyclocity.vls.core.domain.model.geojson.Geometry
import com.telmerio.cyclocity.vls.core.domain.model.geojson.Properties
import com.telmerio.cyclocity.vls.core.domain.model.trip.ReleaseBikeRequest
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import java.util.UUID

object TripMapper {
    /**
     * Any remote type not listed, null included, falls to UNKNOWN, so a missing or unrecognised
     * bike type still maps instead of failing.
     */
    private fun toDomainBikeType(type: RemoteBike.Type?) = when (type) {
        RemoteBike.Type.ELECTRICAL -> Bike.Type.ELECTRICAL
        RemoteBike.Type.MECHANICAL -> Bike.Type.MECHANICAL
        else -> Bike.Type.UNKNOWN
    }

    private fun copyDoubles(list: List<Double>): List<Double> = list.map { value -> (value).toDouble() }

    /**
     * The feature type string passes through unchanged, while geometry and properties each go
     * through their own helper below.
     */
    private fun toDomainFeature(feature: RemoteFeature) = Feature(
        feature.type,
        toDomainGeometry(feature.geometry),
        toDomainProperties(feature.properties)
    )

    /**
     * Coordinates are a list of number lists, one per position, so each inner list is copied
     * separately and the outer order is kept.
     */
    private fun toDomainGeometry(geometry: RemoteGeometry) = Geometry(
        geometry.type,
        geometry.coordinates.map { coordinate ->
            copyDoubles(coordinate)
        }
    )

    /**
     * Arguments go to the remote Point positionally as latitude, longitude, elevation, so that
     * order must match its constructor.
     */
    private fun toPoint(geoPoint: GeoPoint) = Point(
        geoPoint.latitude,
        geoPoint.longitude,
        geoPoint.elevation)

    /**
     * Only the start and end dates are carried into the domain properties.
     */
    private fun toDomainProperties(properties: RemoteProperties) = Properties(
        properties.startDate,
        properties.endDate
    )

    /**
     * Only the transaction state is carried over, and its conversion is left to AccountMapper.
     */
    fun toReleaseBikeResult(dto: ReleaseBikeResponse) = ReleaseBikeResponse2(
        transactionState = AccountMapper.toDomainTransactionState(dto.transactionState)
    )

    /**
     * The when has no else branch and declares a return type, so it must cover every domain
     * TypeFrom value; adding one to the enum stops compilation until it is mapped here.
     */
    fun toRemoteTypeFrom(model: ReleaseBikeRequest.TypeFrom): RemoteReleaseBikeRequest.TypeFrom = when (model) {
        ReleaseBikeRequest.TypeFrom.UNKNOWN -> RemoteReleaseBikeRequest.TypeFrom.UNKNOWN
        ReleaseBikeRequest.TypeFrom.STATION_WITH_BADGE -> RemoteReleaseBikeRequest.TypeFrom.STATION_WITH_BADGE
        ReleaseBikeRequest.TypeFrom.STATION_WITH_CREDENTIALS -> RemoteReleaseBikeRequest.TypeFrom.STATION_WITH_CREDENTIALS
        ReleaseBikeRequest.TypeFrom.WEB -> RemoteReleaseBikeRequest.TypeFrom.WEB
        ReleaseBikeRequest.TypeFrom.SYSTEM -> RemoteReleaseBikeRequest.TypeFrom.SYSTEM
        ReleaseBikeRequest.TypeFrom.SMARTPHONE -> RemoteReleaseBikeRequest.TypeFrom.SMARTPHONE
        ReleaseBikeRequest.TypeFrom.CARD -> RemoteReleaseBikeRequest.TypeFrom.CARD
    }

    /**
     * A null typeFrom stays null in the request rather than being turned into UNKNOWN.
     */
    fun toReleaseBikeRequest(model: ReleaseBikeRequest) = RemoteReleaseBikeRequest(
        stationNumber = model.stationNumber,
        standNumber = model.standNumber,
        bikeNumber = model.bikeNumber,
        typeFrom = model.typeFrom?.let { toRemoteTypeFrom(it) }
    )

    /**
     * Every remote status maps to the domain status of the same name; with no else branch, a new
     * remote value must be added here before this compiles.
     */
    fun toDomainTripStatus(dto: RemoteTrip.Status) = when (dto) {
        RemoteTrip.Status.REQUESTED -> Trip.Status.REQUESTED
        RemoteTrip.Status.STARTED -> Trip.Status.STARTED
        RemoteTrip.Status.FINISHED -> Trip.Status.FINISHED
        RemoteTrip.Status.REJECTED -> Trip.Status.REJECTED
        RemoteTrip.Status.TIMEOUT -> Trip.Status.TIMEOUT
        RemoteTrip.Status.PAUSED -> Trip.Status.PAUSED
        RemoteTrip.Status.AUTO_FINISHED -> Trip.Status.AUTO_FINISHED
        RemoteTrip.Status.ERROR -> Trip.Status.ERROR
        RemoteTrip.Status.WARNING -> Trip.Status.WARNING
    }

    fun toDomainTrip(dto: RemoteTrip) = Trip(
        id = dto.id,
        movementRef = dto.movementRef,
        subscriptionId = dto.subscriptionId,
        subscriptionRef = dto.subscriptionRef,
        status = dto.status?.let { toDomainTripStatus(it) },
        bikeNumber = dto.bikeNumber,
        startDateTime = dto.startDateTime,
        startStation = dto.startStation?.toLong(),
        startStationName = dto.startStationName,
        endDateTime = dto.endDateTime,
        endStation = dto.endStation?.toLong(),
        endStationName = dto.endStationName,
        duration = dto.duration,
        rewardsEarned = dto.rewardsEarned,
        rewardsSpent = dto.rewardsSpent,
        price = (dto.price ?: 0L) / 100.0,
        reducedPrice = (dto.reducedPrice ?: 0L) / 100.0,
        discount = (dto.discount ?: 0L) / 100.0,
        token = dto.token,
        bikeType = toDomainBikeType(dto.bikeType)
    )

    /**
     * Builds a Trip from a raw key/value map.
     */
    fun tripFromMap(dto: Map<String, Any?>) = Trip(
        id = UUID.fromString(dto["id"] as String?),
        movementRef = dto["movementRef"] as String,
        subscriptionId = UUID.fromString(dto["subscriptionId"] as String?),
        subscriptionRef = dto["subscriptionRef"] as String,
        status = RemoteTrip.Status.valueOf(dto["status"] as String).run { this.let { toDomainTripStatus(it) } },
        bikeNumber = dto["bikeNumber"] as Int?,
        startDateTime = DateParsing.parseDateUtc(dto["startDateTime"] as String, "yyyy-MM-dd'T'HH:mm:ss"),
        startStation = (dto["startStation"] as Int?)?.toLong(),
        startStationName = dto["startStationName"] as String?,
        endDateTime = (dto["endDateTime"] as String?)?.let { DateParsing.parseDateUtc(it, "yyyy-MM-dd'T'HH:mm:ss") },
        endStation = (dto["endStation"] as Int?)?.toLong(),
        endStationName = dto["endStationName"] as String?,
        duration = dto["duration"] as Int?,
        rewardsEarned = dto["rewardsEarned"] as Int?,
        rewardsSpent = dto["rewardsSpent"] as Int?,
        price = ((dto["price"] as Int?) ?: 0) / 100.0,
        reducedPrice = ((dto["reducedPrice"] as Int?) ?: 0) / 100.0,
        discount = ((dto["discount"] as Int?) ?: 0) / 100.0,
        token = dto["token"] as String?,
        bikeType = dto["bikeType"].let { type ->
            if (type is String) toDomainBikeType(RemoteBike.Type.values().firstOrNull { it.name == type })
            else type as Bike.Type?
        }
    )

    fun toDomainTrips(dto: List<RemoteTrip>) = dto.map { toDomainTrip(it) }

    /**
     * Turns domain points into remote Points one by one, in the same order.
     */
    fun toPoints(dto: List<GeoPoint>) = dto.map { toPoint(it) }

    fun toDomainGeoJson(model: RemoteGeoJson) = GeoJson(
        model.type,
        model.featureCollection.map{ toDomainFeature(it)}
    )
}
