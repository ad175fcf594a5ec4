// The data the backend stand-in (BackendServer) serves: one contract, Ljubljana, with its stations, bikes,
// parks, offers, help pages, shops and news, and one account with a subscription and some trips. Each
// record is a map with the field names of the app's DTOs, so it is answered as it is.
package backend

import java.util.Base64
import java.util.Date
import java.util.UUID

/** A record of the stand-in: the field names and values of the JSON the app reads. */
typealias Obj = MutableMap<String, Any?>

internal fun obj(vararg pairs: Pair<String, Any?>): Obj = linkedMapOf(*pairs)

/**
 * The stand-in's data, seeded at start, changed by the app's requests. Tests read it (and may change it,
 * under `synchronized(state)`): the e-mail tokens the app would receive, the trips, bookings, processes,
 * mails and documents the app created, the requests it sent.
 */
class BackendState(val port: Int) {

    val baseUrl = "http://127.0.0.1:$port/"

    /** The `{contract}` path value: the app's contractCode setting. */
    val contractName = "ljubljana"

    /** Lifetime of the identity and access tokens issued from now on. */
    var tokenLifetimeSeconds: Long = 3600

    /** "METHOD /path?query" of each request received, oldest first (the last 1000). */
    val requests: MutableList<String> = ArrayList()

    internal val tokens = Tokens(baseUrl)

    private val started = System.currentTimeMillis()

    fun daysFromNow(days: Int, minutes: Int = 0): Date = Date(started + days * 86_400_000L + minutes * 60_000L)

    fun id(seed: String): UUID = UUID.nameUUIDFromBytes("$contractName:$seed".toByteArray())

    // ---- identities, tokens and accounts ----

    /** The seeded user's log-in. */
    val seedEmail = "ana.novak@example.si"
    val seedPassword = "482915"
    val seedAccountId: UUID = id("account:$seedEmail")

    /** Identities by lower-case e-mail: email, password, isEmailVerified, failedAttempts, contractCode. */
    val identities = LinkedHashMap<String, Obj>()

    /** The token sent by e-mail to verify an address or a password reset, by lower-case e-mail. */
    val emailTokens = LinkedHashMap<String, String>()

    /** Authorization codes handed out at log-in, to exchange for OpenID tokens: code -> e-mail. */
    val authorizationCodes = LinkedHashMap<String, String>()

    /** OpenID refresh tokens: token -> e-mail. */
    val identityRefreshTokens = LinkedHashMap<String, String>()

    /** The app's own refresh tokens (auth API). */
    val clientRefreshTokens = LinkedHashSet<String>()

    /** Accounts by id, with the fields of Account (bookmarked station numbers under "stations"). */
    val accounts = LinkedHashMap<UUID, Obj>()

    /** Payment means by account id (PaymentInfos). */
    val paymentInfos = LinkedHashMap<UUID, Obj>()

    /** Which general terms (CGAU) each account accepted (AccountCgausValidated), by account id. */
    val cgauValidations = LinkedHashMap<UUID, Obj>()

    /** Reward balances by account id (Reward). */
    val rewards = LinkedHashMap<UUID, Obj>()

    val devices: MutableList<Obj> = ArrayList()

    // ---- network ----

    /** Stations: number, name, address, latitude, longitude, capacity, overflow (its overflow area's stands), open, connected, bonus, banking, id. */
    val stations: MutableList<Obj> = ArrayList()

    /** Bikes, with the fields of Bike; a docked bike has a stationNumber and standNumber. */
    val bikes: MutableList<Obj> = ArrayList()

    /** Parks, with the fields of Park plus availableSpots. */
    val parks: MutableList<Obj> = ArrayList()

    /** Cargo bikes of the partner, with the fields of Cargo. */
    val cargos: MutableList<Obj> = ArrayList()

    val parkReservations: MutableList<Obj> = ArrayList()

    val events: MutableList<Obj> = ArrayList()

    // ---- offers ----

    val badges: MutableList<Obj> = ArrayList()
    val offers: MutableList<Obj> = ArrayList()
    val offerGroups: MutableList<Obj> = ArrayList()
    val options: MutableList<Obj> = ArrayList()
    val items: MutableList<Obj> = ArrayList()
    val supplements: MutableList<Obj> = ArrayList()
    val bikeModels: MutableList<Obj> = ArrayList()
    val campaigns: MutableList<Obj> = ArrayList()
    val cgaus: MutableList<Obj> = ArrayList()
    val proofDocuments = LinkedHashMap<Long, UUID>()

    // ---- the account's activity ----

    /** Subscriptions (Subscription, plus autoRenewal and statuses). */
    val subscriptions: MutableList<Obj> = ArrayList()

    /** Trips (Trip, plus accountId, route points and rating). */
    val trips: MutableList<Obj> = ArrayList()

    val bookings: MutableList<Obj> = ArrayList()

    /** Processes run (ProcessResult, plus accountId and parameters). */
    val processes: MutableList<Obj> = ArrayList()

    /** Complaint mails sent. */
    val mails: MutableList<Obj> = ArrayList()

    /** Documents by id: filename, mimeType, content (bytes), accountId, createdAt, updatedAt, expiredAt. */
    val documents = LinkedHashMap<UUID, Obj>()

    val transactions: MutableList<Obj> = ArrayList()

    val checkouts: MutableList<Obj> = ArrayList()

    /** Bike defects declared through processes. */
    val defects: MutableList<Obj> = ArrayList()

    // ---- content ----

    lateinit var contract: Obj

    /** A neighbouring contract of the service, whose identities may sign up here with the same e-mail and password. */
    lateinit var otherContract: Obj

    /** A user registered on the other contract only. */
    val otherContractEmail = "marko.kranjc@example.si"
    val otherContractPassword = "615243"
    val faqs: MutableList<Obj> = ArrayList()
    val news: MutableList<Obj> = ArrayList()
    val shops: MutableList<Obj> = ArrayList()
    val contents: MutableList<Obj> = ArrayList()
    val defectTypes: MutableList<Obj> = ArrayList()
    val rewardConfigurations: MutableList<Obj> = ArrayList()
    val sponsorings: MutableList<Obj> = ArrayList()

    /** Whether the billing takes payments: not until a test calls [acceptPayments]. */
    var paymentsAccepted = false
        private set

    private var sequence = 1000L

    /** A new number for a record (process execution, movement reference, code). */
    fun nextNumber(): Long = ++sequence

    init {
        seedContract()
        seedNetwork()
        seedOffers()
        seedAccount()
        seedContent()
    }

    // ---- operations shared by the routes and tests ----

    fun station(number: Int): Obj? = stations.firstOrNull { it["number"] == number }

    fun stationById(id: UUID): Obj? = stations.firstOrNull { it["id"] == id }

    fun bikeByNumber(number: Int): Obj? = bikes.firstOrNull { it["number"] == number }

    fun bikesAt(stationNumber: Int): List<Obj> = bikes.filter { it["stationNumber"] == stationNumber }

    fun accountByEmail(email: String): Obj? = accounts.values.firstOrNull { (it["email"] as String).equals(email, true) }

    fun subscriptionsOf(accountId: UUID): List<Obj> = subscriptions.filter { it["accountId"] == accountId }

    @Suppress("UNCHECKED_CAST")
    fun periodsOf(subscription: Obj): MutableList<Obj> = subscription["periods"] as MutableList<Obj>

    /** PAST, CURRENT or FUTURE, for a subscription period. */
    fun periodType(period: Obj): String {
        val now = Date()
        return when {
            (period["validityEnd"] as Date).before(now) -> "PAST"
            (period["validityStart"] as Date).after(now) -> "FUTURE"
            else -> "CURRENT"
        }
    }

    fun isCurrent(subscription: Obj) = periodsOf(subscription).any { periodType(it) == "CURRENT" }

    /** Stations' free stands (main, then overflow: bikes beyond the main stands take its stands) and bikes, from the bikes docked there. */
    fun availability(station: Obj): Obj {
        val docked = bikesAt(station["number"] as Int).filter { it["status"] == "AVAILABLE" }
        val mechanical = docked.count { it["type"] == "MECHANICAL" }
        val electrical = docked.size - mechanical
        val removable = docked.count { (it["battery"] as Obj?)?.get("type") == "REMOVABLE" }
        val occupied = bikesAt(station["number"] as Int).size
        return obj(
            "stands" to maxOf(0, (station["capacity"] as Int) - occupied),
            "overflowStands" to maxOf(0, (station["overflow"] as Int) - maxOf(0, occupied - (station["capacity"] as Int))),
            "bikes" to docked.size,
            "mechanical" to mechanical,
            "electrical" to electrical,
            "electricalRemovableBattery" to removable,
            "electricalInternalBattery" to electrical - removable
        )
    }

    /** Docks a bike at the first free stand of a station. */
    fun dock(bike: Obj, station: Obj) {
        val used = bikesAt(station["number"] as Int).mapNotNull { it["standNumber"] as Int? }.toSet()
        bike["stationNumber"] = station["number"]
        bike["standNumber"] = (1..(station["capacity"] as Int) + 1).first { it !in used }
        bike["status"] = "AVAILABLE"
        bike["updatedAt"] = Date()
        bike["lock"] = obj("latitude" to station["latitude"], "longitude" to station["longitude"], "batteryPercentage" to 88)
    }

    /**
     * Ends an ongoing trip at a station, as the station does when the bike is docked: the trip is
     * FINISHED with its duration and price, the bike is docked and AVAILABLE. Returns the trip.
     */
    fun endTrip(tripId: UUID, stationNumber: Int, endDate: Date = Date()): Obj {
        val trip = trips.first { it["id"] == tripId }
        val station = station(stationNumber) ?: error("No station $stationNumber")
        val minutes = ((endDate.time - (trip["startDateTime"] as Date).time) / 60_000L).toInt().coerceAtLeast(1)
        val price = if (minutes <= 60) 0L else 100L * ((minutes - 1) / 60)
        trip.putAll(obj(
            "status" to "FINISHED", "endDateTime" to endDate, "endStation" to stationNumber,
            "endStationName" to station["name"], "duration" to minutes, "price" to price,
            "reducedPrice" to price, "discount" to 0L, "rewardsEarned" to if (availability(station)["bikes"] == 0) 5 else 0
        ))
        bikeByNumber(trip["bikeNumber"] as Int)?.let { dock(it, station) }
        if (price > 0) addTransaction(trip["accountId"] as UUID, trip["subscriptionId"] as UUID, "CONSUMPTION", price.toInt(), "PAID", null, "TRIP", about = trip)
        return trip
    }

    /**
     * Adds a paid or unpaid transaction with its sale, as the billing does. The sale is about [about]: a
     * TRIP sale carries the trip's fields (as the app's TripMapper reads them), a PERIOD sale the period's,
     * each under the record's id.
     */
    fun addTransaction(
        accountId: UUID, subscriptionId: UUID?, nature: String, amount: Int, status: String, offerId: Long?, info: String,
        created: Date = Date(), about: Obj? = null
    ): Obj {
        val transactionId = UUID.randomUUID()
        val sale = obj(
            "id" to UUID.randomUUID(), "contractCode" to contractName, "accountId" to accountId,
            "subscriptionId" to subscriptionId, "externalRef" to "S-${nextNumber()}",
            "nature" to if (nature == "CONSUMPTION" || nature == "REGULARIZATION") nature else "SUBSCRIPTION",
            "saleDate" to created, "amount" to amount, "direction" to "DEBIT", "status" to status,
            "transactionId" to transactionId,
            "subscriptionType" to subscriptions.firstOrNull { it["id"] == subscriptionId }?.get("type"),
            "saleAdditionalInfo" to obj("id" to (about?.get("id") ?: UUID.randomUUID()), "type" to info,
                "additionalInfos" to LinkedHashMap(about.orEmpty()).apply { listOf("accountId", "route", "rating", "bikeType").forEach { remove(it) } }),
            "pankey" to null, "parentId" to null, "accountType" to "END_USER", "paybackAmount" to 0
        )
        val transaction = obj(
            "id" to transactionId, "contractCode" to contractName, "accountId" to accountId, "status" to status,
            "nature" to nature, "amount" to amount, "pankey" to null, "createdAt" to created, "parentId" to null,
            "regulationId" to null, "offerId" to (offerId ?: subscriptions.firstOrNull { it["id"] == subscriptionId }?.let { periodsOf(it).lastOrNull()?.get("offerId") }), "sales" to mutableListOf(sale),
            "paymentRef" to "PAY-${nextNumber()}", "paybackAmount" to 0, "paybackReason" to null
        )
        transactions += transaction
        return transaction
    }

    /**
     * Called by tests only: payments go through from now on, and the seeded account's yearly
     * subscription is current again, paid, as seeded.
     */
    @Synchronized
    fun acceptPayments() {
        paymentsAccepted = true
        periodsOf(subscriptions.first { it["displayableId"] == "LJ-2025-000123" })[0]["validityEnd"] = daysFromNow(265)
    }

    /** Creates a subscription to an offer for an account, with one period from [start]. */
    fun subscribe(accountId: UUID, offer: Obj, badgeId: Long?, start: Date = Date(), type: String? = null): Obj {
        val account = accounts.getValue(accountId)
        val subscriptionId = UUID.randomUUID()
        val subscription = obj(
            "id" to subscriptionId,
            "displayableId" to "LJ-${nextNumber()}",
            "accountEmail" to account["email"],
            "accountId" to accountId,
            "type" to (type ?: offerTypeToSubscriptionType(offer["type"] as String?)),
            "periods" to mutableListOf(period(subscriptionId, offer["id"] as Long, start, (offer["duration"] as Int?) ?: 365)),
            "badgeId" to (badgeId ?: (offer["badges"] as List<*>?)?.filterIsInstance<Map<*, *>>()?.firstOrNull()?.get("id") ?: 0L),
            "locked" to false,
            "autoRenewal" to ((offer["renewalConfig"] as Obj?)?.get("defaultIsAuto") ?: false),
            "statuses" to mutableListOf<Obj>()
        )
        subscriptions += subscription
        return subscription
    }

    /** Renews a subscription with a new period of an offer, from [start] or once its last period ends; returns the period. */
    fun renew(subscription: Obj, offer: Obj, start: Date): Obj {
        val from = (periodsOf(subscription).map { it["validityEnd"] as Date } + start).maxOrNull()!!
        return period(subscription["id"] as UUID, offer["id"] as Long, from, (offer["duration"] as Int?) ?: 365).also { periodsOf(subscription) += it }
    }

    private fun offerTypeToSubscriptionType(type: String?) = when (type) {
        "PARKING" -> "PARK"
        null -> "LT"
        else -> type
    }

    private fun period(subscriptionId: UUID, offerId: Long, start: Date, days: Int): Obj = obj(
        "id" to UUID.randomUUID(), "subscriptionId" to subscriptionId, "offerId" to offerId,
        "validityStart" to start, "validityEnd" to Date(start.time + days * 86_400_000L)
    )

    /** Creates an identity and its account, as the sign-up does; returns the account. */
    fun createIdentity(email: String, password: String, verified: Boolean, accountType: String? = null): Obj {
        identities[email.lowercase()] = obj(
            "email" to email, "password" to password, "isEmailVerified" to verified, "failedAttempts" to 0,
            "contractCode" to contractName, "type" to (accountType ?: "END_USER")
        )
        if (!verified) emailTokens[email.lowercase()] = UUID.randomUUID().toString()
        val accountId = if (email.equals(seedEmail, true)) seedAccountId else id("account:${email.lowercase()}")
        val account = obj(
            "id" to accountId, "email" to email, "firstName" to null, "lastName" to null,
            "personalIdentifier" to null, "sex" to null, "birthDate" to null, "phoneNumber" to null,
            "address" to null, "zipCode" to null, "city" to null, "country" to "SI", "completion" to 0.2,
            "stations" to mutableListOf<Int>(), "optInSystem" to "UNSEEN", "optInPartner" to "UNSEEN",
            "isLocked" to false, "paymentInfosId" to null
        )
        accounts[accountId] = account
        paymentInfos[accountId] = obj(
            "id" to id("payment:$accountId"), "paymentValid" to false, "paymentMethod" to null,
            "cardNumber" to null, "cardExpirationDate" to null, "iban" to null
        )
        rewards[accountId] = obj("contractName" to contractName, "accountId" to accountId, "balance" to 0, "autoSpend" to false)
        cgauValidations[accountId] = obj("vlsCgauValidated" to verified, "vldCgauValidated" to false, "parkingCgauValidated" to false)
        return account
    }

    /** Stores a document; returns its id. */
    fun addDocument(filename: String, mimeType: String, content: ByteArray, accountId: UUID?, id: UUID = UUID.randomUUID()): UUID {
        val now = Date()
        documents[id] = obj(
            "id" to id, "filename" to filename, "mimeType" to mimeType, "content" to content,
            "accountId" to accountId, "expiredAt" to null, "createdAt" to now, "updatedAt" to now
        )
        return id
    }

    // ---- seed ----

    private fun feature(name: String, value: String) = obj("name" to name, "active" to true, "parameter" to obj("value" to value))

    private fun seedContract() {
        contract = obj(
            "id" to 44,
            "name" to contractName,
            "commercialName" to "BicikeLJ",
            "language" to "sl",
            "kiwiName" to "LJUBLJANA",
            "currency" to "EUR €",
            "timezone" to "Europe/Ljubljana",
            "url" to baseUrl,
            "createdAt" to "2011-05-17T00:00:00Z",
            "updatedAt" to "2025-03-01T08:00:00Z",
            "aliases" to mutableListOf(obj("name" to contractName, "context" to "OPEN_DATA")),
            "contractLanguages" to mutableListOf(
                obj("id" to 1, "contract" to contractName, "locale" to "sl", "defaultLanguage" to true),
                obj("id" to 2, "contract" to contractName, "locale" to "en", "defaultLanguage" to false)
            ),
            "geoPosition" to obj("latitude" to 46.0511, "longitude" to 14.5051),
            "features" to mutableListOf(
                feature("available.payment.methods", "[\"CB\"]"),
                feature("bike.mechanical.enabled", "true"),
                feature("bike.electrical.enabled", "true"),
                feature("bike.electrical.removable.battery.enabled", "false"),
                feature("request.CRCemail.enable", "true"),
                feature("crc.phone", "+386 1 306 45 00"),
                feature("crc.mail", "info@bicikelj.example.si"),
                feature("crc.mail.maxattachments", "3"),
                feature("crc.mail.maxsize", "5000000"),
                feature("crc.chat", "573LJ0000000001"),
                feature("cab.enabled", "true"),
                feature("crc.timetable", "{\"MONDAY-FRIDAY\":\"08:00-20:00\",\"SATURDAY\":\"09:00-14:00\"}"),
                feature("default.short.term.offer.id", "2"),
                feature("rewards.activated", "true"),
                feature("news.activated.onmobile", "true"),
                feature("selfcare.enabled", "true"),
                feature("contactus.enabled", "true"),
                feature("clientService.enabled", "true"),
                feature("parking.enable", "true"),
                feature("stations.payment.enable", "true"),
                feature("dashboard.enabled", "true"),
                feature("bike.booking.duration", "600"),
                feature("station.check.distance", "1500"),
                feature("gender.other.enabled", "true"),
                feature("cargo.enable", "true"),
                feature("qrcode.scan.enabled", "true"),
                feature("tracking_gps.enabled", "true"),
                feature("app_android.version.min", "2.0.0"),
                feature("city.website.url", "https://www.ljubljana.si/"),
                feature("account.personal.identifier.type", "NONE").also { it["active"] = false },
                feature("user.multiple.contracts", "true")
            )
        )
        otherContract = LinkedHashMap(contract).apply { putAll(obj("id" to 45, "name" to "maribor", "commercialName" to "MBajk", "kiwiName" to "MARIBOR")) }
        identities[otherContractEmail] = obj(
            "email" to otherContractEmail, "password" to otherContractPassword, "isEmailVerified" to true, "failedAttempts" to 0,
            "contractCode" to otherContract["name"], "type" to "END_USER"
        )
    }

    private fun seedNetwork() {
        // number, name, address, latitude, longitude, capacity, mechanical bikes, electrical bikes, open;
        // the railway station's main stands are full and it alone has an overflow area, of 10 stands.
        listOf(
            listOf(1, "PREŠERNOV TRG-PETKOVŠKOVO NABREŽJE", "Petkovškovo nabrežje 1", 46.05145, 14.50686, 20, 6, 2, true),
            listOf(2, "KONGRESNI TRG-ŠUBIČEVA ULICA", "Šubičeva ulica 2", 46.05002, 14.50371, 20, 4, 1, true),
            listOf(3, "TIVOLI", "Tivolska cesta 50", 46.05588, 14.49972, 15, 0, 0, true),
            listOf(4, "BAVARSKI DVOR", "Dunajska cesta 1", 46.05829, 14.50597, 24, 10, 3, true),
            listOf(5, "AMBROŽEV TRG", "Ambrožev trg 7", 46.05049, 14.51645, 15, 0, 0, true),
            listOf(6, "POGAČARJEV TRG-TRŽNICA", "Pogačarjev trg 1", 46.05113, 14.50908, 18, 3, 0, true),
            listOf(7, "ŽELEZNIŠKA POSTAJA", "Trg OF 6", 46.05795, 14.51083, 20, 18, 2, true),
            listOf(8, "KOPALIŠČE KOLEZIJA", "Gunduličeva ulica 7", 46.03957, 14.49668, 12, 0, 0, false)
        ).forEach { row ->
            val number = row[0] as Int
            val station = obj(
                "id" to id("station:$number"), "number" to number, "name" to row[1], "address" to row[2],
                "latitude" to row[3], "longitude" to row[4], "capacity" to row[5], "overflow" to if (number == 7) 10 else 0, "open" to row[8],
                "connected" to row[8], "bonus" to (number == 5), "banking" to (number == 1 || number == 4),
                "createdAt" to daysFromNow(-3650), "updatedAt" to daysFromNow(0)
            )
            stations += station
            repeat((row[6] as Int) + (row[7] as Int)) { index ->
                val electrical = index >= row[6] as Int
                val bikeNumber = number * 100 + index + 1
                val bike = obj(
                    "id" to id("bike:$bikeNumber"), "number" to bikeNumber, "contract" to contractName,
                    "type" to if (electrical) "ELECTRICAL" else "MECHANICAL", "frameId" to "LJF$bikeNumber",
                    "description" to if (electrical) "E-kolo" else "Kolo", "stationNumber" to null, "standNumber" to null,
                    "status" to "AVAILABLE", "hasBattery" to electrical,
                    "battery" to if (electrical) obj("id" to bikeNumber.toLong(), "percentage" to 60 + index * 5 % 40, "level" to 3, "type" to "INTERNAL") else null,
                    "hasLock" to true, "lock" to null,
                    "rating" to obj("value" to 4.2, "count" to 17, "lastRatingDate" to daysFromNow(-2)),
                    "checked" to true, "createdAt" to daysFromNow(-900), "updatedAt" to daysFromNow(0)
                )
                bikes += bike
                dock(bike, station)
            }
        }
        parks += obj(
            "id" to id("park:1"), "name" to "P+R DOLGI MOST", "number" to 1, "address" to "Tržaška cesta 400",
            "zipCode" to "1000", "city" to "Ljubljana", "latitude" to 46.03752, "longitude" to 14.46361,
            "accessType" to "SECURED", "lockerType" to "COLLECTIVE", "status" to "OPEN", "hasElectricSupport" to true,
            "hasSurveillance" to true, "isFree" to true, "openingHours" to "00:00-24:00",
            "comments" to "Varovana kolesarnica ob parkirišču P+R.", "hasControlledOpening" to true,
            "capacity" to 40, "managerName" to "LPT d.o.o.", "availableSpots" to 12
        )
        parks += obj(
            "id" to id("park:2"), "name" to "KOLESARNICA ŽELEZNIŠKA POSTAJA", "number" to 2, "address" to "Trg OF 4",
            "zipCode" to "1000", "city" to "Ljubljana", "latitude" to 46.05830, "longitude" to 14.51210,
            "accessType" to "SECURED", "lockerType" to "COLLECTIVE", "status" to "OPEN", "hasElectricSupport" to false,
            "hasSurveillance" to true, "isFree" to false, "openingHours" to "05:00-23:00",
            "comments" to null, "hasControlledOpening" to true, "capacity" to 120, "managerName" to "LPT d.o.o.",
            "availableSpots" to 35
        )
        parks += obj(
            "id" to id("park:3"), "name" to "KOLESARNICA TIVOLI", "number" to 3, "address" to "Celovška cesta 25",
            "zipCode" to "1000", "city" to "Ljubljana", "latitude" to 46.05650, "longitude" to 14.49720,
            "accessType" to "FREE_ACCESS", "lockerType" to "SINGLE", "status" to "CLOSED", "hasElectricSupport" to false,
            "hasSurveillance" to false, "isFree" to true, "openingHours" to null, "comments" to "Zaprto zaradi prenove.",
            "hasControlledOpening" to false, "capacity" to 30, "managerName" to null, "availableSpots" to 0
        )
        listOf(Triple("C-01", 4, 80), Triple("C-02", 4, 45), Triple("C-03", 1, null)).forEach { (name, stationNumber, charge) ->
            val station = station(stationNumber)!!
            cargos += obj(
                "id" to id("cargo:$name").toString(), "isReserved" to (name == "C-02"),
                "overriddenProperties" to obj(
                    "name" to name,
                    "location" to obj(
                        "stationId" to stationNumber.toString(),
                        "coordinates" to obj("lat" to station["latitude"], "lng" to station["longitude"])
                    ),
                    "stateOfCharge" to charge
                )
            )
        }
        events += obj(
            "id" to id("event:1"), "type" to "CLOSING", "nature" to "WORKS", "startDate" to daysFromNow(-3),
            "endDate" to daysFromNow(20), "highPriority" to true,
            "stations" to mutableListOf(obj("code" to 8, "label" to "KOPALIŠČE KOLEZIJA")),
            "content" to obj("language" to "sl", "title" to "Postajališče Kopališče Kolezija zaprto",
                "description" to "Zaradi prenove kopališča je postajališče zaprto do konca meseca.")
        )
        events += obj(
            "id" to id("event:2"), "type" to "OPENING", "nature" to "EVENT", "startDate" to daysFromNow(5),
            "endDate" to null, "highPriority" to false,
            "stations" to mutableListOf(obj("code" to 7, "label" to "ŽELEZNIŠKA POSTAJA")),
            "content" to obj("language" to "sl", "title" to "Nova stojala na Železniški postaji",
                "description" to "Postajališče Železniška postaja bo dobilo osem novih stojal.")
        )
    }

    private fun seedOffers() {
        badges += obj(
            "id" to 1L, "name" to "Urbana", "description" to "Kartica Urbana kot vstopnica za izposojo.",
            "type" to "EXTERNAL", "paymentMethods" to listOf("CB"), "validityStart" to daysFromNow(-2000),
            "validityEnd" to null, "ratePlanId" to null, "amountReedit" to 0L, "isControlledPlugIn" to false,
            "badgeOrder" to 1, "canBeOrdered" to false
        )
        badges += obj(
            "id" to 2L, "name" to "Mobilna aplikacija", "description" to "Izposoja s telefonom, brez kartice.",
            "type" to "NO_BADGE", "paymentMethods" to listOf("CB"), "validityStart" to daysFromNow(-2000),
            "validityEnd" to null, "ratePlanId" to null, "amountReedit" to null, "isControlledPlugIn" to false,
            "badgeOrder" to 2, "canBeOrdered" to false
        )
        badges += obj(
            "id" to 3L, "name" to "Kartica BicikeLJ", "description" to "Osebna kartica, poslana na dom.",
            "type" to "OWNER", "paymentMethods" to listOf("CB"), "validityStart" to daysFromNow(-2000),
            "validityEnd" to null, "ratePlanId" to id("rateplan:card"), "amountReedit" to 500L,
            "isControlledPlugIn" to false, "badgeOrder" to 3, "canBeOrdered" to true
        )
        val proof = obj(
            "id" to 1L, "contractCode" to contractName, "name" to "Potrdilo o vpisu", "tacitRenewal" to false,
            "ageMax" to 27, "ageMin" to 18, "blocking" to true, "modelId" to id("proof-model:1")
        )
        proofDocuments[1L] = addDocument("potrdilo-o-vpisu.pdf", "application/pdf", pdf("Potrdilo o vpisu - vzorec"), null, id("doc:proof:1"))
        fun offer(id: Long, title: String, type: String, price: Long, days: Int, badgeIds: List<Long>, auto: Boolean, proofs: List<Obj>) = obj(
            "id" to id, "title" to title,
            "description" to "$title: neomejeno število izposoj, prvih 60 minut vsake izposoje brezplačno.",
            "shortDescription" to "$days dni, ${price / 100},${"%02d".format(price % 100)} €",
            "price" to price, "type" to type, "validityStart" to daysFromNow(-1000), "validityEnd" to null,
            "duration" to days, "badges" to badges.filter { it["id"] in badgeIds }, "hasCampaigns" to (id == 1L),
            "platforms" to listOf("MOBILE", "WEB"), "paymentFrequency" to "IMMEDIATE", "proofs" to proofs,
            "renewalConfig" to obj(
                "isAuto" to auto, "isManual" to true, "defaultIsAuto" to auto, "defaultIsManual" to !auto,
                "earlyPeriod" to 30, "manualOffers" to emptyList<Obj>(), "autoOffers" to emptyList<Obj>()
            ),
            "nbTickets" to null, "relatedOffers" to emptyList<Obj>(), "offersMigration" to emptyList<Obj>(),
            "invoicingLag" to 0
        )
        offers += offer(1L, "Letna naročnina", "LT", 3000L, 365, listOf(1L, 2L, 3L), true, emptyList())
        offers += offer(2L, "Tedenska naročnina", "ST", 100L, 7, listOf(2L), false, emptyList())
        offers += offer(3L, "Študentska letna naročnina", "LT", 1500L, 365, listOf(1L, 2L), true, listOf(proof))
        offerGroups += obj(
            "id" to 1L, "contract" to contractName, "title" to "Naročnine", "description" to "Letne in tedenske naročnine",
            "platforms" to listOf("MOBILE", "WEB"), "offerIds" to listOf(1L, 2L, 3L), "position" to 1
        )
        options += obj(
            "id" to 1L, "name" to "Zavarovanje", "description" to "Zavarovanje odgovornosti med vožnjo.",
            "type" to "INSURANCE", "subType" to null, "amount" to 500L, "paymentPlace" to "ONLINE",
            "paymentFrequency" to "IMMEDIATE", "validityStart" to daysFromNow(-500), "validityEnd" to null,
            "offerIds" to listOf(1L, 3L)
        )
        options += obj(
            "id" to 2L, "name" to "Dostava kartice", "description" to "Kartica po pošti na vaš naslov.",
            "type" to "DELIVERY", "subType" to "DELIVERY_HOME", "amount" to 300L, "paymentPlace" to "ONLINE",
            "paymentFrequency" to "IMMEDIATE", "validityStart" to daysFromNow(-500), "validityEnd" to null,
            "offerIds" to listOf(1L)
        )
        items += obj(
            "id" to id("item:helmet"), "label" to "Čelada", "description" to "Kolesarska čelada, velikost M.",
            "basePrice" to 2500L, "validityStart" to daysFromNow(-300), "validityEnd" to null,
            "externalLink" to null, "tags" to "helmet", "logo" to addDocument("celada.png", "image/png", PNG, null, id("doc:item:helmet"))
        )
        items += obj(
            "id" to id("item:lock"), "label" to "Ključavnica", "description" to "Ključavnica z verigo.",
            "basePrice" to 1500L, "validityStart" to daysFromNow(-300), "validityEnd" to null,
            "externalLink" to null, "tags" to "lock", "logo" to addDocument("kljucavnica.png", "image/png", PNG, null, id("doc:item:lock"))
        )
        supplements += obj(
            "id" to id("supplement:1"), "offer" to 1L, "contractCode" to contractName, "order" to 1,
            "label" to "Dodatna oprema", "description" to "Oprema, ki jo lahko dokupite k naročnini.",
            "paymentPlace" to "ONLINE", "paymentFrequency" to "ONESHOT", "count" to "MANY",
            "items" to items.map { it["id"] },
            "deliveries" to listOf(obj("type" to "HOME", "order" to 1, "price" to 300L), obj("type" to "SHOP", "order" to 2, "price" to 0L))
        )
        bikeModels += obj(
            "id" to 1L, "contractCode" to contractName, "name" to "Mestno e-kolo",
            "description" to "Električno kolo za vsakdanjo vožnjo po mestu.", "characteristics" to "250 W, 36 V, 60 km",
            "price" to 120000L, "availabilityStart" to daysFromNow(-30), "supply" to 5, "availabilityEstimation" to null
        )
        campaigns += obj(
            "id" to 1L, "name" to "Pomladna akcija", "type" to "GENERIC", "promotionType" to "PERCENTAGE",
            "genericPromoCode" to obj(
                "id" to 1L, "value" to "POMLAD25", "status" to "FREE", "lastUpdate" to daysFromNow(-10),
                "subscriptionId" to null, "accountId" to null, "type" to "NEW"
            ),
            "discount" to 25.0, "validityStart" to daysFromNow(-10), "validityEnd" to daysFromNow(50), "offersIds" to listOf(1L)
        )
        listOf("VLS" to "3.1", "VLD" to "1.0", "PARKING" to "2.0").forEach { (type, version) ->
            val documentId = addDocument("splosni-pogoji-${type.lowercase()}-$version.pdf", "application/pdf",
                pdf("Splošni pogoji uporabe $type, različica $version"), null, id("doc:cgau:$type"))
            cgaus += obj(
                "version" to version, "type" to type, "amendmentLevel" to "MINOR", "validityStart" to daysFromNow(-200),
                "validityEnd" to null, "isValid" to true, "documentId" to documentId
            )
        }
    }

    private fun seedAccount() {
        val account = createIdentity(seedEmail, seedPassword, true)
        account.putAll(obj(
            "firstName" to "Ana", "lastName" to "Novak", "sex" to "F", "birthDate" to "1990-04-12",
            "phoneNumber" to "+38641555123", "address" to obj("name" to "Slovenska cesta 10", "complement" to null),
            "zipCode" to "1000", "city" to "Ljubljana", "completion" to 1.0, "stations" to mutableListOf(1, 4),
            "optInSystem" to "ACTIVATED", "optInPartner" to "SEEN"
        ))
        paymentInfos.getValue(seedAccountId).putAll(obj(
            "paymentValid" to true, "paymentMethod" to "CB", "cardNumber" to "XXXXXXXXXXXX4242", "cardExpirationDate" to "2028-12-31"
        ))
        account["paymentInfosId"] = paymentInfos.getValue(seedAccountId)["id"].toString()
        rewards.getValue(seedAccountId)["balance"] = 120

        val yearly = subscribe(seedAccountId, offers[0], 1L, daysFromNow(-100))
        yearly["displayableId"] = "LJ-2025-000123"
        // Its period ended yesterday: the account has no current subscription until acceptPayments().
        periodsOf(yearly)[0]["validityEnd"] = daysFromNow(-1)
        val weekly = subscribe(seedAccountId, offers[1], 2L, daysFromNow(-420))
        weekly["displayableId"] = "LJ-2024-000042"
        addTransaction(seedAccountId, weekly["id"] as UUID, "SUBSCRIPTION", 100, "PAID", 2L, "PERIOD", daysFromNow(-420), periodsOf(weekly)[0])
        addTransaction(seedAccountId, yearly["id"] as UUID, "SUBSCRIPTION", 3000, "PAID", 1L, "PERIOD", daysFromNow(-100), periodsOf(yearly)[0])

        // Four finished trips on the yearly subscription, and the route of the last one.
        listOf(
            listOf(-30, 1, 4, 14, 401), listOf(-21, 4, 2, 9, 402), listOf(-6, 2, 6, 75, 403), listOf(-2, 6, 1, 12, 404)
        ).forEachIndexed { index, row ->
            val start = daysFromNow(row[0], 8 * 60)
            val from = station(row[1])!!
            val to = station(row[2])!!
            val minutes = row[3]
            val price = if (minutes <= 60) 0L else 100L
            trips += obj(
                "id" to id("trip:${index + 1}"), "movementRef" to "MV-${20_000 + index}", "subscriptionId" to yearly["id"],
                "subscriptionRef" to yearly["displayableId"], "status" to "FINISHED", "bikeNumber" to row[4],
                "startDateTime" to start, "startStation" to row[1], "startStationName" to from["name"],
                "endDateTime" to Date(start.time + minutes * 60_000L), "endStation" to row[2], "endStationName" to to["name"],
                "duration" to minutes, "rewardsEarned" to if (index == 1) 5 else 0, "rewardsSpent" to 0,
                "price" to price, "reducedPrice" to price, "discount" to 0L, "token" to null,
                "bikeType" to if (index % 2 == 0) "MECHANICAL" else "ELECTRICAL",
                "accountId" to seedAccountId,
                "route" to mutableListOf(
                    obj("latitude" to from["latitude"], "longitude" to from["longitude"], "elevation" to 295.0),
                    obj("latitude" to ((from["latitude"] as Double) + (to["latitude"] as Double)) / 2,
                        "longitude" to ((from["longitude"] as Double) + (to["longitude"] as Double)) / 2, "elevation" to 296.0),
                    obj("latitude" to to["latitude"], "longitude" to to["longitude"], "elevation" to 297.0)
                ),
                "rating" to null
            )
        }
        // The third trip's price was rejected by the bank; its regularization waits to be invoiced.
        val rejected = addTransaction(seedAccountId, yearly["id"] as UUID, "CONSUMPTION", 100, "REJECTED", null, "TRIP", daysFromNow(-6), trips[2])
        rejected["regulationId"] = addTransaction(seedAccountId, yearly["id"] as UUID, "REGULARIZATION", 100, "TO_INVOICE", null, "OTHER", daysFromNow(-5))["id"]
        parkReservations += obj(
            "id" to id("parkreservation:1"), "accountId" to seedAccountId, "parkNumber" to 1,
            "createdAt" to daysFromNow(0, -30), "endTime" to daysFromNow(0, 90)
        )
    }

    private fun seedContent() {
        fun faq(rank: Int, code: String, sl: Pair<String, String>, en: Pair<String, String>) = obj(
            "id" to id("faq:$rank"), "topicId" to id("topic:$code"), "topicCode" to code, "contractName" to contractName,
            "rank" to rank, "contents" to listOf(
                obj("question" to sl.first, "response" to sl.second, "language" to "sl"),
                obj("question" to en.first, "response" to en.second, "language" to "en")
            )
        )
        faqs += faq(1, "VLS", "Kako si izposodim kolo?" to "Izberite postajališče, kolo in ga odklenite v aplikaciji.",
            "How do I rent a bike?" to "Pick a station and a bike, then unlock it in the app.")
        faqs += faq(2, "RIDE", "Kako dolgo lahko vozim?" to "Prvih 60 minut vsake izposoje je brezplačnih.",
            "How long can I ride?" to "The first 60 minutes of every ride are free.")
        faqs += faq(3, "ABO", "Kako podaljšam naročnino?" to "V razdelku Naročnine izberite Podaljšaj.",
            "How do I renew my subscription?" to "Open Subscriptions and choose Renew.")
        faqs += faq(4, "PAY", "Katera plačilna sredstva sprejemate?" to "Plačilne kartice Visa in Mastercard.",
            "Which means of payment do you accept?" to "Visa and Mastercard cards.")
        faqs += faq(5, "PARKING", "Kako vstopim v kolesarnico?" to "Vrata odprete v aplikaciji, ko ste pred kolesarnico.",
            "How do I enter a bike park?" to "Open the door in the app when you are at the park.")

        fun newsItem(n: Int, days: Int, title: String, description: String) = obj(
            "guid" to id("news:$n").toString(),
            "pubDate" to java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(daysFromNow(days)),
            "author" to "BicikeLJ", "title" to title, "description" to description,
            "enclosure" to obj("url" to "${baseUrl}static/news-$n.png")
        )
        news += newsItem(1, -1, "Nova postajališča v Šiški", "V Šiški smo odprli tri nova postajališča.")
        news += newsItem(2, -8, "E-kolesa tudi ponoči", "E-kolesa so odslej na voljo vse dni v letu, od 5. do 24. ure.")
        news += newsItem(3, -20, "Pomladna akcija", "Z kodo POMLAD25 je letna naročnina 25 % cenejša.")

        fun shop(n: Int, name: String, street: String, latitude: Double, longitude: Double, services: List<String>) = obj(
            "id" to id("shop:$n"), "contractName" to contractName, "name" to name, "createdAt" to daysFromNow(-700),
            "updatedAt" to daysFromNow(-3),
            "address" to obj("street" to street, "complement" to null, "zipCode" to "1000", "city" to "Ljubljana",
                "country" to "SI", "latitude" to latitude, "longitude" to longitude),
            "businessHours" to listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY").map {
                obj("dayOfWeek" to it, "startTime" to "08:00:00", "endTime" to "18:00:00")
            } + obj("dayOfWeek" to "SATURDAY", "startTime" to "09:00:00", "endTime" to "13:00:00"),
            "services" to services.map { obj("activated" to true, "service" to obj("name" to it)) },
            "status" to "OPEN",
            "content" to listOf(obj("comment" to "Prodaja kartic in pomoč uporabnikom.", "language" to "sl"))
        )
        shops += shop(1, "Urbanomat Center", "Slovenska cesta 55", 46.05490, 14.50440, listOf("CARD_SALE", "SUBSCRIPTION"))
        shops += shop(2, "Kolesarska točka Tržnica", "Pogačarjev trg 1", 46.05100, 14.50930, listOf("REPAIR", "SUBSCRIPTION"))

        listOf("LEGAL_NOTICE", "PRIVACY_POLICY").forEach { type ->
            listOf("sl", "en").forEach { locale ->
                contents += obj(
                    "id" to id("content:$type:$locale"), "locale" to locale, "contentType" to type,
                    "obj" to "<h1>${if (type == "LEGAL_NOTICE") "Pravno obvestilo / Legal notice" else "Varstvo zasebnosti / Privacy policy"}</h1>" +
                        "<p>BicikeLJ, Ljubljana ($locale).</p>"
                )
            }
        }
        // Brakes, wheel, lights, pedal, handlebar, saddle, electric assistance: the codes the app has icons for.
        listOf("DT_DECLARED_314" to 1, "DT_DECLARED_313" to 2, "DT_DECLARED_312" to 3, "DT_DECLARED_315" to 2,
            "DT_DECLARED_316" to 2, "DT_DECLARED_317" to 4, "DT_DECLARED_441" to 1).forEachIndexed { index, (code, rating) ->
            defectTypes += obj(
                "id" to id("defect:$code"), "rating" to rating, "order" to index + 1, "cdrCode" to code,
                "isElectricBike" to (code == "DT_DECLARED_441"), "domain" to "BIKE", "category" to "DECLARED_CUSTOMER", "isValid" to true
            )
        }
        listOf(
            listOf("START_STATION_FULL", "RULE", 5), listOf("END_STATION_EMPTY", "RULE", 5), listOf("RATE_BIKE", "RULE", 1),
            listOf("BIKE_BOOKING", "RULE", -2), listOf("CURRENCY", "VALUATION", 100), listOf("PROMOCODE", "VALUATION", 100)
        ).forEach { (name, type, reward) ->
            rewardConfigurations += obj(
                "id" to id("reward:$name"), "contractName" to contractName, "name" to name, "type" to type,
                "i18nKey" to "rewards.${(name as String).lowercase()}", "enable" to true, "reward" to reward
            )
        }
        sponsorings += obj(
            "id" to 1L, "contractCode" to contractName, "platform" to "MOBILE", "type" to "WELCOME_IMAGE",
            "documentId" to addDocument("dobrodosli.png", "image/png", PNG, null, id("doc:sponsoring:1")),
            "active" to true, "createdAt" to daysFromNow(-60), "updatedAt" to daysFromNow(-60)
        )
    }

    companion object {
        /** A 1x1 PNG picture, for the logos and images. */
        val PNG: ByteArray = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
        )

        /** A one-page PDF with a line of text, for the documents and proofs. */
        fun pdf(text: String): ByteArray {
            val stream = "BT /F1 14 Tf 50 780 Td (${text.replace("(", "[").replace(")", "]")}) Tj ET"
            val objects = listOf(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length ${stream.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$stream\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
            )
            val out = StringBuilder("%PDF-1.4\n")
            val offsets = objects.mapIndexed { index, body ->
                val offset = out.toString().toByteArray(Charsets.ISO_8859_1).size
                out.append("${index + 1} 0 obj\n$body\nendobj\n")
                offset
            }
            val xref = out.toString().toByteArray(Charsets.ISO_8859_1).size
            out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
            out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
            return out.toString().toByteArray(Charsets.ISO_8859_1)
        }
    }
}
