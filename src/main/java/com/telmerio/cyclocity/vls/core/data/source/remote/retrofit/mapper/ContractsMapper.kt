/*
 * Converts remote contract records into the app's contract model by copying plain fields and
 * turning the contract's active feature list into an AppConfig. Features are name/value pairs
 * looked up by name. Each typed reader (boolean, integer, long, JSON array, JSON object, or a
 * caller-supplied mapping) starts from the same lookup. When a feature is missing or its value
 * does not parse, the reader falls back to a default, null, or an empty collection. No state is
 * kept between calls, so the public mappers can be called in any order.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.mapper

import android.util.Log
import app.config.Version
import app.contract2.AppConfig
import contract.Alias as Alias2
import contract.Contract as Contract2
import contract.ContractLanguage as ContractLanguage2
import contract.DistanceSettings
import mapper.LocationMapper
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract.Alias
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract.Contract
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract.ContractLanguage
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract.Feature
import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.PersonalIdentifierType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ContractsMapper {

  /**
   * Returns null both when the feature is absent and when the mapping throws. For example, an
   * unknown enum name passed to PersonalIdentifierType::valueOf yields null instead of failing the
   * whole contract mapping.
   */
  private fun <T> parseFeature(
    features: List<Feature>,
    propertyName: String,
    mappingFunction: (String) -> T
  ): T? {
    val propertyValue = findFeatureValue(features, propertyName)
    try {
      if (propertyValue != null) {
        return mappingFunction(propertyValue)
      }
    } catch (e: Exception) {
      // unparsable values fall back to null
    }
    return null
  }

  /**
   * Only the first feature with a matching name counts, so later duplicates are ignored. A feature
   * whose parameter or value is null is treated as absent by every reader built on this lookup.
   */
  private fun findFeatureValue(features: List<Feature>, name: String): String? {
    val feature = features.find { it.name == name }
    return feature?.parameter?.value
  }

  /**
   * Expects the feature value to be a JSON array text. Elements are mapped one by one, and
   * failures are isolated. For example, ["CB","XYZ"] with PaymentMethod::valueOf yields [CB],
   * because XYZ throws and is skipped. A value that is not a JSON array yields an empty list. A
   * missing feature also yields an empty list.
   */
  private fun <T> parseStringArray(
    features: List<Feature>,
    name: String,
    mappingFunction: (String) -> T
  ): List<T> {
    return mutableListOf<T>().apply {
      val featureParameterValue = findFeatureValue(features, name)
      if (featureParameterValue != null) {
        try {
          // Parsing the whole text can throw a JSONException, which the outer catch turns into an
          // empty result.
          val featureParameterValues = JSONArray(featureParameterValue);
          for (j in 0 until featureParameterValues.length()) {
            // A failing element is logged and dropped, so the elements that did map keep their
            // original order.
            try {
              val parameterValue = featureParameterValues.getString(j);
              add(mappingFunction(parameterValue))
            } catch (e: Exception) {
              // skip element
              Log.e("ContractsMapper", "Skipping string array element: ${e.message}")
            }
          }
        } catch (e: JSONException) {
          Log.e("ContractsMapper", "Skipping string array: ${e.message}")
        }
      }
    }
  }

  /**
   * Any value that is not a plain integer gives null; for example "12.5" or "" give null while
   * "12" gives 12. Callers then apply their own default with the elvis operator.
   */
  private fun findInteger(features: List<Feature>, name: String): Int? {
    return findFeatureValue(features, name)?.toIntOrNull()
  }

  /**
   * Same rule as findInteger, but it accepts the wider Long range.
   */
  private fun findLong(features: List<Feature>, name: String): Long? {
    return findFeatureValue(features, name)?.toLongOrNull()
  }

  /**
   * Expects a JSON object text and copies each key with its string value into a HashMap, so key
   * order is not kept. If a JSONException occurs partway through, the entries added so far remain
   * and the rest are lost. An absent feature gives an empty map.
   */
  private fun findStringMap(features: List<Feature>, name: String): Map<String, String> {
    return HashMap<String, String>().apply {
      val value = findFeatureValue(features, name)
      if (value != null) {
        try {
          val jsonObject = JSONObject(value)
          val keys = jsonObject.keys()
          while (keys.hasNext()) {
            val key = keys.next()
            val mapValue = jsonObject.getString(key)
            this[key] = mapValue
          }
        } catch (e: JSONException) {
          Log.e("ContractsMapper", "Skipping string map element: ${e.message}")
        }
      }
    }
  }

  /**
   * Presence alone decides the result, so a feature with any non-null value counts, even one that
   * no other reader can parse.
   */
  private fun hasFeature(features: List<Feature>, name: String): Boolean {
    return findFeatureValue(features, name) != null
  }

  /**
   * Uses false as the default for a missing feature.
   */
  private fun findBoolean(features: List<Feature>, name: String): Boolean {
    return findBoolean(features, name, false)
  }

  private fun findBoolean(
    features: List<Feature>,
    name: String,
    defaultValue: Boolean
  ): Boolean {
    // Only a missing or null value falls back to the default; a present value never does.
    val value = findFeatureValue(features, name) ?: return defaultValue
    // Kotlin's toBoolean is true only for "true" ignoring case, so "TRUE" gives true while "yes"
    // or "1" give false.
    return value.toBoolean()
  }

  /**
   * Maps each alias in order into a new mutable list.
   */
  private fun mapAliases(aliases: List<Alias>): List<Alias2> {
    return aliases.mapTo(mutableListOf()) { mapAlias(it) }
  }

  private fun mapContractLanguages(contractLanguages: List<ContractLanguage>): List<ContractLanguage2> {
    return contractLanguages.mapTo(mutableListOf()) { mapContractLanguage(it) }
  }

  /**
   * Copies the name and context fields unchanged.
   */
  fun mapAlias(remote: Alias): Alias2 = Alias2(
    name = remote.name,
    context = remote.context
  )

  /**
   * The plain fields are copied as they are, and the location is mapped only when a geo position
   * exists. Only active features are handed to buildContractSettings, so an inactive feature
   * behaves exactly like a missing one and its setting takes the default.
   */
  fun mapContract(remote: Contract): Contract2 = Contract2(
    id = remote.id,
    name = remote.name,
    commercialName = remote.commercialName,
    language = remote.language,
    kiwiName = remote.kiwiName,
    currency = remote.currency,
    timezone = remote.timezone,
    url = remote.url,
    createdAt = remote.createdAt,
    updatedAt = remote.updatedAt,
    aliases = mapAliases(remote.aliases),
    contractLanguages = mapContractLanguages(remote.contractLanguages),
    location = remote.geoPosition?.let { LocationMapper.map(it) },
    settings = buildContractSettings(remote, remote.features.filter { it.active })
  )

  /**
   * Builds the contract's AppConfig from its active features. Integer settings use fixed defaults
   * when absent or unparsable. For example, if "bike.booking.duration" is missing,
   * bikeBookingDuration becomes 10 * 60 = 600 and isBikeBookingActivated is false. If that feature
   * holds "abc", booking counts as activated, because hasFeature sees a value, but the duration
   * still falls back to 600.
   */
  private fun buildContractSettings(contract: Contract, features: List<Feature>): AppConfig {

    // The payment flags in the config are derived from this list. For example, ["CB"] gives
    // isPayByCbEnabled true and isPayByAdpEnabled false, and an unparsable value disables both.
    val availablePaymentMethods =
      parseStringArray(features, "available.payment.methods", PaymentMethod::valueOf)

    val bikeElectricalEnabled = findBoolean(features, "bike.electrical.enabled")
    val bikeElectricalRemovableBatteryEnabled =
      findBoolean(features, "bike.electrical.removable.battery.enabled")
    val bikeMechanicalEnabled = findBoolean(features, "bike.mechanical.enabled")

    val frontChangeBadgeShow = findBoolean(features, "front.changebadge.show")

    // Not every setting comes from a feature. displayNewMyTrips depends only on the contract name.
    // The alternative languages use the contract name, or "" when it is null, and are never marked
    // as the default language. accountPersonalIdentifierType and appAndroidVersion become null
    // when their values do not map.
    return AppConfig(
      bikeElectricalEnabled = bikeElectricalEnabled,
      bikeElectricalRemovableBatteryEnabled = bikeElectricalRemovableBatteryEnabled,
      bikeMechanicalEnabled = bikeMechanicalEnabled,

      frontChangeBadgeShow = frontChangeBadgeShow,

      emailCrcEnabled = findBoolean(features, "request.CRCemail.enable"),
      crcPhone = findFeatureValue(features, "crc.phone"),
      crcPhone2 = findFeatureValue(features, "crc.phone2"),
      crcPhoneDeaf = findFeatureValue(features, "crc.phone.deaf"),
      crcMailMaxAttachements = findInteger(features, "crc.mail.maxattachments") ?: 5,
      crcMailMaxSize = findInteger(features, "crc.mail.maxsize") ?: 5000000,
      crcMail = findFeatureValue(features, "crc.mail"),
      crcTimetable = findStringMap(features, "crc.timetable"),
      defaultShortTermOfferId = findLong(features, "default.short.term.offer.id"),
      socialFacebook = findFeatureValue(features, "social.facebook"),
      socialTwitter = findFeatureValue(features, "social.twitter"),
      socialInstagram = findFeatureValue(features, "social.instagram"),

      maxLengthAddress = findInteger(features, "max.length.address"),

      badgeActived = findBoolean(features, "rewards.activated"),
      news = findBoolean(features, "news.activated.onmobile"),

      isSelfCareEnabled = findBoolean(features, "selfcare.enabled"),
      isOfferMigrated = findBoolean(features, "offer.migration"),
      isContactUsEnabled = findBoolean(features, "contactus.enabled"),

      crcDeafUrl = findFeatureValue(features, "crc.deaf.url"),
      crcAddress = findFeatureValue(features, "crc.mailing.address"),

      displayCtaMigration = findBoolean(features, "display.cta.migration"),

      isPayByCbEnabled = availablePaymentMethods.contains(PaymentMethod.CB),
      isPayByAdpEnabled = availablePaymentMethods.contains(PaymentMethod.ADP),

      stopMinutesActivated = findBoolean(features, "trips.stopminute.activated"),
      clientServiceEnabled = findBoolean(features, "clientService.enabled"),
      parkingEnabled = findBoolean(features, "parking.enable"),
      overflowEnabled = findBoolean(features, "overflow.enabled"),
      displayDashboard = findBoolean(features, "dashboard.enabled"),
      printTemporaryBadgeEnabled = findBoolean(features, "print.temporary.badge.enable"),

      itineraryEnabled = findBoolean(features, "itinerary.enabled"),
      stationsPaymentEnabled = findBoolean(features, "stations.payment.enable"),

      offStreetParkingEnabled = findBoolean(features, "cab.enabled"),

      isBikeBookingActivated = hasFeature(features, "bike.booking.duration"),
      geolocationDistances = DistanceSettings(
        parkingOpenDistance = findInteger(features, "parking.open.distance") ?: 50,
        freeFloatReleaseDistance = findInteger(features, "bike.release.distance") ?: 50
      ),
      bikeBookingDuration = findInteger(features, "bike.booking.duration") ?: 10 * 60,
      alternativeLanguages = parseStringArray(features, "contract.alt_languages") {
        // the locale's hash stands in for an id
        ContractLanguage2(id = it.hashCode(), contract = contract.name ?: "", locale = it, false)
      },

      isGenderOtherEnabled = findBoolean(features, "gender.other.enabled"),
      optinCommunicationPartnerHidden = findBoolean(features, "optin.communication.partner.hidden"),
      optinCommunicationPartnerDefault = findBoolean(
        features,
        "optin.communication.partner.default",
        false
      ),
      optinCommunicationVlsDefault = findBoolean(
        features,
        "optin.communication.vls.default",
        false
      ),

      displayNewMyTrips = contract.name == "ljubljana",

      emoneyStationsEnabled = findBoolean(features, "emoney.stations.enabled", false),

      accountPersonalIdentifierType = parseFeature(
        features,
        "account.personal.identifier.type",
        PersonalIdentifierType::valueOf
      ),

      cityWebsiteUrl = findFeatureValue(features, "city.website.url"),

      appAndroidVersion = parseFeature(features, "app_android.version.min", Version::parse),

      stationOverflowRestitutionThreshold = findInteger(
        features,
        "station.overflow.restitutionthreshold"
      ) ?: 0,

      isCargoEnabled = findBoolean(features, "cargo.enable"),

      emailCrcChatUrl = findFeatureValue(features, "crc.chat"),

      nearestStationsDistance = findInteger(features, "station.check.distance") ?: 1500,

      notationInAppEnabled = findBoolean(features, "notationinapp_android.enabled", false),
      geolocationCheckDisabled = findBoolean(features, "geolocation.check.disabled", false),

      sponsorshipEnabled = findBoolean(features, "Sponsorship.enable", false),

      lostCardEnabled = findBoolean(features, "lost.card.enabled", false),

      userMultipleContracts = findBoolean(features, "user.multiple.contracts", false),

      qrCodeScanEnabled = findBoolean(features, "qrcode.scan.enabled", false),

      trackingGpsEnabled = findBoolean(features, "tracking_gps.enabled", false),

      gpsTrackingMaxDuration = findInteger(features, "gps.tracking.max.duration") ?: 90,

      itineraryMapId = findInteger(features, "itinerary.mapId") ?: 26027,

      gpsInaccuracyMaxDuration = findInteger(features, "gps.inaccuracy.max.duration") ?: 20,

      itineraryGuidanceProjectionDistanceBeforeRecalculate = findInteger(features, "itinerary.guidance.projection.distance.before.recalculate") ?: 15
    )
  }

  /**
   * Copies every field of the remote contract language unchanged.
   */
  fun mapContractLanguage(remote: ContractLanguage): ContractLanguage2 = ContractLanguage2(
    id = remote.id,
    contract = remote.contract,
    locale = remote.locale,
    defaultLanguage = remote.defaultLanguage
  )

}
