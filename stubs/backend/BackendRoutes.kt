// The endpoints of the backend stand-in (BackendServer): each Retrofit call of the app, by method and
// path, answered from and applied to BackendState.
package backend

import com.fasterxml.jackson.databind.JsonNode
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import java.util.UUID

internal class BackendRoutes(private val state: BackendState) {

    private class Route(val method: String, pattern: String, val handler: (Call) -> Reply) {
        val segments = pattern.trim('/').split('/')
        val literals = segments.count { !it.startsWith("{") }

        fun match(path: List<String>): Map<String, String>? {
            if (path.size != segments.size) return null
            val params = HashMap<String, String>()
            for (i in segments.indices) {
                val segment = segments[i]
                if (segment.startsWith("{")) params[segment.trim('{', '}')] = path[i]
                else if (segment != path[i]) return null
            }
            return params
        }
    }

    private val routes = ArrayList<Route>()

    private fun get(pattern: String, handler: (Call) -> Reply) { routes += Route("GET", pattern, handler) }
    private fun post(pattern: String, handler: (Call) -> Reply) { routes += Route("POST", pattern, handler) }
    private fun put(pattern: String, handler: (Call) -> Reply) { routes += Route("PUT", pattern, handler) }
    private fun patch(pattern: String, handler: (Call) -> Reply) { routes += Route("PATCH", pattern, handler) }
    private fun delete(pattern: String, handler: (Call) -> Reply) { routes += Route("DELETE", pattern, handler) }

    fun dispatch(call: Call): Reply {
        val segments = call.path.trim('/').split('/')
        val matches = routes.mapNotNull { route -> route.match(segments)?.let { route to it } }
        if (matches.isEmpty()) throw notFound("backend.exception.notfound", "No endpoint ${call.method} ${call.path}")
        val (route, params) = matches.filter { it.first.method == call.method }.maxByOrNull { it.first.literals }
            ?: throw ApiFailure(405, "backend.exception.method.not.allowed", "${call.method} is not allowed on ${call.path}")
        call.params = params
        params["contract"]?.let { contract ->
            // The other contract is known by its description only.
            val other = segments.size == 2 && contract.equals(state.otherContract["name"] as String, true)
            if (!contract.equals(state.contractName, true) && !other) throw notFound("contracts.exception.notfound", "No contract $contract")
        }
        if (call.path.startsWith("/contracts/")) checkAccessToken(call)
        return route.handler(call)
    }

    /** A bearer token, when sent to the service's API, must be one this server issued and not expired. */
    private fun checkAccessToken(call: Call) {
        val authorization = call.header("Authorization") ?: return
        if (!authorization.startsWith("Bearer ", true)) return
        if (state.tokens.verify(authorization.substring(7).trim()) == null)
            throw ApiFailure(401, "auth.exception.token.invalid", "The access token is unknown or has expired")
    }

    // ---- helpers ----

    private fun notFound(code: String, message: String) = ApiFailure(404, code, message)

    private fun badRequest(message: String) = ApiFailure(400, "backend.exception.badrequest", message)

    private fun uuid(text: String?): UUID = try {
        UUID.fromString(text)
    } catch (e: Exception) {
        throw badRequest("Not a UUID: $text")
    }

    private fun long(text: String?): Long = text?.toLongOrNull() ?: throw badRequest("Not a number: $text")

    private fun JsonNode.text(name: String): String? = get(name)?.takeUnless { it.isNull }?.asText()

    private fun JsonNode.bool(name: String): Boolean? = get(name)?.takeUnless { it.isNull }?.asBoolean()

    private fun JsonNode.date(name: String): Date? = get(name)?.takeUnless { it.isNull }?.let {
        if (it.isNumber) Date(it.asLong()) else Json.mapper.convertValue(it, Date::class.java)
    }

    /** A process parameter without its "<[Format : type]>" prefix. */
    private fun plain(value: Any?): String? = value?.toString()?.replace(Regex("^<\\[Format : [^]]*]>"), "")

    private fun account(call: Call): Obj {
        val id = uuid(call.param("accountId"))
        return state.accounts[id] ?: throw notFound("accounts.exception.notfound.contract.account", "No account $id")
    }

    private fun accountId(call: Call): UUID = account(call)["id"] as UUID

    private fun subscription(call: Call, name: String): Obj {
        val accountId = accountId(call)
        val id = uuid(call.param(name))
        return state.subscriptions.firstOrNull { it["id"] == id && it["accountId"] == accountId }
            ?: throw notFound("accounts.exception.notfound.contract.subscription", "No subscription $id")
    }

    private fun trip(call: Call): Obj {
        val accountId = accountId(call)
        val id = uuid(call.param("tripId"))
        return state.trips.firstOrNull { it["id"] == id && it["accountId"] == accountId }
            ?: throw notFound("trips.exception.notfound", "No trip $id")
    }

    private fun offer(id: Long): Obj = state.offers.firstOrNull { it["id"] == id }
        ?: throw notFound("offers.exception.notfound", "No offer $id")

    private fun identity(email: String): Obj = state.identities[email.lowercase()]
        ?: throw notFound("identities.exception.notfound.user", "No user $email")

    private fun without(record: Obj, vararg names: String): Obj = LinkedHashMap(record).apply { names.forEach { remove(it) } }

    private fun tripJson(trip: Obj) = without(trip, "accountId", "route", "rating")

    private fun subscriptionJson(subscription: Obj) = without(subscription, "statuses", "via").apply {
        this["periods"] = (this["periods"] as List<*>).filterIsInstance<Obj>().map { periodJson(subscription, it) }
    }

    /**
     * A period with how it renews: automatic renewal as the subscription has it switched on, and a
     * manual renewal once the offer allows one, from its early period before the end on.
     */
    private fun periodJson(subscription: Obj, period: Obj): Obj {
        val config = state.offers.firstOrNull { it["id"] == period["offerId"] }?.get("renewalConfig") as Map<*, *>?
        val opens = (period["validityEnd"] as Date).time - ((config?.get("earlyPeriod") as Int?) ?: 0) * 86_400_000L
        return LinkedHashMap(period).apply {
            this["renewalDetails"] = obj(
                "isActivated" to (subscription["autoRenewal"] == true), "isAutomatic" to (subscription["autoRenewal"] == true),
                "isRenewable" to (config?.get("isManual") == true && System.currentTimeMillis() >= opens)
            )
        }
    }

    private fun userJson(identity: Obj) = obj(
        "email" to identity["email"], "isEmailVerified" to identity["isEmailVerified"],
        "failedAttempts" to identity["failedAttempts"], "contractCode" to identity["contractCode"]
    )

    /** A document in the shape of the offers API (account.Document): one translation holding the content. */
    private fun offerDocument(id: UUID): Obj {
        val document = state.documents[id] ?: throw notFound("documents.exception.notfound", "No document $id")
        return obj(
            "id" to id, "filename" to document["filename"], "mimeType" to document["mimeType"],
            "translations" to obj("id" to state.id("translation:$id"), "locale" to "sl", "content" to document["content"])
        )
    }

    private fun html(title: String, body: String) =
        Reply.bytes("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$body</body></html>"
            .toByteArray(), "text/html;charset=UTF-8")

    private fun openDataStation(station: Obj): Obj {
        val a = state.availability(station)
        val availabilities = obj(
            "stands" to a["stands"], "bikes" to a["bikes"], "mechanicalBikes" to a["mechanical"],
            "electricalBikes" to a["electrical"], "electricalInternalBatteryBikes" to a["electricalInternalBattery"],
            "electricalRemovableBatteryBikes" to a["electricalRemovableBattery"], "cargoBikes" to 0
        )
        val stands = obj("availabilities" to availabilities, "capacity" to station["capacity"])
        return obj(
            "number" to station["number"], "contractName" to state.contractName, "name" to station["name"],
            "address" to station["address"],
            "position" to obj("latitude" to station["latitude"], "longitude" to station["longitude"]),
            "isBanking" to station["banking"], "isBonus" to station["bonus"],
            "status" to if (station["open"] == true) "OPEN" else "CLOSED", "lastUpdate" to Date(),
            "isConnected" to station["connected"], "hasOverflow" to (station["overflow"] != 0), "shape" to null,
            "totalStands" to stands, "mainStands" to stands,
            "overflowStands" to obj("availabilities" to availabilities.mapValues { if (it.key == "stands") a["overflowStands"] else 0 }, "capacity" to station["overflow"])
        )
    }

    private fun stationJson(station: Obj): Obj {
        val a = state.availability(station)
        val number = station["number"] as Int
        return obj(
            "id" to station["id"], "contractName" to state.contractName, "number" to number,
            "isOpen" to station["open"], "isConnected" to station["connected"],
            "furnitureId" to obj("country" to 386, "agency" to 1, "district" to 1 + number / 10),
            "name" to station["name"], "capacity" to obj("main" to station["capacity"], "overflow" to station["overflow"]),
            "hasBonus" to station["bonus"], "description" to station["address"],
            "location" to obj("latitude" to station["latitude"], "longitude" to station["longitude"]),
            "hasShape" to false, "shape" to null, "hasOverflow" to (station["overflow"] != 0),
            "availabilities" to obj(
                "main" to obj("stands" to a["stands"], "bikes" to obj(
                    "mechanical" to a["mechanical"], "electrical" to a["electrical"],
                    "electricalRemovableBattery" to a["electricalRemovableBattery"],
                    "electricalInternalBattery" to a["electricalInternalBattery"]
                )),
                "overflow" to obj("stands" to a["overflowStands"], "bikes" to obj(
                    "mechanical" to 0, "electrical" to 0, "electricalRemovableBattery" to 0, "electricalInternalBattery" to 0
                ))
            ),
            "createdAt" to station["createdAt"], "updatedAt" to station["updatedAt"]
        )
    }

    private fun openDataPark(park: Obj) = obj(
        "contractName" to state.contractName, "name" to park["name"], "number" to park["number"], "status" to park["status"],
        "position" to obj("latitude" to park["latitude"], "longitude" to park["longitude"]),
        "hasSurveillance" to park["hasSurveillance"], "isFree" to park["isFree"], "capacity" to park["capacity"],
        "availableSpots" to park["availableSpots"]
    )

    private fun completion(account: Obj): Double {
        val fields = listOf("firstName", "lastName", "sex", "birthDate", "phoneNumber", "address", "zipCode", "city", "country")
        return fields.count { account[it] != null }.toDouble() / fields.size
    }

    private fun statuses(subscription: Obj): List<Obj> {
        val result = ArrayList<Obj>()
        @Suppress("UNCHECKED_CAST")
        result += subscription["statuses"] as List<Obj>
        val types = state.periodsOf(subscription).map { state.periodType(it) }
        if (types.all { it == "PAST" }) result += obj("value" to "EXPIRED", "locking" to true)
        else if ("CURRENT" !in types) result += obj("value" to "NOT_VALID_YET", "locking" to true)
        if (state.accounts[subscription["accountId"]]?.get("address") == null) result += obj("value" to "ADDRESS_EMPTY", "locking" to false)
        return result
    }

    /** The subscription with only the periods of the asked types (or ids); null when none is left. */
    private fun withPeriods(subscription: Obj, periods: List<String>): Obj? {
        if (periods.isEmpty()) return subscription
        val byType = periods.all { it in setOf("PAST", "CURRENT", "FUTURE") }
        val kept = state.periodsOf(subscription).filter {
            if (byType) state.periodType(it) in periods else it["id"].toString() in periods
        }
        if (kept.isEmpty()) return null
        return LinkedHashMap(subscription).apply { this["periods"] = kept }
    }

    /**
     * The price of an offer with its options, [extra]s and a badge's reissue amount ([surcharge]),
     * less a promo code's campaign.
     */
    private fun packageInfo(offer: Obj, promocode: String?, optionIds: List<Long>, extra: Long, start: String?, surcharge: Long = 0): Obj {
        val base = (offer["price"] as Long) + extra + surcharge +
            state.options.filter { it["id"] in optionIds }.sumOf { it["amount"] as Long }
        val campaign = promocode?.takeIf { it.isNotBlank() }?.let { code ->
            state.campaigns.firstOrNull { campaign ->
                ((campaign["genericPromoCode"] as Obj?)?.get("value") as String?).equals(code, true) &&
                    offer["id"] in (campaign["offersIds"] as List<*>) && (campaign["validityEnd"] as Date?)?.after(Date()) != false
            } ?: throw ApiFailure(400, "promocodes.exception.notfound", "The promo code $code is not valid")
        }
        val reduction = when (campaign?.get("promotionType")) {
            "PERCENTAGE" -> (base * (campaign["discount"] as Double) / 100).toLong()
            "FIX_AMOUNT" -> minOf(base, (campaign["discount"] as Double).toLong())
            else -> 0L
        }
        val startDate = start?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() } ?: LocalDate.now()
        val end = startDate.plusDays(((offer["duration"] as Int?) ?: 365).toLong())
        return obj(
            "campaignId" to campaign?.get("id"), "campaignType" to campaign?.get("type"), "offerId" to offer["id"],
            "subtypeKiwiId" to 1000L + (offer["id"] as Long), "initialPrice" to base.toInt(),
            "reductionAmount" to reduction.toInt(), "finalPrice" to (base - reduction).toInt(),
            "subscriptionEndDate" to Date.from(end.atStartOfDay().toInstant(ZoneOffset.UTC)),
            "paymentMethods" to listOf("CB")
        )
    }

    private fun supplementsPrice(body: JsonNode): Long {
        var total = 0L
        body.get("items")?.forEach { supplement ->
            supplement.get("items")?.forEach { itemId ->
                total += state.items.firstOrNull { it["id"].toString() == itemId.asText() }?.get("basePrice") as Long? ?: 0L
            }
        }
        body.text("deliveryType")?.let { type ->
            total += state.supplements.flatMap { it["deliveries"] as List<*> }.filterIsInstance<Map<*, *>>()
                .firstOrNull { it["type"] == type }?.get("price") as Long? ?: 0L
        }
        return total
    }

    private fun alerts(accountId: UUID): List<Obj> {
        val alerts = ArrayList<Obj>()
        state.transactions.filter { it["accountId"] == accountId && it["status"] == "REJECTED" }.forEach { transaction ->
            val subscriptionId = (transaction["sales"] as List<*>).filterIsInstance<Map<*, *>>().firstOrNull()?.get("subscriptionId")
            alerts += obj("value" to "PAYMENT_REJECTED", "isBlockingStatus" to false, "subscriptionId" to subscriptionId)
        }
        val current = state.subscriptionsOf(accountId).filter { state.isCurrent(it) }
        if (current.isEmpty()) alerts += obj("value" to "NO_VALID_SUBSCRIPTIONS", "isBlockingStatus" to true, "subscriptionId" to null)
        current.forEach { subscription ->
            val end = state.periodsOf(subscription).filter { state.periodType(it) == "CURRENT" }.maxOf { (it["validityEnd"] as Date).time }
            val days = (end - System.currentTimeMillis()) / 86_400_000L
            when {
                days < 7 -> alerts += obj("value" to "EXPIRING_SOON_SUBSCRIPTION", "isBlockingStatus" to false, "subscriptionId" to subscription["id"])
                days < 30 -> alerts += obj("value" to "EXPIRING_SUBSCRIPTION", "isBlockingStatus" to false, "subscriptionId" to subscription["id"])
            }
        }
        if (state.paymentInfos[accountId]?.get("paymentValid") == false && state.paymentInfos[accountId]?.get("paymentMethod") != null)
            alerts += obj("value" to "INVALID_CB", "isBlockingStatus" to false, "subscriptionId" to null)
        return alerts
    }

    /** ELIGIBLE, or ALREADY_VALID_SUBSCRIPTION while the account holds a current subscription of the offer's type. */
    private fun eligibility(accountId: UUID, offer: Obj): String {
        val currentTypes = state.subscriptionsOf(accountId).filter { state.isCurrent(it) }.map { it["type"] }
        return if (offer["type"] in currentTypes) "ALREADY_VALID_SUBSCRIPTION" else "ELIGIBLE"
    }

    /** A new authorization code for a user, to exchange at the OpenID endpoint. */
    private fun authorizationCode(email: String, codeState: Any? = null): Obj {
        val code = UUID.randomUUID().toString()
        state.authorizationCodes[code] = email
        return obj("code" to code, "state" to codeState?.toString())
    }

    /** The OpenID answer: an identity token (a JWT whose subject is the e-mail) and a refresh token. */
    private fun openIdPayload(email: String, refreshToken: String?, clientId: String?): Obj {
        val refresh = refreshToken ?: UUID.randomUUID().toString().also { state.identityRefreshTokens[it] = email }
        val accountId = state.accountByEmail(email)?.get("id")?.toString()
        return obj(
            "action" to null, "context" to null,
            "idToken" to state.tokens.issue(email, state.tokenLifetimeSeconds, linkedMapOf(
                "aud" to (clientId ?: "app"), "email" to email, "contract" to state.contractName, "accountId" to accountId
            )),
            "refreshToken" to refresh
        )
    }

    private fun login(call: Call): Reply {
        val form = call.form()
        val email = form["email"] ?: throw badRequest("email is missing")
        val identity = state.identities[email.lowercase()]
            ?: throw ApiFailure(401, "identities.exception.bad.logon", "Wrong e-mail or password")
        if ((identity["failedAttempts"] as Int) >= 5)
            throw ApiFailure(403, "identities.exception.login.too_many_attempts", "Too many failed attempts")
        if (identity["password"] != form["password"]) {
            identity["failedAttempts"] = (identity["failedAttempts"] as Int) + 1
            throw ApiFailure(401, "identities.exception.bad.logon", "Wrong e-mail or password")
        }
        identity["failedAttempts"] = 0
        return Reply.json(authorizationCode(identity["email"] as String))
    }

    /** Checks the token sent by e-mail to a user, and uses it up. */
    private fun useEmailToken(call: Call, email: String) {
        val expected = state.emailTokens[email.lowercase()]
        if (expected == null || expected != call.header("token"))
            throw ApiFailure(400, "identities.exception.token.invalid", "The token is not valid")
        state.emailTokens.remove(email.lowercase())
    }

    private fun renameIdentity(oldEmail: String, newEmail: String) {
        val identity = state.identities.remove(oldEmail.lowercase()) ?: return
        identity["email"] = newEmail
        state.identities[newEmail.lowercase()] = identity
        state.accountByEmail(oldEmail)?.let { account ->
            account["email"] = newEmail
            state.subscriptionsOf(account["id"] as UUID).forEach { it["accountEmail"] = newEmail }
        }
    }

    private val subscribing = setOf("SHORT_TERM_SUBSCRIPTION_V2", "LONG_TERM_SUBSCRIPTION_V2", "MANUAL_RESUBSCRIPTION_V2", "BATTERY_SUBSCRIPTION",
        "VLD_SUBSCRIPTION", "ADP_SUBSCRIPTION", "STATION_SUBSCRIPTION", "PARKING_SUBSCRIPTION", "PARKING_RESUBSCRIPTION")

    private fun runProcess(accountId: UUID, type: String, parameters: Map<String, Any?>): Obj {
        val results = linkedMapOf<String, Any?>()
        // A process that takes a payment is refused by the bank until a test's call makes the billing take payments.
        val paying = type in subscribing || type == "REGISTER_PAYMENT_METHOD" || type == "INVOICE_TRANSACTION" || type == "CHANGE_BADGE" &&
            (state.badges.firstOrNull { it["id"].toString() == plain(parameters["badgeId"]) }?.get("amountReedit") as Long? ?: 0L) > 0
        val refused = paying && !state.paymentsAccepted
        if (!refused) when (type) {
            in subscribing -> {
                val offer = plain(parameters["offerId"])?.toLongOrNull()?.let { offer(it) }
                    ?: state.offers.first { it["type"] == if (type == "SHORT_TERM_SUBSCRIPTION_V2") "ST" else "LT" }
                val start = plain(parameters["startDate"])?.toLongOrNull()?.let { Date(it) } ?: Date()
                val parking = type.startsWith("PARKING")
                // A resubscription renews the subscription it names with a new period; the others create one.
                val renewed = state.subscriptionsOf(accountId).firstOrNull { "RESUBSCRIPTION" in type && it["id"].toString() == plain(parameters["subscriptionId"]) }
                val subscription = renewed ?: state.subscribe(accountId, offer, plain(parameters["badgeId"])?.toLongOrNull(), start, if (parking) "PARK" else null)
                state.addTransaction(accountId, subscription["id"] as UUID, "SUBSCRIPTION", (offer["price"] as Long).toInt(), "PAID", offer["id"] as Long, "PERIOD",
                    about = if (renewed != null) state.renew(renewed, offer, start) else state.periodsOf(subscription)[0])
                if (parameters["cgauVersion"] != null) state.cgauValidations[accountId]?.set(if (parking) "parkingCgauValidated" else "vlsCgauValidated", true)
                results["subscriptionId"] = subscription["id"].toString()
            }
            "ACCOUNT_UNSUBSCRIBE" -> deleteAccount(accountId)
            "REGISTER_PAYMENT_METHOD" -> state.paymentInfos[accountId]?.putAll(obj(
                "paymentValid" to true, "paymentMethod" to "CB", "cardNumber" to "XXXXXXXXXXXX1111", "cardExpirationDate" to "2029-09-30"
            ))
            "REDEFINE_ACCOUNT_EMAIL" -> {
                val newEmail = plain(parameters["newMail"]) ?: throw badRequest("newMail is missing")
                val account = state.accounts.getValue(accountId)
                account["pendingEmail"] = newEmail
                state.emailTokens[newEmail.lowercase()] = UUID.randomUUID().toString()
            }
            "INVOICE_TRANSACTION" -> {
                // The transaction id is the regularization's: it and the rejected transactions it settles are paid.
                val transactionId = plain(parameters["transactionId"])
                state.transactions.filter {
                    it["accountId"] == accountId && it["status"] in setOf("REJECTED", "TO_INVOICE") &&
                        (transactionId == null || transactionId == it["id"].toString() || transactionId == it["regulationId"]?.toString())
                }
                    .forEach { transaction ->
                        transaction["status"] = "PAID"
                        (transaction["sales"] as List<*>).filterIsInstance<MutableMap<String, Any?>>().forEach { it["status"] = "PAID" }
                    }
            }
            "CHANGE_BADGE" -> {
                val subscriptionId = plain(parameters["subscriptionId"])
                plain(parameters["badgeId"])?.toLongOrNull()?.let { badgeId -> state.subscriptions.firstOrNull { it["id"].toString() == subscriptionId }?.set("badgeId", badgeId) }
            }
            "CREATE_BIKE_DEFECT" -> {
                state.defects += obj("accountId" to accountId, "createdAt" to Date()).apply { putAll(parameters) }
                if (parameters["bikeDefectDeclaredBlocked"] == true)
                    plain(parameters["bikeNumber"])?.toIntOrNull()?.let { state.bikeByNumber(it) }?.set("status", "MAINTENANCE")
            }
            "CREATE_SPONSORSHIP_PROMOCODE" -> results["promocode"] = "PRIJATELJ-${state.nextNumber()}"
            "CREATE_SALESFORCE_CASE" -> {
                val trip = state.trips.firstOrNull { it["id"].toString() == plain(parameters["tripId"]) }
                val subscription = state.subscriptions.firstOrNull { it["id"].toString() == plain(parameters["subscriptionId"]) }
                if (trip != null && parameters["saleId"] != null)
                    results["incident_type"] = amountDisagree(trip, plain(parameters["saleId"])!!, plain(parameters["stationId"])?.toInt(),
                        plain(parameters["endDate"])?.toLong()?.let { Date(it) })
                else if (trip != null && parameters["stationId"] != null && parameters["subject"] == null)
                    results["incident_type"] = returnedBike(trip, plain(parameters["stationId"])!!.toInt())
                else if (subscription != null && parameters["comment"] != null)
                    results["subscription_condition_status"] = terminate(subscription)
            }
        }
        val now = Date()
        val process = obj(
            "executionId" to state.nextNumber(), "type" to type, "inError" to refused, "errorCode" to if (refused) "payment.exception" else null, "toResume" to false,
            "startTime" to now.toInstant().toString(), "endTime" to now.toInstant().toString(), "results" to results,
            "accountId" to accountId, "parameters" to LinkedHashMap(parameters)
        )
        state.processes += process
        return process
    }

    /**
     * A claim that a trip's bike was returned at a station: when the station holds the bike, the trip
     * missed its end (a technical incident) and is ended there; otherwise no bike is found there.
     */
    private fun returnedBike(trip: Obj, stationNumber: Int): String {
        if (trip["status"] != "STARTED" || state.bikeByNumber(trip["bikeNumber"] as Int)?.get("stationNumber") != stationNumber) return "NO_INCIDENT"
        state.endTrip(trip["id"] as UUID, stationNumber)
        return "TECHNICAL_INCIDENT"
    }

    /**
     * A trip's amount contested with an earlier end or another end station: the station's records
     * confirm it (a technical incident) and the trip is priced again; a later end changes nothing.
     */
    private fun amountDisagree(trip: Obj, saleId: String, stationNumber: Int?, end: Date?): String {
        val sale = state.transactions.flatMap { it["sales"] as List<*> }.filterIsInstance<Map<*, *>>().firstOrNull { it["id"].toString() == saleId }
        val paid = if (sale?.get("status") == "PAID") "PAID" else "NOT_PAID"
        val recorded = trip["endDateTime"] as Date
        val endDate = end ?: recorded
        if ((stationNumber == null || stationNumber == trip["endStation"]) && !endDate.before(recorded)) return "${paid}_AND_NO_INCIDENT"
        val minutes = ((endDate.time - (trip["startDateTime"] as Date).time) / 60_000L).toInt().coerceAtLeast(1)
        val price = if (minutes <= 60) 0L else 100L * ((minutes - 1) / 60)
        trip.putAll(obj("endDateTime" to endDate, "duration" to minutes, "price" to price, "reducedPrice" to price))
        stationNumber?.let { state.station(it) }?.let { trip.putAll(obj("endStation" to it["number"], "endStationName" to it["name"])) }
        return "${paid}_AND_TECHNICAL_INCIDENT"
    }

    /**
     * Terminates a subscription: a battery one through the customer service; another one ends now when
     * it began less than 15 days ago and was never used, else at the end of its period, without renewal.
     */
    private fun terminate(subscription: Obj): String {
        if (subscription["type"] == "BATTERY") return "BATTERY_SUBSCRIPTION"
        val periods = state.periodsOf(subscription)
        subscription["autoRenewal"] = false
        if (periods.minOf { (it["validityStart"] as Date).time } < System.currentTimeMillis() - 15 * 86_400_000L ||
            state.trips.any { it["subscriptionId"] == subscription["id"] }) return "LT_PARKING_IS_MORE_THAN_15D_OR_USED"
        periods.forEach { it["validityEnd"] = Date() }
        return "LT_PARKING_IS_LESS_THAN_15D_AND_NOT_USED"
    }

    private fun processJson(process: Obj) = without(process, "accountId", "parameters")

    private fun deleteAccount(accountId: UUID) {
        val account = state.accounts.remove(accountId) ?: return
        state.identities.remove((account["email"] as String).lowercase())
        state.paymentInfos.remove(accountId)
        state.rewards.remove(accountId)
        state.cgauValidations.remove(accountId)
        state.bookings.removeAll { it["accountId"] == accountId }
        state.devices.removeAll { it["accountId"] == accountId }
    }

    /** Drops the bookings whose time is up, and frees their bikes. */
    private fun expireBookings() {
        val now = Date()
        state.bookings.filter { (it["endTime"] as Date).before(now) }.forEach { booking ->
            state.bikes.firstOrNull { it["id"] == booking["bikeId"] && it["status"] == "RESERVED" }?.set("status", "AVAILABLE")
            state.bookings.remove(booking)
        }
    }

    private fun statistics(call: Call, accountId: UUID): List<Obj> {
        val start = runCatching { LocalDate.parse(call.query("startDate").orEmpty().take(10)) }.getOrElse { LocalDate.now().minusDays(30) }
        val end = runCatching { LocalDate.parse(call.query("endDate").orEmpty().take(10)) }.getOrElse { LocalDate.now() }
        val period = call.query("period") ?: "MONTH"
        val types = call.queryAll("statsType").ifEmpty { listOf("TRIPS_DURATIONS", "TRIPS_COUNTS", "TRIPS_COUNTS_ELEC", "TRIPS_COUNTS_MECA", "TRIPS_REWARDS") }
        fun bucket(date: LocalDate): LocalDate = if (period == "YEAR") date.withDayOfMonth(1) else date
        val buckets = generateSequence(bucket(start)) { if (period == "YEAR") it.plusMonths(1) else it.plusDays(1) }
            .takeWhile { !it.isAfter(end) }.take(400).toList()
        val trips = state.trips.filter { it["accountId"] == accountId && it["status"] == "FINISHED" }.map { trip ->
            trip to (trip["startDateTime"] as Date).toInstant().atZone(ZoneOffset.UTC).toLocalDate()
        }.filter { (_, day) -> !day.isBefore(start) && !day.isAfter(end) }
        return types.map { type ->
            val values = LinkedHashMap<String, Int>()
            buckets.forEach { values[it.toString()] = 0 }
            trips.forEach { (trip, day) ->
                val value = when (type) {
                    "TRIPS_DURATIONS" -> trip["duration"] as Int? ?: 0
                    "TRIPS_COUNTS" -> 1
                    "TRIPS_COUNTS_ELEC" -> if (trip["bikeType"] == "ELECTRICAL") 1 else 0
                    "TRIPS_COUNTS_MECA" -> if (trip["bikeType"] == "MECHANICAL") 1 else 0
                    else -> trip["rewardsEarned"] as Int? ?: 0
                }
                val key = bucket(day).toString()
                values[key] = (values[key] ?: 0) + value
            }
            obj("statsType" to type, "periodTotal" to values.values.sum(), "periodicity" to period, "values" to values)
        }
    }

    /**
     * A route as the routing service gives one: a single straight bike section from the request's
     * origin to its destination, its two steps (start, arrival), and its duration at 15 km/h. The
     * service counts durations in 1/2500 h, as Itinerary.durationSeconds reads them.
     */
    private fun bikeRoute(request: JsonNode): Obj {
        val (from, to) = listOf("origin", "destination").map { request.get(it) ?: throw badRequest("No $it") }
            .map { it.get("lat").asDouble() to it.get("lng").asDouble() }
        val (lat1, lng1) = from.let { Math.toRadians(it.first) to Math.toRadians(it.second) }
        val (lat2, lng2) = to.let { Math.toRadians(it.first) to Math.toRadians(it.second) }
        val a = Math.pow(Math.sin((lat2 - lat1) / 2), 2.0) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2.0)
        val meters = 2 * 6_371_000.0 * Math.asin(Math.sqrt(a))
        val duration = meters / (15 / 3.6) * 2_500 / 3_600
        fun step(number: Int, at: Pair<Double, Double>, distance: Double, last: Boolean) = obj(
            "number" to number, "coords" to listOf(at.first, at.second), "angle" to 0.0, "previousBearing" to 0.0,
            "nextBearing" to 0.0, "distance" to distance, "duration" to if (last) 0.0 else duration,
            "firstStep" to !last, "lastStep" to last, "extras" to obj("isArrival" to last)
        )
        val leg = obj(
            "start" to obj("coords" to listOf(from.first, from.second)), "end" to obj("coords" to listOf(to.first, to.second)),
            "transitMode" to "BIKE", "duration" to duration, "coords" to listOf(listOf(from.first, from.second), listOf(to.first, to.second)),
            "steps" to listOf(step(0, from, meters, false), step(1, to, 0.0, true))
        )
        return obj(
            "origin" to obj("lat" to from.first, "lng" to from.second), "destination" to obj("lat" to to.first, "lng" to to.second),
            "transitMode" to "BIKE", "duration" to duration, "legs" to listOf(leg)
        )
    }

    init {
        get("/") { Reply.json(obj("service" to "backend stand-in", "contract" to state.contractName, "baseUrl" to state.baseUrl)) }

        // ---- open data API ----
        fun openDataKey(call: Call) {
            if (call.query("apiKey").isNullOrBlank()) throw ApiFailure(403, "opendata.exception.apikey", "apiKey is missing")
            call.query("contract")?.let { contract ->
                if (!contract.equals(state.contractName, true)) throw notFound("contracts.exception.notfound", "No contract $contract")
            }
        }
        get("/vls/v3/stations") { call ->
            openDataKey(call)
            Reply.json(state.stations.map { openDataStation(it) })
        }
        get("/vls/v3/stations/{number}") { call ->
            openDataKey(call)
            val station = state.station(long(call.param("number")).toInt()) ?: throw notFound("stations.exception.notfound", "No station")
            Reply.json(openDataStation(station))
        }
        get("/parking/v1/contracts/{contract}/parks") { call ->
            openDataKey(call)
            Reply.json(state.parks.map { openDataPark(it) })
        }

        // ---- the app's own tokens (auth API) ----
        post("/auth/clients/{client}/refreshtokens") { call ->
            val body = call.json()
            if (body.text("token").isNullOrBlank()) throw ApiFailure(401, "auth.exception.client.invalid", "The client token is missing")
            val refreshToken = UUID.randomUUID().toString()
            state.clientRefreshTokens += refreshToken
            Reply.json(obj("accessToken" to state.tokens.issue("client:${call.param("client")}", state.tokenLifetimeSeconds), "refreshToken" to refreshToken))
        }
        post("/auth/accesstokens") { call ->
            val refreshToken = call.json().text("refreshToken")
            if (refreshToken == null || refreshToken !in state.clientRefreshTokens)
                throw ApiFailure(401, "auth.exception.refreshtoken.invalid", "The refresh token is unknown")
            Reply.json(obj("accessToken" to state.tokens.issue("client", state.tokenLifetimeSeconds)))
        }

        // ---- identities and OpenID ----
        post("/identities/login") { call -> login(call) }
        post("/contracts/{contract}/identities/login") { call -> login(call) }
        post("/openid_connect_login") { call ->
            val form = call.form()
            val code = form["code"]
            val refreshToken = form["refresh_token"]
            val email = when {
                code != null -> state.authorizationCodes.remove(code)
                    ?: throw ApiFailure(400, "identities.exception.token.invalid", "The authorization code is unknown or used")
                refreshToken != null -> state.identityRefreshTokens[refreshToken]
                    ?: throw ApiFailure(401, "identities.exception.token.invalid", "The refresh token is unknown")
                else -> throw badRequest("code or refresh_token is missing")
            }
            if (state.identities[email.lowercase()] == null) throw notFound("identities.exception.notfound.user", "No user $email")
            Reply.json(openIdPayload(email, refreshToken, form["client_id"]))
        }
        get("/contracts/{contract}/identities/{email}") { call -> Reply.json(userJson(identity(call.param("email")))) }
        post("/contracts/{contract}/identities") { call ->
            val body = call.json()
            val email = body.text("email") ?: throw badRequest("email is missing")
            val password = body.text("password") ?: throw badRequest("password is missing")
            // An identity of another contract joins this one when its password matches.
            state.identities[email.lowercase()]?.takeIf { it["contractCode"] != state.contractName && state.accountByEmail(email) == null }?.let {
                if (it["password"] != password) throw ApiFailure(401, "identities.exception.bad.logon", "Wrong e-mail or password")
                state.createIdentity(email, password, true, body.text("type"))
                return@post Reply.json(userJson(identity(email)), 201)
            }
            if (state.identities.containsKey(email.lowercase()) || state.accountByEmail(email) != null)
                throw ApiFailure(409, "accounts.exception.conflict.account.email.exist", "An account with this e-mail exists")
            state.createIdentity(email, password, false, body.text("type"))
            Reply.json(userJson(identity(email)), 201)
        }
        put("/contracts/{contract}/identities/{email}") { call ->
            val email = call.param("email")
            val identity = identity(email)
            val body = call.json()
            body.text("password")?.let { identity["password"] = it }
            body.text("email")?.takeIf { !it.equals(email, true) }?.let { newEmail ->
                renameIdentity(email, newEmail)
                identity["isEmailVerified"] = false
                state.emailTokens[newEmail.lowercase()] = UUID.randomUUID().toString()
            }
            Reply.json(userJson(identity))
        }
        delete("/contracts/{contract}/identities/{email}") { call ->
            identity(call.param("email"))
            state.identities.remove(call.param("email").lowercase())
            Reply.noContent()
        }
        post("/contracts/{contract}/identities/{email}/password") { call ->
            val identity = identity(call.param("email"))
            identity["pendingPassword"] = call.json().text("password")
            state.emailTokens[call.param("email").lowercase()] = UUID.randomUUID().toString()
            Reply.noContent()
        }
        post("/contracts/{contract}/identities/{email}/password/verify") { call ->
            val identity = identity(call.param("email"))
            useEmailToken(call, call.param("email"))
            identity.remove("pendingPassword")?.let { identity["password"] = it }
            identity["failedAttempts"] = 0
            Reply.json(authorizationCode(identity["email"] as String))
        }
        post("/contracts/{contract}/identities/{email}/verify") { call ->
            val identity = identity(call.param("email"))
            if (identity["isEmailVerified"] == true && state.emailTokens[call.param("email").lowercase()] == null)
                throw ApiFailure(409, "identities.exception.email.validation.done", "The e-mail address is already verified")
            useEmailToken(call, call.param("email"))
            identity["isEmailVerified"] = true
            Reply.json(authorizationCode(identity["email"] as String))
        }
        // Checks the new address's token; its state is the pending REDEFINE_ACCOUNT_EMAIL process, which the app then confirms.
        post("/contracts/{contract}/identities/{email}/email/verify") { call ->
            val email = call.param("email")
            val account = state.accounts.values.firstOrNull {
                it["pendingEmail"] != null && (email.equals(it["pendingEmail"] as String, true) || email.equals(it["email"] as String, true))
            } ?: throw notFound("identities.exception.notfound.user", "No user $email")
            useEmailToken(call, account["pendingEmail"] as String)
            val process = state.processes.last { it["accountId"] == account["id"] && it["type"] == "REDEFINE_ACCOUNT_EMAIL" }
            Reply.json(authorizationCode(account["email"] as String, process["executionId"]))
        }

        // ---- contract ----
        get("/contracts/{contract}") { call -> Reply.json(if (call.param("contract").equals(state.contractName, true)) state.contract else state.otherContract) }

        // ---- accounts ----
        get("/contracts/{contract}/accounts") { call ->
            val email = call.query("identifier") ?: throw badRequest("identifier is missing")
            val account = state.accountByEmail(email)
                ?: throw notFound("accounts.exception.notfound.contract.account", "No account for $email")
            Reply.json(account["id"])
        }
        get("/contracts/{contract}/accounts/{accountId}") { call -> Reply.json(without(account(call), "pendingEmail")) }
        delete("/contracts/{contract}/accounts/{accountId}") { call ->
            deleteAccount(accountId(call))
            Reply.noContent()
        }
        patch("/contracts/{contract}/accounts/{accountId}") { call ->
            val account = account(call)
            val body = call.json()
            listOf("sex", "lastName", "firstName", "phoneNumber", "birthDate", "zipCode", "city", "country").forEach { name ->
                body.text(name)?.let { account[name] = it }
            }
            body.get("address")?.takeUnless { it.isNull }?.let {
                account["address"] = obj("name" to it.text("name"), "complement" to it.text("complement"))
            }
            (body.bool("isOptInSystem") ?: body.bool("optInSystem"))?.let { account["optInSystem"] = if (it) "ACTIVATED" else "SEEN" }
            (body.bool("isOptInPartner") ?: body.bool("optInPartner"))?.let { account["optInPartner"] = if (it) "ACTIVATED" else "SEEN" }
            account["completion"] = completion(account)
            Reply.json(without(account, "pendingEmail"))
        }
        put("/contracts/{contract}/accounts/{accountId}") { call ->
            val account = account(call)
            val body = call.json()
            listOf("sex", "lastName", "firstName", "birthDate", "phoneNumber", "personalIdentifier").forEach { name ->
                if (body.has(name)) account[name] = body.text(name)
            }
            account["completion"] = completion(account)
            Reply.json(without(account, "pendingEmail"))
        }
        get("/contracts/{contract}/accounts/{accountId}/alerts") { call -> Reply.json(alerts(accountId(call))) }
        get("/contracts/{contract}/accounts/{accountId}/paymentinfos") { call -> Reply.json(state.paymentInfos[accountId(call)]) }
        get("/contracts/{contract}/accounts/{accountId}/cgaus") { call -> Reply.json(state.cgauValidations[accountId(call)]) }
        get("/contracts/{contract}/accounts/{accountId}/offerGroups/{offerGroupId}/eligibleoffers") { call ->
            val accountId = accountId(call)
            val group = state.offerGroups.firstOrNull { it["id"] == long(call.param("offerGroupId")) }
                ?: throw notFound("offergroups.exception.notfound", "No offer group")
            Reply.json((group["offerIds"] as List<*>).map { offerId ->
                obj("offerId" to offerId, "eligibilityDetails" to eligibility(accountId, offer(offerId as Long)))
            })
        }
        // The offers the account may subscribe to.
        get("/contracts/{contract}/accounts/{accountId}/offers") { call ->
            val accountId = accountId(call)
            Reply.json(state.offers.filter { eligibility(accountId, it) == "ELIGIBLE" }.map { it["id"] })
        }

        // ---- bookmarked stations ----
        put("/contracts/{contract}/accounts/{accountId}/bookmarks/stations/{stationId}") { call ->
            val account = account(call)
            val number = long(call.param("stationId")).toInt()
            state.station(number) ?: throw notFound("accounts.exception.notfound.contract.account.station", "No station $number")
            @Suppress("UNCHECKED_CAST")
            val stations = account["stations"] as MutableList<Int>
            if (number !in stations) stations += number
            Reply.noContent()
        }
        delete("/contracts/{contract}/accounts/{accountId}/bookmarks/stations/{stationId}") { call ->
            val account = account(call)
            @Suppress("UNCHECKED_CAST")
            val stations = account["stations"] as MutableList<Int>
            if (!stations.remove(long(call.param("stationId")).toInt()))
                throw notFound("accounts.exception.notfound.contract.account.station", "The station is not bookmarked")
            Reply.noContent()
        }

        // ---- stations, bikes, parks, events ----
        get("/contracts/{contract}/stations/{number}") { call ->
            Reply.json(stationJson(state.station(long(call.param("number")).toInt()) ?: throw notFound("stations.exception.notfound", "No station")))
        }
        get("/contracts/{contract}/stations/{number}/bikes") { call ->
            val number = long(call.param("number")).toInt()
            state.station(number) ?: throw notFound("stations.exception.notfound", "No station $number")
            Reply.json(state.bikesAt(number))
        }
        get("/contracts/{contract}/bikes") { call ->
            val number = call.query("bikeNumber")?.toIntOrNull()
            Reply.json(state.bikes.filter { number == null || it["number"] == number })
        }
        get("/contracts/{contract}/parks") { call ->
            val number = call.query("number")?.toIntOrNull()
            Reply.json(state.parks.filter { number == null || it["number"] == number })
        }
        delete("/contracts/{contract}/accounts/{accountId}/parkreservations/{reservationId}") { call ->
            val accountId = accountId(call)
            val id = uuid(call.param("reservationId"))
            // The app opens a park's door under the park's id: that takes a current parking
            // subscription, and uses up the account's reservation of that park.
            val park = state.parks.firstOrNull { it["id"] == id }
            if (park != null && state.subscriptionsOf(accountId).none { it["type"] == "PARK" && state.isCurrent(it) })
                throw ApiFailure(403, "parkings.exception.no.valid.subscription", "No valid parking subscription")
            if (park != null) state.parkReservations.removeAll { it["parkNumber"] == park["number"] && it["accountId"] == accountId }
            else if (!state.parkReservations.removeAll { it["id"] == id && it["accountId"] == accountId })
                throw notFound("parkreservations.exception.notfound", "No park reservation $id")
            Reply.noContent()
        }
        get("/contracts/{contract}/events") { call ->
            val page = call.query("page")?.toIntOrNull() ?: 0
            val size = (call.query("size")?.toIntOrNull() ?: 20).coerceAtLeast(1)
            val all = state.events.sortedByDescending { it["startDate"] as Date }
            val content = all.drop(page * size).take(size)
            val pages = (all.size + size - 1) / size
            Reply.json(obj(
                "totalPages" to pages, "totalElements" to all.size, "sort" to emptyList<Obj>(), "last" to (page >= pages - 1),
                "numberOfElements" to content.size, "first" to (page == 0), "size" to size, "number" to page, "content" to content
            ))
        }
        get("/contracts/{contract}/events/{eventId}") { call ->
            val id = uuid(call.param("eventId"))
            Reply.json(state.events.firstOrNull { it["id"] == id } ?: throw notFound("events.exception.notfound", "No event $id"))
        }

        // ---- bookings ----
        get("/contracts/{contract}/accounts/{accountId}/bookings") { call ->
            val accountId = accountId(call)
            expireBookings()
            Reply.json(state.bookings.filter { it["accountId"] == accountId })
        }
        post("/contracts/{contract}/accounts/{accountId}/bookings") { call ->
            val accountId = accountId(call)
            val body = call.json()
            expireBookings()
            val subscription = state.subscriptions.firstOrNull { it["id"].toString() == body.text("subscriptionId") && it["accountId"] == accountId }
                ?: throw notFound("accounts.exception.notfound.contract.subscription", "No subscription")
            if (!state.isCurrent(subscription)) throw ApiFailure(403, "kiwi.exception.customer.insuffisant.right", "The subscription is not valid now")
            if (state.bookings.any { it["accountId"] == accountId }) throw ApiFailure(409, "kiwi.exception.customer.max.bike", "A bike is already booked")
            val bike = state.bikes.firstOrNull { it["id"].toString() == body.text("bikeId") }
                ?: throw notFound("bikes.exception.notfound", "No bike")
            val station = state.stationById(uuid(body.text("stationId")))
                ?: throw notFound("stations.exception.notfound", "No station")
            if (bike["status"] != "AVAILABLE" || bike["stationNumber"] != station["number"])
                throw ApiFailure(409, "kiwi.exception.no.release.bike", "The bike can't be booked")
            val duration = (state.contract["features"] as List<*>).filterIsInstance<Map<*, *>>()
                .firstOrNull { it["name"] == "bike.booking.duration" }?.let { ((it["parameter"] as Map<*, *>)["value"] as String).toLong() } ?: 600L
            bike["status"] = "RESERVED"
            val booking = obj(
                "id" to UUID.randomUUID(), "contractName" to state.contractName, "accountId" to accountId,
                "subscriptionId" to subscription["id"], "stationId" to station["id"], "stationNumber" to station["number"],
                "standNumber" to bike["standNumber"], "bikeId" to bike["id"],
                "endTime" to (body.date("endTime") ?: Date(System.currentTimeMillis() + duration * 1000))
            )
            state.bookings += booking
            Reply.json(booking, 201)
        }

        // ---- trips ----
        get("/contracts/{contract}/accounts/{accountId}/trips") { call ->
            val accountId = accountId(call)
            Reply.json(state.trips.filter { it["accountId"] == accountId }.sortedByDescending { it["startDateTime"] as Date }.map { tripJson(it) })
        }
        get("/contracts/{contract}/accounts/{accountId}/trips/ongoing") { call ->
            val accountId = accountId(call)
            Reply.json(state.trips.filter { it["accountId"] == accountId && it["status"] == "STARTED" }.map { tripJson(it) })
        }
        get("/contracts/{contract}/accounts/{accountId}/trips/{tripId}/route") { call ->
            val trip = trip(call)
            @Suppress("UNCHECKED_CAST")
            val points = trip["route"] as List<Obj>
            Reply.json(obj(
                "type" to "FeatureCollection",
                "featureCollection" to listOf(obj(
                    "type" to "Feature",
                    "geometry" to obj("type" to "LineString", "coordinates" to points.map { listOf(it["longitude"], it["latitude"]) }),
                    "properties" to obj("startDate" to trip["startDateTime"], "endDate" to trip["endDateTime"])
                ))
            ))
        }
        post("/contracts/{contract}/accounts/{accountId}/trips/{tripId}/route") { call ->
            val trip = trip(call)
            @Suppress("UNCHECKED_CAST")
            val points = trip["route"] as MutableList<Obj>
            call.json().forEach { point ->
                points += obj("latitude" to point.get("latitude")?.asDouble(), "longitude" to point.get("longitude")?.asDouble(),
                    "elevation" to point.get("elevation")?.takeUnless { it.isNull }?.asDouble())
            }
            Reply.noContent()
        }
        post("/contracts/{contract}/accounts/{accountId}/trips/{tripId}/rating") { call ->
            val trip = trip(call)
            if (trip["rating"] != null) throw ApiFailure(409, "trips.exception.invalid.tripAlreadyRated", "The trip is already rated")
            val body = call.json()
            val rating = obj(
                "bikeId" to (body.get("bikeId")?.asInt() ?: trip["bikeNumber"]), "recommended" to (body.bool("recommended") ?: true),
                "contract" to (body.text("contract") ?: state.contractName), "cdrCode" to body.text("cdrCode")
            )
            trip["rating"] = rating
            state.bikeByNumber(trip["bikeNumber"] as Int)?.let { bike ->
                @Suppress("UNCHECKED_CAST")
                val bikeRating = bike["rating"] as Obj
                val count = (bikeRating["count"] as Int) + 1
                bikeRating["value"] = ((bikeRating["value"] as Double) * (count - 1) + if (rating["recommended"] == true) 5.0 else 2.0) / count
                bikeRating["count"] = count
                bikeRating["lastRatingDate"] = Date()
            }
            state.rewards[trip["accountId"]]?.let { it["balance"] = (it["balance"] as Int) + 1 }
            Reply.json(rating, 201)
        }
        post("/contracts/{contract}/accounts/{accountId}/subscriptions/{subscriptionId}/trips") { call ->
            val account = account(call)
            val accountId = account["id"] as UUID
            val subscription = subscription(call, "subscriptionId")
            val body = call.json()
            if (account["isLocked"] == true) throw ApiFailure(403, "kiwi.exception.customer.account.lock", "The account is locked")
            if (!state.isCurrent(subscription)) throw ApiFailure(403, "kiwi.exception.customer.insuffisant.right", "The subscription is not valid now")
            if (state.trips.any { it["accountId"] == accountId && it["status"] == "STARTED" })
                throw ApiFailure(409, "trips.exception.invalid.customer.maxBikesRented", "A bike is already rented")
            val bikeNumber = body.get("bikeNumber")?.takeUnless { it.isNull }?.asInt()
            val stationNumber = body.get("stationNumber")?.takeUnless { it.isNull }?.asInt()
            val standNumber = body.get("standNumber")?.takeUnless { it.isNull }?.asInt()
            expireBookings()
            val bike = state.bikes.firstOrNull {
                if (bikeNumber != null) it["number"] == bikeNumber
                else it["stationNumber"] == stationNumber && it["standNumber"] == standNumber && stationNumber != null
            } ?: throw notFound("kiwi.exception.no.release.bike", "No bike to release there")
            val booking = state.bookings.firstOrNull { it["bikeId"] == bike["id"] }
            val station = (bike["stationNumber"] as Int?)?.let { state.station(it) }
            if (station == null || station["open"] != true || !(bike["status"] == "AVAILABLE" || (bike["status"] == "RESERVED" && booking?.get("accountId") == accountId)))
                throw ApiFailure(409, "kiwi.exception.no.release.bike", "The bike can't be released")
            val stationWasFull = state.availability(station)["stands"] == 0
            booking?.let { state.bookings.remove(it) }
            state.trips += obj(
                "id" to UUID.randomUUID(), "movementRef" to "MV-${state.nextNumber()}", "subscriptionId" to subscription["id"],
                "subscriptionRef" to subscription["displayableId"], "status" to "STARTED", "bikeNumber" to bike["number"],
                "startDateTime" to Date(), "startStation" to station["number"], "startStationName" to station["name"],
                "endDateTime" to null, "endStation" to null, "endStationName" to null, "duration" to null,
                "rewardsEarned" to if (stationWasFull) 5 else 0, "rewardsSpent" to 0, "price" to null, "reducedPrice" to null,
                "discount" to null, "token" to state.tokens.issue("bike:${bike["number"]}", 900), "bikeType" to bike["type"],
                "accountId" to accountId, "route" to mutableListOf<Obj>(), "rating" to null
            )
            bike["status"] = "RENTED"
            bike["stationNumber"] = null
            bike["standNumber"] = null
            bike["updatedAt"] = Date()
            Reply.json(obj("transactionState" to "OK"), 201)
        }

        // ---- subscriptions ----
        get("/contracts/{contract}/accounts/{accountId}/subscriptions") { call ->
            val accountId = accountId(call)
            val types = call.queryAll("typeList")
            val excluded = call.queryAll("excludedStatuses") + call.queryAll("noStatus")
            val locked = call.query("isLocked")?.toBoolean()
            Reply.json(state.subscriptionsOf(accountId)
                .filter { types.isEmpty() || it["type"] in types }
                .filter { locked == null || it["locked"] == locked }
                .filter { subscription -> statuses(subscription).none { it["value"] in excluded } }
                .mapNotNull { withPeriods(it, call.queryAll("periods"))?.let(::subscriptionJson) })
        }
        get("/contracts/{contract}/accounts/{accountId}/subscriptions/{subscriptionId}") { call ->
            val subscription = subscription(call, "subscriptionId")
            Reply.json(subscriptionJson(withPeriods(subscription, call.queryAll("periods")) ?: LinkedHashMap(subscription).apply { this["periods"] = emptyList<Obj>() }))
        }
        put("/contracts/{contract}/accounts/{accountId}/subscriptions/{subscriptionId}") { call ->
            val subscription = subscription(call, "subscriptionId")
            val body = call.json()
            (body.bool("isAutoRenewal") ?: body.bool("autoRenewal"))?.let { subscription["autoRenewal"] = it }
            Reply.json(subscriptionJson(subscription))
        }
        get("/contracts/{contract}/accounts/{accountId}/subscriptions/{subscriptionId}/statuses") { call ->
            Reply.json(statuses(subscription(call, "subscriptionId")))
        }
        post("/contracts/{contract}/accounts/{accountId}/subscriptions/{subscriptionId}/via") { call ->
            val subscription = subscription(call, "subscriptionId")
            subscription["via"] = call.json().get("stationId")?.takeUnless { it.isNull }?.asLong()
            Reply.json("OK")
        }
        get("/contracts/{contract}/accounts/{accountId}/periods") { call ->
            val accountId = accountId(call)
            val ids = call.queryAll("periodIds")
            Reply.json(state.subscriptionsOf(accountId).flatMap { s -> state.periodsOf(s).map { periodJson(s, it) } }.filter { ids.isEmpty() || it["id"].toString() in ids })
        }
        get("/contracts/{contract}/accounts/{accountId}/subscriptions/{subscriptionId}/renewaloffers") { call ->
            val subscription = subscription(call, "subscriptionId")
            val type = subscription["type"]
            val available = state.offers.filter { it["type"] == type || (type == "PARK" && it["type"] == "PARKING") }.map { it["id"] }
            val current = state.periodsOf(subscription).maxByOrNull { (it["validityEnd"] as Date).time }?.get("offerId")
            Reply.json(obj("available" to available, "next" to (current?.takeIf { it in available } ?: available.firstOrNull())))
        }
        post("/contracts/{contract}/accounts/{accountId}/subscriptions/{subscriptionId}/periods/{periodId}/reports") { call ->
            val subscription = subscription(call, "subscriptionId")
            val periodId = uuid(call.param("periodId"))
            state.periodsOf(subscription).firstOrNull { it["id"] == periodId } ?: throw notFound("periods.exception.notfound", "No period $periodId")
            val trips = state.trips.count { it["subscriptionId"] == subscription["id"] && it["status"] == "FINISHED" }
            val documentId = state.addDocument("porocilo-${subscription["displayableId"]}.pdf", "application/pdf",
                BackendState.pdf("Porocilo o uporabi ${subscription["displayableId"]}: $trips voženj"), accountId(call))
            Reply.json(offerDocument(documentId), 201)
        }

        // ---- statistics ----
        get("/contracts/{contract}/accounts/{accountId}/stats") { call -> Reply.json(statistics(call, accountId(call))) }

        // ---- processes ----
        post("/contracts/{contract}/accounts/{accountId}/processes") { call ->
            val accountId = accountId(call)
            val body = call.json()
            val type = body.text("type") ?: throw badRequest("type is missing")
            @Suppress("UNCHECKED_CAST")
            val parameters = body.get("parameters")?.takeUnless { it.isNull }
                ?.let { Json.mapper.convertValue(it, Map::class.java) as Map<String, Any?> } ?: emptyMap()
            Reply.json(processJson(runProcess(accountId, type, parameters)), 201)
        }
        put("/contracts/{contract}/accounts/{accountId}/processes/{processId}") { call ->
            val accountId = accountId(call)
            val process = state.processes.firstOrNull { it["executionId"] == long(call.param("processId")) && it["accountId"] == accountId }
                ?: throw notFound("process.exception.notfound", "No process ${call.param("processId")}")
            val body = call.json()
            @Suppress("UNCHECKED_CAST")
            val parameters = process["parameters"] as MutableMap<String, Any?>
            body.get("parameters")?.takeUnless { it.isNull }?.let {
                @Suppress("UNCHECKED_CAST")
                parameters.putAll(Json.mapper.convertValue(it, Map::class.java) as Map<String, Any?>)
            }
            body.text("type")?.let { process["type"] = it }
            // A confirmed change of e-mail whose new address was verified moves the identity and account to it.
            val account = state.accounts.getValue(accountId)
            (account["pendingEmail"] as String?)?.takeIf { process["type"] == "REDEFINE_ACCOUNT_EMAIL" && it.lowercase() !in state.emailTokens }?.let { newEmail ->
                renameIdentity(account["email"] as String, newEmail)
                account.remove("pendingEmail")
                state.identities[newEmail.lowercase()]?.set("isEmailVerified", true)
            }
            process["toResume"] = false
            process["endTime"] = Date().toInstant().toString()
            Reply.json(processJson(process))
        }

        // ---- offers ----
        get("/contracts/{contract}/offers") { Reply.json(state.offers) }
        get("/contracts/{contract}/offers/{offerId}") { call -> Reply.json(offer(long(call.param("offerId")))) }
        get("/contracts/{contract}/offerGroups") { call ->
            val platform = call.query("platform")
            Reply.json(state.offerGroups.filter { platform == null || platform in (it["platforms"] as List<*>) })
        }
        get("/contracts/{contract}/offerGroups/{group}/offers") { call ->
            val group = state.offerGroups.firstOrNull { it["id"] == long(call.param("group")) }
                ?: throw notFound("offergroups.exception.notfound", "No offer group")
            Reply.json((group["offerIds"] as List<*>).map { offer(it as Long) })
        }
        get("/contracts/{contract}/badges/{badgeId}") { call ->
            val id = long(call.param("badgeId"))
            Reply.json(state.badges.firstOrNull { it["id"] == id } ?: throw notFound("badges.exception.notfound", "No badge $id"))
        }
        get("/contracts/{contract}/badges/{badgeId}/logo") { call ->
            val id = long(call.param("badgeId"))
            state.badges.firstOrNull { it["id"] == id } ?: throw notFound("badges.exception.notfound", "No badge $id")
            val documentId = state.id("doc:badge:$id")
            if (documentId !in state.documents) state.addDocument("badge-$id.png", "image/png", BackendState.PNG, null, documentId)
            Reply.json(offerDocument(documentId))
        }
        get("/contracts/{contract}/items/{itemId}/logo") { call ->
            val id = uuid(call.param("itemId"))
            val item = state.items.firstOrNull { it["id"] == id } ?: throw notFound("items.exception.notfound", "No item $id")
            Reply.json(offerDocument(item["logo"] as UUID))
        }
        get("/contracts/{contract}/proofs/{proofId}/content") { call ->
            val id = long(call.param("proofId"))
            Reply.json(offerDocument(state.proofDocuments[id] ?: throw notFound("proofs.exception.notfound", "No proof $id")))
        }
        get("/contracts/{contract}/bikemodels") { call ->
            val valid = call.query("isValid")?.toBoolean()
            Reply.json(state.bikeModels.filter { valid != true || !(it["availabilityStart"] as Date).after(Date()) })
        }
        get("/contracts/{contract}/options") { call ->
            val offerId = call.query("offerId")?.toLongOrNull()
            val type = call.query("optionType")
            Reply.json(state.options.filter { (offerId == null || offerId in (it["offerIds"] as List<*>)) && (type == null || it["type"] == type) }
                .map { without(it, "offerIds") })
        }
        get("/contracts/{contract}/offers/{offerId}/supplements") { call ->
            val offerId = long(call.param("offerId"))
            Reply.json(state.supplements.filter { it["offer"] == offerId })
        }
        get("/contracts/{contract}/offers/{offerId}/supplements/{supplementId}/items") { call ->
            val id = uuid(call.param("supplementId"))
            val supplement = state.supplements.firstOrNull { it["id"] == id } ?: throw notFound("supplements.exception.notfound", "No supplement $id")
            Reply.json(state.items.filter { it["id"] in (supplement["items"] as List<*>) }.map { without(it, "logo") })
        }
        get("/contracts/{contract}/cgau/{type}/valid") { call ->
            val type = call.param("type")
            Reply.json(state.cgaus.firstOrNull { it["type"] == type && it["isValid"] == true }
                ?: throw notFound("accounts.exception.notfound.cgauValid.offer", "No valid CGAU $type"))
        }
        get("/contracts/{contract}/cgau/{type}/versions/{version}/file") { call ->
            val cgau = state.cgaus.firstOrNull { it["type"] == call.param("type") && it["version"] == call.param("version") }
                ?: throw notFound("cgau.exception.notfound", "No CGAU ${call.param("type")} ${call.param("version")}")
            Reply.json(offerDocument(cgau["documentId"] as UUID))
        }
        get("/contracts/{contract}/campaigns/{campaignId}") { call ->
            val id = long(call.param("campaignId"))
            Reply.json(state.campaigns.firstOrNull { it["id"] == id } ?: throw notFound("campaigns.exception.notfound", "No campaign $id"))
        }
        post("/contracts/{contract}/offers/{offerId}/packages") { call ->
            val body = call.json()
            Reply.json(packageInfo(offer(long(call.param("offerId"))), body.text("promocode"),
                body.get("options")?.map { it.asLong() }.orEmpty(), 0L, body.text("subscriptionStart")))
        }
        post("/contracts/{contract}/offers/{offerId}/badges/{badgeId}/packages") { call ->
            val body = call.json()
            val badge = state.badges.firstOrNull { it["id"] == long(call.param("badgeId")) } ?: throw notFound("badges.exception.notfound", "No badge")
            Reply.json(packageInfo(offer(long(call.param("offerId"))), body.text("promocode"),
                body.get("options")?.map { it.asLong() }.orEmpty(), 0L, body.text("subscriptionStart"), (badge["amountReedit"] as Long?) ?: 0L))
        }
        post("/contracts/{contract}/offers/{offerId}/supplements/packages") { call ->
            val body = call.json()
            Reply.json(packageInfo(offer(long(call.param("offerId"))), body.text("promocode"), emptyList(), supplementsPrice(body), body.text("subscriptionStart")))
        }
        post("/contracts/{contract}/offers/{offerId}/supplements/badges/{badgeId}/packages") { call ->
            val body = call.json()
            val badge = state.badges.firstOrNull { it["id"] == long(call.param("badgeId")) } ?: throw notFound("badges.exception.notfound", "No badge")
            Reply.json(packageInfo(offer(long(call.param("offerId"))), body.text("promocode"), emptyList(),
                supplementsPrice(body), body.text("subscriptionStart"), (badge["amountReedit"] as Long?) ?: 0L))
        }

        // ---- help, news, shops, contents ----
        post("/contracts/{contract}/faqs/search") { call ->
            val body = call.json()
            val code = body.text("code")
            val topicId = body.text("topicId")
            val language = body.text("language")?.substringBefore('-')?.takeIf { it != "*" }
            Reply.json(state.faqs.filter { (code == null || it["topicCode"] == code) && (topicId == null || it["topicId"].toString() == topicId) }
                .sortedBy { it["rank"] as Int }
                .map { faq ->
                    val contents = (faq["contents"] as List<*>).filterIsInstance<Map<*, *>>()
                    val matching = contents.filter { it["language"] == language }
                    LinkedHashMap(faq).apply { this["contents"] = matching.ifEmpty { contents } }
                })
        }
        get("/contracts/{contract}/news") { Reply.json(obj("channel" to obj("items" to state.news))) }
        get("/contracts/{contract}/shops") { Reply.json(state.shops) }
        get("/contracts/{contract}/contents") { call ->
            val type = call.query("contentType")
            Reply.json(state.contents.filter { type == null || it["contentType"] == type })
        }
        get("/contracts/{contract}/defecttypes") { call ->
            val domain = call.query("domain")
            val category = call.query("category")
            val valid = call.query("isValid")?.toBoolean()
            Reply.json(state.defectTypes.filter {
                (domain == null || it["domain"] == domain) && (category == null || it["category"] == category) && (valid == null || it["isValid"] == valid)
            }.map { without(it, "domain", "category", "isValid") })
        }
        get("/contracts/{contract}/sponsorings") { call ->
            val platform = call.query("platform")
            val type = call.query("type")
            val active = call.query("active")?.toBoolean()
            Reply.json(state.sponsorings.filter {
                (platform == null || it["platform"] == platform) && (type == null || it["type"] == type) && (active == null || it["active"] == active)
            })
        }

        // ---- rewards ----
        get("/contracts/{contract}/rewards/configurations") { Reply.json(state.rewardConfigurations) }
        get("/contracts/{contract}/accounts/{accountId}/rewards/last") { call -> Reply.json(state.rewards[accountId(call)]) }
        put("/contracts/{contract}/accounts/{accountId}/rewards/last") { call ->
            val reward = state.rewards.getValue(accountId(call))
            call.json().bool("autoSpend")?.let { reward["autoSpend"] = it }
            Reply.json(reward)
        }
        post("/contracts/{contract}/accounts/{accountId}/rewards/promocode") { call ->
            val accountId = accountId(call)
            val reward = state.rewards.getValue(accountId)
            if (state.subscriptionsOf(accountId).none { state.isCurrent(it) })
                throw ApiFailure(400, "rewards.exception.no.valid.subscription", "No valid subscription")
            val cost = state.rewardConfigurations.firstOrNull { it["name"] == "PROMOCODE" }?.get("reward") as Int? ?: 100
            if ((reward["balance"] as Int) < cost) throw ApiFailure(400, "rewards.exception.insufficient.rewards", "Not enough points")
            reward["balance"] = (reward["balance"] as Int) - cost
            Reply.json(obj("promoCode" to "NAGRADA-${state.nextNumber()}", "offerId" to 2L, "badgeId" to 2L, "badgeType" to "NO_BADGE", "rewardsSpent" to cost), 201)
        }

        // ---- documents ----
        get("/contracts/{contract}/documents/{documentId}") { call ->
            val id = uuid(call.param("documentId"))
            Reply.json(without(state.documents[id] ?: throw notFound("documents.exception.notfound", "No document $id"), "accountId"))
        }
        post("/contracts/{contract}/accounts/{accountId}/documents") { call ->
            val accountId = accountId(call)
            val part = call.parts().firstOrNull { it.filename != null } ?: call.parts().firstOrNull()
                ?: throw badRequest("No document in the body")
            val id = state.addDocument(part.filename ?: part.name ?: "document", part.contentType ?: "application/octet-stream", part.content, accountId)
            Reply.json(obj("documentId" to id), 201)
        }
        delete("/contracts/{contract}/accounts/{accountId}/documents") { call ->
            val accountId = accountId(call)
            val ids = call.json().get("documentIds")?.map { uuid(it.asText()) }.orEmpty()
            ids.forEach { id -> if (state.documents[id]?.get("accountId") == accountId) state.documents.remove(id) }
            Reply.noContent()
        }

        // ---- mails and devices ----
        post("/contracts/{contract}/accounts/{accountId}/mails") { call ->
            val accountId = accountId(call)
            val mail = obj("id" to UUID.randomUUID(), "accountId" to accountId, "createdAt" to Date())
            val attachments = ArrayList<Obj>()
            call.parts().forEach { part ->
                if (part.filename != null) attachments += obj("filename" to part.filename, "mimeType" to part.contentType, "size" to part.content.size)
                else if (part.name != null) mail[part.name] = part.text
            }
            if (mail["complaintType"] == null || mail["message"] == null) throw badRequest("complaintType and message are needed")
            mail["attachments"] = attachments
            state.mails += mail
            Reply.noContent()
        }
        post("/contracts/{contract}/accounts/{accountId}/devices") { call ->
            val accountId = accountId(call)
            val body = call.json()
            val device = obj("deviceToken" to (body.text("deviceToken") ?: throw badRequest("deviceToken is missing")), "platform" to body.text("platform"))
            state.devices.removeAll { it["deviceToken"] == device["deviceToken"] }
            state.devices += LinkedHashMap(device).apply { this["accountId"] = accountId }
            Reply.json(device, 201)
        }
        delete("/contracts/{contract}/accounts/{accountId}/devices") { call ->
            val accountId = accountId(call)
            val body = call.json()
            val token = body.text("deviceToken")
            if (!state.devices.removeAll { it["deviceToken"] == token && it["accountId"] == accountId })
                throw notFound("devices.exception.notfound", "No device $token")
            Reply.json(obj("deviceToken" to token, "platform" to body.text("platform")))
        }

        // ---- payment and invoices ----
        post("/contracts/{contract}/accounts/{accountId}/checkout") { call ->
            val accountId = accountId(call)
            val id = "chk_${state.nextNumber()}"
            state.checkouts += obj("id" to id, "accountId" to accountId, "environment" to call.json().text("environment"), "createdAt" to Date())
            Reply.json(obj("id" to id, "redirectUrl" to "${state.baseUrl}checkout/$id"), 201)
        }
        get("/checkout/{id}") { call ->
            val checkout = state.checkouts.firstOrNull { it["id"] == call.param("id") } ?: throw notFound("checkout.exception.notfound", "No checkout")
            html("Plačilo s kartico", "<p>Stand-in payment page for ${checkout["id"]}.</p>")
        }
        get("/contracts/{contract}/accounts/{accountId}/transactions") { call ->
            val accountId = accountId(call)
            val details = call.query("includeDetails")?.toBoolean() ?: false
            Reply.json(state.transactions.filter { it["accountId"] == accountId }.sortedByDescending { it["createdAt"] as Date }
                .map { if (details) it else LinkedHashMap(it).apply { this["sales"] = null } })
        }
        get("/contracts/{contract}/accounts/{accountId}/transactions/{transactionId}") { call ->
            val accountId = accountId(call)
            val id = uuid(call.param("transactionId"))
            Reply.json(state.transactions.firstOrNull { it["id"] == id && it["accountId"] == accountId }
                ?: throw notFound("transactions.exception.notfound", "No transaction $id"))
        }
        get("/contracts/{contract}/accounts/{accountId}/transactions/{transactionId}/proof") { call ->
            val accountId = accountId(call)
            val id = uuid(call.param("transactionId"))
            val transaction = state.transactions.firstOrNull { it["id"] == id && it["accountId"] == accountId && it["status"] == "PAID" }
                ?: throw notFound("transactions.exception.notfound", "No paid transaction $id")
            Reply.bytes(BackendState.pdf("Racun ${transaction["paymentRef"]}: ${transaction["amount"]} centov"), "application/pdf")
        }
        get("/contracts/{contract}/accounts/{accountId}/balance") { call ->
            val transactions = state.transactions.filter { it["accountId"] == accountId(call) }
            Reply.json(obj(
                "due" to transactions.filter { it["status"] == "REJECTED" || it["status"] == "TO_DO" }.sumOf { it["amount"] as Int },
                "dueToControl" to transactions.filter { it["status"] == "TO_CONTROL" }.sumOf { it["amount"] as Int },
                "credit" to 0
            ))
        }
        get("/contracts/{contract}/accounts/{accountId}/sales") { call ->
            val accountId = accountId(call)
            val info = call.query("typeInformation")
            val natures = call.queryAll("natures")
            val statuses = call.queryAll("statuses")
            val direction = call.query("direction")
            val after = call.query("saleDateAfter")?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }
            Reply.json(state.transactions.filter { it["accountId"] == accountId }
                .flatMap { (it["sales"] as List<*>).filterIsInstance<Map<*, *>>() }
                .filter { sale ->
                    (info == null || (sale["saleAdditionalInfo"] as Map<*, *>?)?.get("type") == info) &&
                        (natures.isEmpty() || sale["nature"] in natures) && (statuses.isEmpty() || sale["status"] in statuses) &&
                        (direction == null || sale["direction"] == direction) &&
                        (after == null || !(sale["saleDate"] as Date).toInstant().atZone(ZoneOffset.UTC).toLocalDate().isBefore(after))
                }
                .sortedByDescending { (it["saleDate"] as Date).time })
        }

        // ---- the cargo partner's API (its own base path) ----
        post("/partner/legacy/auth/token") { call ->
            val form = call.form()
            if (form["apiKey"].isNullOrBlank() || form["apiToken"].isNullOrBlank())
                throw ApiFailure(401, "synetor.exception.auth.error", "Can't authenticate on the partner API")
            Reply.json(obj("accessToken" to state.tokens.issue("partner:${form["apiKey"]}", 3600), "expiresIn" to 3600, "tokenType" to "Bearer"))
        }
        get("/partner/cargos") { call ->
            val stationId = call.query("stationId")
            Reply.json(listOf(obj("assets" to state.cargos.filter {
                stationId == null || ((it["overriddenProperties"] as Map<*, *>)["location"] as Map<*, *>)["stationId"] == stationId
            })))
        }

        // ---- the routing service (ItineraryService, its own base path) ----
        post("/itineraries/v2/itineraries") { call -> Reply.json(obj("itineraries" to listOf(bikeRoute(call.json())))) }

        // ---- the web pages the app opens ----
        get("/faq") { html("Pogosta vprašanja", state.faqs.joinToString("") { faq ->
            val content = (faq["contents"] as List<*>).filterIsInstance<Map<*, *>>().first()
            "<h2>${content["question"]}</h2><p>${content["response"]}</p>"
        }) }
        get("/customer-service") { html("Služba za uporabnike", "<p>Telefon +386 1 306 45 00, od ponedeljka do petka 8.00-20.00.</p>") }
        get("/static/{file}") { Reply.bytes(BackendState.PNG, "image/png") }
    }
}
