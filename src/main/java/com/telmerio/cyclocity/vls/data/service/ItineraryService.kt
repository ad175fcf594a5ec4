/*
 * Fetches itineraries from a remote routing API, turns them into domain itineraries, and later
 * serves navigation info for one of them. getItineraries sends three route requests (fastest,
 * safest, tourism) for the same start, end and map id, zips the replies and maps them with
 * routesCache handed to the mapper. getNavigationInfo looks up the routing itinerary for a domain
 * itinerary in routesCache and gives it to the shared navigator.
 */
package com.telmerio.cyclocity.vls.data.service

import android.content.Context
import api.WemapApi
import cache.withCache
import app.AppStrings
import com.garviro.sdk.core.model.ServiceFactory
import com.garviro.sdk.core.model.entities.TravelMode
import com.garviro.sdk.core.model.entities.Itinerary as RouteItinerary
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.data.source.wemap.WemapException
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.NavigationInfo
import com.telmerio.cyclocity.vls.domain.model.itinerary.Projection
import app.config.AppSettings
import io.reactivex.rxjava3.core.Single
import gateway.NavigationGateway
import itinerary.mapping.ItineraryMapper
import itinerary.mapping.NavigationInfoMapper
import app.navigation.ItineraryNavigator
import app.itinerary.ItineraryParameters
import result.RouteResult
import session.SchedulerProvider
import javax.inject.Inject

class ItineraryService @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val context: Context,
    private val behavior: AppSettings
) : NavigationGateway {

    private val itineraryMapper = ItineraryMapper
    private val navigationMapper = NavigationInfoMapper
    /**
     * Read by getNavigationInfo; this class only passes it to the mapper and never removes
     * entries.
     */
    private val routesCache: MutableMap<Itinerary, RouteItinerary> = HashMap()
    /**
     * A single navigator is shared by every call: each getNavigationInfo call replaces its
     * itinerary, even with null.
     */
    private val navigationSession = ItineraryNavigator()
    private val service by lazy {
        val baseUrl = context.getString(AppStrings.itinerariesUrl).run { if (!endsWith("/")) "$this/" else this }
        ServiceFactory.retrofitBuilder
            .baseUrl(baseUrl)
            .build()
            .create(WemapApi::class.java)
    }

    private fun fetchRoutes(params: ItineraryParameters): Single<RouteResult> {
        return this.service.getRoutes(params)
    }

    /**
     * Concatenates in fixed order: fastest routes first, then safest, then tourism.
     */
    private fun toItineraries(
        fastest: RouteResult,
        safest: RouteResult,
        tourism: RouteResult
    ): List<Itinerary> = listOf(
        itineraryMapper.toItineraries(context, routesCache, fastest, TravelMode.Preference.FASTEST),
        itineraryMapper.toItineraries(context, routesCache, safest, TravelMode.Preference.SAFEST),
        itineraryMapper.toItineraries(context, routesCache, tourism, TravelMode.Preference.TOURISM)
    ).flatten()

    override fun getNavigationInfo(itinerary: Itinerary, userLocation: Location): Single<NavigationInfo> {
        navigationSession.itinerary = routesCache[itinerary]

        val coordinate = itineraryMapper.toCoordinate(userLocation)
        val badItineraryObjectException = Exception("Bad itinerary object")
        val cannotLoadNavigationInfo = Exception("Cannot load navigation info")

        // A missing result becomes a BadItineraryObject error on the returned Single instead of an
        // exception thrown to the caller.
        val info = navigationSession.computeNavigationInfo(coordinate)
            ?: return Single.error(WemapException.BadItineraryObject(badItineraryObjectException))

        // Projects the user onto the closest node of the current route; no route or no node gives
        // a CannotLoadNavigationInfo error.
        val nearestNode = navigationSession.itinerary?.findNearestNode(coordinate)?.let { node -> navigationMapper.toProjection(node) }
            ?: return Single.error(WemapException.CannotLoadNavigationInfo(cannotLoadNavigationInfo))

        return navigationMapper.toNavigationInfo(context, info)
            .apply { projection = Projection(nearestNode.distance, nearestNode.projected) }.let { Single.just(it) }
    }

    override fun getItineraries(
        departure: Location,
        arrival: Location,
        isForced: Boolean
    ): Single<List<Itinerary>> {
        // Two requests share this key only when both locations have the same string form.
        val cacheKey = "ItineraryRepository/getItineraries/$departure/$arrival"
        val source = itineraryMapper.toCoordinate(departure).run {
            val start = this
            val end = itineraryMapper.toCoordinate(arrival)

            val mapId = behavior.contract.settings.itineraryMapId
            // If any of the three requests fails, zip fails as a whole and no partial list is
            // emitted.
            Single.zip(
                fetchRoutes(itineraryMapper.toRouteRequest(start, end, TravelMode.Preference.FASTEST, mapId)),
                fetchRoutes(itineraryMapper.toRouteRequest(start, end, TravelMode.Preference.SAFEST, mapId)),
                fetchRoutes(itineraryMapper.toRouteRequest(start, end, TravelMode.Preference.TOURISM, mapId)),
                { fastest, safest, tourism -> toItineraries(fastest, safest, tourism) }
            ).observeOn(schedulers.singleScheduler)
        }
        // The zipped Single is only built here, so no request has been sent yet.
        return withCache(source, cacheKey, isForced)
    }
}
