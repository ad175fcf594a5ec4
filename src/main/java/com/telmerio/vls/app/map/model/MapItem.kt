/*
 * Wraps domain objects (stations, parks, the user's location, shops, itineraries and Google
 * places) as cluster items for the maps utility library. Each subclass takes its position, title
 * and snippet from its origin. Equality and hashing use only origin, so two wrappers of the same
 * origin count as one in sets and maps, whatever their renderMode or other fields. Items are
 * Serializable, but an itinerary's polylines are left out of Java serialization.
 */
package com.telmerio.vls.app.map.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.app.map.wrapper.ClusterRenderer
import com.google.android.gms.maps.model.Polyline
import java.io.Serializable
import app.places.PlaceMapper

sealed class MapItem : ClusterItem, Serializable {
    abstract val origin: Any
    /**
     * Mutable and left out of equals and hashCode, so changing it does not move an item within a
     * hash set.
     */
    var renderMode: ClusterRenderer.Mode? = null

    /**
     * Every subclass inherits this null, which leaves the z-index unset.
     */
    override fun getZIndex(): Float? = null

    /**
     * The hash is origin's hash alone, whether or not renderMode is set, matching equals.
     */
    final override fun hashCode(): Int {
        return origin.hashCode()
    }

    final override fun equals(other: Any?): Boolean {
        // After the identity check, only origin is compared. For example, two ItineraryItems for
        // the same itinerary are equal even if one has isSelected set to true and the other false.
        return super.equals(other) || (other is MapItem && this.origin == other.origin)
    }

    class Station(override val origin: OpenDataStation) : MapItem() {
        override fun getPosition(): LatLng = PlaceMapper.locationToLatLng(origin.location)

        override fun getTitle(): String = origin.name

        override fun getSnippet(): String? = origin.address

        override fun toString(): String {
            return "Station(origin=$origin)"
        }
    }

    class Park(override val origin: OpenDataPark) : MapItem() {
        override fun getPosition(): LatLng = PlaceMapper.locationToLatLng(origin.location)

        override fun getTitle(): String = origin.name

        /**
         * A park's snippet repeats its name, not an address.
         */
        override fun getSnippet(): String = origin.name

        override fun toString(): String {
            return "Park(origin=$origin)"
        }
    }

    class MyLocation(override val origin: Location) : MapItem() {
        override fun getPosition(): LatLng = PlaceMapper.locationToLatLng(origin)

        /**
         * The user's own location has no title and no snippet.
         */
        override fun getTitle(): Nothing? = null

        override fun getSnippet(): Nothing? = null

        override fun toString(): String {
            return "MyLocation(origin=$origin)"
        }
    }

    class ShopItem(override val origin: Shop) : MapItem() {
        /**
         * The cast throws ClassCastException if the shop's location is not a Location.
         */
        override fun getPosition(): LatLng = PlaceMapper.locationToLatLng(origin.location as Location)

        override fun getTitle(): String = origin.name

        override fun getSnippet(): Nothing? = null

        override fun toString(): String {
            return "ShopItem(origin=$origin)"
        }
    }

    class ItineraryItem(override val origin: Itinerary, @Transient val polylines: List<Polyline>, var isSelected: Boolean) : MapItem() {
        /**
         * The marker sits at the itinerary's currentPoint, not at its start or end.
         */
        override fun getPosition(): LatLng = PlaceMapper.locationToLatLng(origin.currentPoint)

        override fun getTitle(): Nothing? = null

        override fun getSnippet(): Nothing? = null

        override fun toString(): String {
            // This string includes polylines and isSelected, although equals ignores both of them.
            return "ItineraryItem(origin=$origin, polylines=$polylines, isSelected=$isSelected)"
        }
    }

    class GooglePlace(override val origin: GooglePlaceDetails) : MapItem() {
        override fun getPosition(): LatLng = PlaceMapper.locationToLatLng(origin.location)

        /**
         * The title and snippet are both the place's address and may be null.
         */
        override fun getTitle(): String? = origin.address

        override fun getSnippet(): String? = origin.address

        override fun toString(): String {
            return "GooglePlace(origin=$origin)"
        }
    }
}
