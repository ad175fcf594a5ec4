/*
 * Defines typed read and write accessors for Intent extras, each bound to a fixed string key. A
 * put function and a property that use the same key form a pair. The put functions return
 * putExtra's Intent, so calls can be chained before the Intent is sent. Readers handle a missing
 * extra in three ways: boolean readers fall back to false, nullable casts give null, and non-null
 * casts such as error, offer and order throw. Matching is by key string alone, so a writer and a
 * reader agree only if their keys are exactly equal.
 */
package app.bundle

import android.content.Intent
import androidx.annotation.StringRes
import com.google.android.gms.maps.model.CameraPosition
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.messages.model.notification.NotificationType
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.news.News
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.app.map.model.MapEvent
import com.telmerio.vls.app.map.model.MapItem
import java.io.Serializable

/**
 * Reads the trip stored by putTrip under the same key, and gives null when the extra is absent.
 */
val Intent.trip
    get() = getSerializableExtra("EXTRA_TRIP") as Trip?

val Intent.useMigrationOffer
    get() = getBooleanExtra("EXTRA_USE_MIGRATION_OFFER", false)

/**
 * Reads the key written by putLocation, not the EXTRA_USER_LOCATION key used by putUserLocation
 * and userLocationExtra, so the two locations are separate extras.
 */
val Intent.userLocation
    get() = getSerializableExtra("USER_LOCATION") as Location?

val Intent.hasValidBatterySubscription
    get() = getBooleanExtra("EXTRA_HAS_VALID_BATTERY_SUBSCRIPTION", false)

/**
 * As with the other boolean readers, an absent extra gives false, so a sender only needs to set it
 * to get true.
 */
val Intent.showAccountProfile
    get() = getBooleanExtra("EXTRA_SHOW_ACCOUNT_PROFILE", false)

val Intent.showMyLocation
    get() = getBooleanExtra("EXTRA_SHOW_MY_LOCATION", false)

val Intent.showOffers
    get() = getBooleanExtra("EXTRA_SHOW_OFFERS", false)

fun Intent.putBadge(badge: Badge?) = putExtra("EXTRA_BADGE", badge)

/**
 * CameraPosition is a Parcelable from the Maps library, so this call uses the Parcelable overload
 * of putExtra.
 */
fun Intent.putCameraPosition(cameraPosition: CameraPosition?) =
    putExtra("STATE_CAMERA_POSITION", cameraPosition)

fun Intent.putComeFromSelfcare(comeFromSelfcare: Boolean) =
    putExtra("EXTRA_COME_FROM_SELFCARE", comeFromSelfcare)

/**
 * Writes the same key as putComeFromSelfcare(true), and comeFromSelfcare reads it back.
 */
fun Intent.putComeFromSelfcareTrue() =
    putExtra("EXTRA_COME_FROM_SELFCARE", true)

fun Intent.putContract(contract: String?) = putExtra("EXTRA_CONTRACT", contract)

fun Intent.putDefectCode(defectCode: String) =
    putExtra("EXTRA_DEFECT_CODE", defectCode)

fun Intent.putEmail(email: String?) =
    putExtra("EXTRA_EMAIL", email)

/**
 * Pairs with the error property, which casts to a non-null Error and so throws if this was never
 * called.
 */
fun Intent.putError(error: Error) = putExtra("ERROR", error)

/**
 * Each entry becomes a String extra under its own key. An existing extra with the same key is
 * replaced, and an empty map adds nothing.
 */
fun Intent.putAllExtras(map: Map<String,String>) {
    map.forEach {
        putExtra(it.key, it.value)
    }
}

/**
 * Stored as an Int, which gpsStringId reads back through the Serializable path with a safe cast.
 */
fun Intent.putGpsStringId(@StringRes gpsStringId: Int) = putExtra("GPS_STRING_ID", gpsStringId)

fun Intent.putGroupOffers(grouping: Grouping) =
    putExtra("EXTRA_GROUP_OFFERS", grouping)


fun Intent.putHasValidBatterySubscription(hasValidBatterySubscription: Boolean) =
    putExtra("EXTRA_HAS_VALID_BATTERY_SUBSCRIPTION", hasValidBatterySubscription)

fun Intent.putShowSubtitle(showSubTitle: Boolean) =
    putExtra("EXTRA_SHOW_SUBTITLE", showSubTitle)

fun Intent.putItineraries(itineraries: Itinerary) =
    putExtra("ITINERARY", itineraries)

fun Intent.putItineraryArrivalItem(item: MapItem) =
    putExtra("EXTRA_ITINERARY_ARRIVAL_ITEM", item)

fun Intent.putItineraryDepartureItem(item: MapItem) =
    putExtra("EXTRA_ITINERARY_DEPARTURE_ITEM", item)

fun Intent.putItineraryItem(item: MapItem) = putExtra("EXTRA_ITINERARY_ITEM", item)


fun Intent.putMapEvent(event: MapEvent) = putExtra("EXTRA_MAP_EVENT", event)

/**
 * Accepts any Serializable, so mapOriginItem returns the value untyped and the reader must check
 * its type.
 */
fun Intent.putMapOriginItem(item: Serializable) = putExtra("EXTRA_MAP_ORIGIN_ITEM", item)

val Intent.comeFromSelfcare
    get() = getBooleanExtra("EXTRA_COME_FROM_SELFCARE", false)

val Intent.userLocationExtra
    get() = getSerializableExtra("EXTRA_USER_LOCATION") as Location?

val Intent.contract
    get() = getStringExtra("EXTRA_CONTRACT")

val Intent.defectCode
    get() = getStringExtra("EXTRA_DEFECT_CODE")

val Intent.news
    get() = getSerializableExtra("EXTRA_NEWS") as News?

val Intent.email
    get() = getStringExtra("EXTRA_EMAIL")

/**
 * This is a non-null cast, so reading an Intent that has no ERROR extra throws instead of
 * returning null.
 */
val Intent.error: Error
    get() = getSerializableExtra("ERROR") as Error

/**
 * Follows the same non-null rule as error: putOffer accepts null, but a null or missing offer
 * makes this read throw.
 */
val Intent.offer: Offer
    get() = getSerializableExtra("EXTRA_OFFER") as Offer

/**
 * The safe cast gives null when the extra is missing or holds a value of another type, instead of
 * throwing.
 */
val Intent.gpsStringId: Int?
    get() = getSerializableExtra("GPS_STRING_ID") as? Int

val Intent.openDataPark: OpenDataPark?
    get() = getSerializableExtra("EXTRA_OPEN_DATA_PARK") as OpenDataPark?

val Intent.groupOffers: Grouping?
    get() = getSerializableExtra("EXTRA_GROUP_OFFERS") as Grouping?


val Intent.order
    get() = getSerializableExtra("EXTRA_ORDER") as Order

/**
 * Non-null, like itineraryArrivalItem and itineraryDepartureItem, so the matching put call must
 * come before the read.
 */
val Intent.itineraries: Itinerary
    get() = getSerializableExtra("ITINERARY") as Itinerary

val Intent.itineraryArrivalItem: MapItem
    get() = getSerializableExtra("EXTRA_ITINERARY_ARRIVAL_ITEM") as MapItem

val Intent.subscriptionPeriod
    get() = getSerializableExtra("EXTRA_SUBSCRIPTION_PERIOD") as PeriodItem?

val Intent.itineraryDepartureItem: MapItem
    get() = getSerializableExtra("EXTRA_ITINERARY_DEPARTURE_ITEM") as MapItem


/**
 * Written by putRefreshListOffer, and false when absent.
 */
val Intent.refreshListOffer: Boolean
    get() = getBooleanExtra("REFRESH_LIST_OFFER", false)

val Intent.mapEvent
    get() = getSerializableExtra("EXTRA_MAP_EVENT") as MapEvent?

fun Intent.putRefreshListOffer(value: Boolean) =
    putExtra("REFRESH_LIST_OFFER", value)

fun Intent.putMailData(mailData:SendMailData) = putExtra("EMAIL_INFORMATION", mailData)

/**
 * Returns the raw Serializable stored by putMapOriginItem, or null when absent.
 */
val Intent.mapOriginItem: Serializable?
    get() = getSerializableExtra("EXTRA_MAP_ORIGIN_ITEM")

val Intent.mailData: SendMailData
    get() = getSerializableExtra("EMAIL_INFORMATION") as SendMailData


/**
 * Reads the shop stored by putShop under the same key, and gives null when absent.
 */
val Intent.shopDetail
    get() = getSerializableExtra("EXTRA_SHOP_DETAIL") as Shop?

val Intent.showUnsubscribePage: Boolean
    get() = getBooleanExtra("EXTRA_SHOW_UNSUBSCRIBE_PAGE", false)

val Intent.stationDetail: OpenDataStation?
    get() = getSerializableExtra("EXTRA_STATION_DETAIL") as OpenDataStation?

val Intent.subscription: Subscription
    get() = getSerializableExtra("SUBSCRIPTION") as Subscription

/**
 * Read back by the transaction property, which gives null when the extra is absent.
 */
fun Intent.putTransaction(transactionDetail: Transaction?) =
    putExtra("EXTRA_TRANSACTION", transactionDetail)

fun Intent.putTrip(trip: Trip?) =
    putExtra("EXTRA_TRIP", trip)

fun Intent.putTripEndStationName(tripEndStationName: String?) =
    putExtra("TRIP_END_STATION_NAME", tripEndStationName)

/**
 * Only ever stores true, and an Intent without the key reads as false through useMigrationOffer.
 */
fun Intent.putUseMigrationOffer() = putExtra("EXTRA_USE_MIGRATION_OFFER", true)

fun Intent.putTripStartStationName(tripStationName: String?) =
    putExtra("TRIP_START_STATION_NAME", tripStationName)

val Intent.transaction
    get() = getSerializableExtra("EXTRA_TRANSACTION") as Transaction?

val Intent.step
    get() = getIntExtra("EXTRA_STEP", -1)

/**
 * Stored under EXTRA_USER_LOCATION, so userLocationExtra reads it back, not userLocation.
 */
fun Intent.putUserLocation(location: Location?) = putExtra("EXTRA_USER_LOCATION", location)

fun Intent.putSubscriptionPeriod(period: PeriodItem) =
    putExtra("EXTRA_SUBSCRIPTION_PERIOD", period)

fun Intent.putSubscription(subscription: Subscription) =
    putExtra("SUBSCRIPTION", subscription)

fun Intent.putStationDetail(station: OpenDataStation) =
    putExtra("EXTRA_STATION_DETAIL", station)

fun Intent.putShowUnsubscribePage() = putExtra("EXTRA_SHOW_UNSUBSCRIBE_PAGE", true)

fun Intent.putShowMyLocation(showMyLocation: Boolean) = putExtra("EXTRA_SHOW_MY_LOCATION", showMyLocation)

fun Intent.putShowOffers(showOffers: Boolean) = putExtra("EXTRA_SHOW_OFFERS", showOffers)

fun Intent.putOffer(offer: Offer?) = putExtra("EXTRA_OFFER", offer)

fun Intent.putNews(news: News) = putExtra("EXTRA_NEWS", news)

fun Intent.putLocation(location: Location) = putExtra("USER_LOCATION", location)

fun Intent.putOpenDataPark(park: OpenDataPark?) = putExtra("EXTRA_OPEN_DATA_PARK", park)

fun Intent.putOrder(order: Order) = putExtra("EXTRA_ORDER", order)

fun Intent.putPark(park: Park?) = putExtra("EXTRA_PARK_DETAIL", park)

fun Intent.putShowAccountProfile(showAccountProfile: Boolean) =
    putExtra("EXTRA_SHOW_ACCOUNT_PROFILE", showAccountProfile)

/**
 * Uses the lowercase key "type", unlike the EXTRA_-prefixed keys elsewhere, so a reader must look
 * it up by exactly that name.
 */
fun Intent.putNotificationType(type: NotificationType) =
    putExtra("type", type)

fun Intent.putShop(shop: Shop) = putExtra("EXTRA_SHOP_DETAIL", shop)

fun Intent.putSelectedNavigationItem(itemId: Int) =
    putExtra("EXTRA_SELECTED_NAVIGATION_ITEM", itemId)
