/*
 * Maps a contract with a chosen list of features through ContractsMapper.mapContract and checks
 * the resulting settings. Inactive features must leave every default in place. Active ones are
 * parsed, with fallbacks for values that do not parse.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.mapper

import app.config.Version
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract.Contract
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract.Feature
import com.telmerio.cyclocity.vls.core.domain.model.PersonalIdentifierType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContractsMapperTest {

    /**
     * Every contract field except the features is fixed, so each test varies only the features
     * list.
     */
    private fun settings(vararg features: Feature) = ContractsMapper.mapContract(
        Contract(1, "ljubljana", "Bicikelj", "sl", null, "EUR", "Europe/Ljubljana", null, null, null,
            geoPosition = Contract.GeoPosition(46.05, 14.5), features = features.toList())).settings

    /**
     * on and off differ only in the active flag; both carry the same parameter text.
     */
    private fun on(name: String, value: String?) = Feature(name, true, Feature.Parameter(value))
    private fun off(name: String, value: String?) = Feature(name, false, Feature.Parameter(value))

    @Test
    fun inactiveOrMissingFeaturesLeaveTheDefaults() {
        // These values would change the settings if they were active, so seeing the defaults below
        // (600 for the booking duration, 1500 for the station distance) proves the inactive flag
        // is honoured.
        val config = settings(off("itinerary.enabled", "true"), off("bike.booking.duration", "300"),
            off("station.check.distance", "200"))
        assertFalse(config.itineraryEnabled)
        assertFalse(config.isBikeBookingActivated)
        assertEquals(600, config.bikeBookingDuration)
        assertEquals(1500, config.nearestStationsDistance)
        assertFalse(config.isPayByCbEnabled)
        assertNull(config.appAndroidVersion)
    }

    @Test
    fun activeFeaturesAreParsedAndBadValuesFallBack() {
        // Each value targets one parsing rule: "TRUE" in capitals, "1" for a boolean, non-numeric
        // "15 min" for a duration, JSON arrays and an object, an enum name and a dotted version.
        val config = settings(
            on("itinerary.enabled", "TRUE"), on("parking.enable", "1"),
            on("bike.booking.duration", "15 min"), on("station.check.distance", "200"),
            on("available.payment.methods", "[\"CB\",\"PAYPAL\"]"),
            on("crc.timetable", "{\"mon\":\"8-17\",\"sat\":\"closed\"}"),
            on("contract.alt_languages", "[\"en\",\"it\"]"),
            on("account.personal.identifier.type", "DNI"),
            on("app_android.version.min", "2.4.1"))
        assertTrue(config.itineraryEnabled)
        // "1" is not read as true, while "TRUE" above is.
        assertFalse(config.parkingEnabled)
        // An active booking-duration feature switches booking on, even though its value fails to
        // parse and the duration falls back to 600.
        assertTrue(config.isBikeBookingActivated)
        assertEquals(600, config.bikeBookingDuration)
        assertEquals(200, config.nearestStationsDistance)
        // The payment list enables only the methods it names: CB is on and ADP is off.
        assertTrue(config.isPayByCbEnabled)
        assertFalse(config.isPayByAdpEnabled)
        assertEquals(mapOf("mon" to "8-17", "sat" to "closed"), config.crcTimetable)
        assertEquals(listOf("en", "it"), config.alternativeLanguages.map { it.locale })
        assertEquals(PersonalIdentifierType.DNI, config.accountPersonalIdentifierType)
        // A three-part version gets 99 as its fourth part, so 2.4.1 ranks above 2.4.1-SNAPSHOT.
        // Parts compare as numbers, which puts 2.10.0 above 2.4.1.
        assertEquals(Version(2, 4, 1, 99), config.appAndroidVersion)
        assertTrue(Version.parse("2.4.1-SNAPSHOT") < config.appAndroidVersion!!)
        assertTrue(Version.parse("2.10.0") > config.appAndroidVersion!!)
        // An identifier type outside the enum maps to null, and a timetable that is not a JSON
        // object maps to an empty map.
        assertNull(settings(on("account.personal.identifier.type", "PASSPORT")).accountPersonalIdentifierType)
        assertEquals(emptyMap<String, String>(), settings(on("crc.timetable", "8-17")).crcTimetable)
    }
}
