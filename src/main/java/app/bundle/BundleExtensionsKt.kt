/*
 * Typed extension functions on Android's Bundle that read and write the app's screen arguments
 * under fixed string keys. Most values are stored through putSerializable and read back by casting
 * getSerializable. Each getter works only if its writer used the same key literal. Getters with
 * non-null return types cast with `as`, so they throw when the key is absent. Nullable getters
 * return null when the key is absent, and those using `as?` also return null on a type mismatch.
 */
package app.bundle

import android.os.Bundle
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.messages.model.notification.NotificationType
import com.telmerio.cyclocity.vls.domain.messages.model.notification.TripEndedNotification
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.app.map.model.MapEvent
import java.io.Serializable

/**
 * Stores only the constant's name, or null when e is null; getNotificationType accepts this string
 * form and turns it back into the enum.
 */
inline fun<reified E: Enum<E>> Bundle.putEnum(key: String, e: E?) = putString(key, e?.name)

fun Bundle.getParkDetail(): Park? {
    // `as Park?` gives null for a missing key but still throws ClassCastException if the key holds
    // another type.
    return getSerializable("EXTRA_PARK_DETAIL") as Park?
}

fun Bundle.getFaqDetail(): Faq {
    // A non-null cast, so a bundle without this key makes the call throw instead of returning
    // null.
    return this.getSerializable("EXTRA_FAQS_DETAIL") as Faq
}

fun Bundle.getMapOriginItem(): Serializable? {
    return getSerializable("EXTRA_MAP_ORIGIN_ITEM")
}

fun Bundle.getMapEvent(): MapEvent? {
    return getSerializable("EXTRA_MAP_EVENT") as MapEvent?
}

fun Bundle.getAccount(): Account {
    return this.getSerializable("EXTRA_ACCOUNT") as Account
}

fun Bundle.getOffer(): Offer? {
    return this.getSerializable("EXTRA_OFFER") as Offer?
}

fun Bundle.getSupplement(): Supplement? {
    return this.getSerializable("SUPPLEMENT") as Supplement?
}

fun Bundle.getBadge(): Badge? {
    return this.getSerializable("EXTRA_BADGE") as Badge?
}

fun Bundle.getUserLocation(): Location? {
    // `as?` gives null both for an absent key and for a value of another type, unlike the plain
    // nullable casts above.
    return this.getSerializable("USER_LOCATION") as? Location
}

fun Bundle.getAttachments(): ArrayList<Attachment> {
    // Generic cast is unchecked: only ArrayList is verified here, so a wrong element type fails
    // later when an element is used.
    return this.getSerializable("ATTACHMENT") as ArrayList<Attachment>
}

fun Bundle.getAttachmentUris(): ArrayList<String>? {
    return this.getStringArrayList("ATTACHMENT_URI")
}

fun Bundle.getShowSubtitle(): Boolean {
    // Bundle.getBoolean yields false when the key is absent.
    return this.getBoolean("EXTRA_SHOW_SUBTITLE")
}

fun Bundle.getSelfcareCreateCase(): SelfCareCreateCase {
    return this.getSerializable("SELFCARE_CREATE_CASE") as SelfCareCreateCase
}

fun Bundle.getTripEndedNotification(): TripEndedNotification {
    return this.getSerializable("EXTRA_NOTIFICATION") as TripEndedNotification
}

fun Bundle.getTrip(): Trip? {
    return this.getSerializable("EXTRA_TRIP") as Trip?
}

fun Bundle.getTransaction(): Transaction? {
    return this.getSerializable("EXTRA_TRANSACTION") as Transaction?
}

fun Bundle.getShop(): Shop? {
    return this.getSerializable("EXTRA_SHOP") as Shop?
}

fun Bundle.getSale(): Sale? {
    return this.getSerializable("EXTRA_SALE") as Sale?
}

fun Bundle.getReward(): Reward? {
    return this.getSerializable("EXTRA_REWARD") as? Reward
}

fun Bundle.getOrder(): Order {
    return this.getSerializable("EXTRA_ORDER") as Order
}

fun Bundle.getSelectedNavigationItem(): Int {
    // Absent key yields 0, so after removeSelectedNavigationItem this returns 0.
    return this.getInt("EXTRA_SELECTED_NAVIGATION_ITEM", 0)
}

fun Bundle.getUseMigrationOffer(): Boolean {
    return this.getBoolean("EXTRA_USE_MIGRATION_OFFER")
}

fun Bundle.getBikeNumber(): Long {
    // Written by putBikeNumber as a boxed Serializable, so it must be read with getSerializable; a
    // missing key makes the cast throw.
    return this.getSerializable("BIKE_NUMBER") as Long
}

fun Bundle.getSubscriptionPeriod(): PeriodItem? {
    return this.getSerializable("EXTRA_SUBSCRIPTION_PERIOD") as PeriodItem?
}

fun Bundle.getTripStartStationName(): String? {
    return this.getString("TRIP_START_STATION_NAME")
}

fun Bundle.getTripEndStationName(): String? {
    return this.getString("TRIP_END_STATION_NAME")
}

fun Bundle.getNotificationType(): NotificationType? {
    // Accepts the enum stored directly or its name as a string. For example, a String "X" returns
    // NotificationType.X. valueOf throws IllegalArgumentException for a name that matches no
    // constant. Any other type or an absent key gives null.
    return when (val type = get("type")) {
        is NotificationType -> type
        is String -> NotificationType.valueOf(type)
        else -> null
    }
}

fun Bundle.getComeFromSelfcare(): Boolean {
    return getBoolean("EXTRA_COME_FROM_SELFCARE", false)
}

fun Bundle.getProximityStation(): OpenDataStation {
    return this.getSerializable("PROXIMITY_STATION") as OpenDataStation
}

fun Bundle.getStations(): Array<OpenDataStation> {
    // Cast throws if the key is absent or holds something other than an Array<OpenDataStation>.
    return this.getSerializable("STATIONS") as Array<OpenDataStation>
}

/**
 * Copies every entry with a non-null value into a new mutable map. Null values are dropped because
 * the map's value type is non-null: a bundle {a=1, b=null} gives {a=1}.
 */
fun Bundle.toMap(): Map<String, Any> {
    val map = mutableMapOf<String, Any>()
    keySet().forEach {
        val content = get(it)
        if (content != null) map[it] = content;
    }
    return map
}

fun Bundle.removeMapEvent() {
    // After removal getMapEvent returns null for this bundle.
    remove("EXTRA_MAP_EVENT")
}

fun Bundle.removeMapOriginItem() {
    remove("EXTRA_MAP_ORIGIN_ITEM")
}

fun Bundle.removeSelectedNavigationItem() {
    remove("EXTRA_SELECTED_NAVIGATION_ITEM")
}

fun Bundle.putMapEvent(event: MapEvent) {
    putSerializable("EXTRA_MAP_EVENT", event)
}

/**
 * Any Serializable is accepted, so getMapOriginItem returns the bare Serializable and callers must
 * check its type.
 */
fun Bundle.putMapOriginItem(item: Serializable) {
    putSerializable("EXTRA_MAP_ORIGIN_ITEM", item)
}

fun Bundle.putAccount(account: Account) {
    putSerializable("EXTRA_ACCOUNT", account)
}

fun Bundle.putTransaction(transaction: Transaction) {
    putSerializable("EXTRA_TRANSACTION", transaction)
}

fun Bundle.putTrip(trip: Trip) {
    putSerializable("EXTRA_TRIP", trip)
}

fun Bundle.putFaqDetail(faq: Faq) {
    putSerializable("EXTRA_FAQS_DETAIL", faq)
}

fun Bundle.putProximityStation(station: OpenDataStation) {
    putSerializable("PROXIMITY_STATION", station)
}

fun Bundle.putStations(stations: Array<OpenDataStation>) {
    putSerializable("STATIONS", stations)
}

fun Bundle.putTripEndedNotification(notification: TripEndedNotification) {
    putSerializable("EXTRA_NOTIFICATION", notification)
}

fun Bundle.putSale(sale: Sale) {
    putSerializable("EXTRA_SALE", sale)
}

fun Bundle.putShop(shop: Shop) {
    putSerializable("EXTRA_SHOP", shop)
}

fun Bundle.putReward(reward: Reward?) {
    // Null is allowed here, and getReward reads a stored null back as null.
    putSerializable("EXTRA_REWARD", reward)
}

fun Bundle.putOrder(order: Order) {
    putSerializable("EXTRA_ORDER", order)
}

fun Bundle.putOffer(offer: Offer) {
    putSerializable("EXTRA_OFFER", offer)
}

fun Bundle.putSupplement(supplement: Supplement) {
    putSerializable("SUPPLEMENT", supplement)
}

fun Bundle.putSubscriptionPeriod(period: PeriodItem) {
    putSerializable("EXTRA_SUBSCRIPTION_PERIOD", period)
}

fun Bundle.putUserLocation(location: Location?) {
    // Null is allowed; getUserLocation then returns null.
    putSerializable("USER_LOCATION", location)
}

fun Bundle.putAttachments(attachments: ArrayList<Attachment>) {
    putSerializable("ATTACHMENT", attachments)
}

fun Bundle.putAttachmentUris(attachmentsUri: ArrayList<String>) {
    // Stored as a string list, not a serializable, so getAttachmentUris must use
    // getStringArrayList, which returns null when absent.
    putStringArrayList("ATTACHMENT_URI", attachmentsUri)
}

fun Bundle.putSelfcareCreateCase(selfCareCreateCase: SelfCareCreateCase) {
    putSerializable("SELFCARE_CREATE_CASE", selfCareCreateCase)
}

fun Bundle.putEmail(email: String) {
    putString("EXTRA_EMAIL", email)
}

fun Bundle.putSelectedNavigationItem(item: Int) {
    // Must stay equal to the literal used by getSelectedNavigationItem and
    // removeSelectedNavigationItem.
    val extraSelectedNavigationItem = "EXTRA_SELECTED_NAVIGATION_ITEM"
    putInt(extraSelectedNavigationItem, item)
}

fun Bundle.putBikeNumber(bikeNumber : Long) {
    putSerializable("BIKE_NUMBER", bikeNumber)
}

fun Bundle.putComeFromSelfcare(comeFromSelfcare: Boolean) {
    // Read back by getComeFromSelfcare, which treats an absent key as false.
    putBoolean("EXTRA_COME_FROM_SELFCARE", comeFromSelfcare)
}
