/*
 * Holds one contract's feature settings as an immutable data class. Most members after the
 * constructor are read-only aliases that return a constructor field under another name, so several
 * names read the same value; bookingEnabled and isBookingsEnabled, for example, both return
 * isBikeBookingActivated. Only the constructor fields take part in equals, hashCode and copy, and
 * the aliases follow from them, so a changed setting is made with copy on the field itself.
 */
package app.contract2

import app.config.Version
import com.telmerio.cyclocity.vls.core.domain.model.PersonalIdentifierType
import contract.ContractLanguage
import contract.DistanceSettings

/**
 * The settings of a contract, read from its active features. Each default is the value that
 * stands when the feature is absent.
 */
data class AppConfig(
    val bikeElectricalEnabled: Boolean = false,
    val bikeElectricalRemovableBatteryEnabled: Boolean = false,
    val bikeMechanicalEnabled: Boolean = false,
    val frontChangeBadgeShow: Boolean = false,
    val emailCrcEnabled: Boolean = false,
    val crcPhone: String? = null,
    val crcPhone2: String? = null,
    val crcPhoneDeaf: String? = null,
    val crcMailMaxAttachements: Int = 5,
    val crcMailMaxSize: Int = 5000000,
    val crcMail: String? = null,
    val crcTimetable: Map<String, String> = emptyMap(),
    val defaultShortTermOfferId: Long? = null,
    val socialFacebook: String? = null,
    val socialTwitter: String? = null,
    val socialInstagram: String? = null,
    val maxLengthAddress: Int? = null,
    val badgeActived: Boolean = false,
    val news: Boolean = false,
    val isSelfCareEnabled: Boolean = false,
    val isOfferMigrated: Boolean = false,
    val isContactUsEnabled: Boolean = false,
    val crcDeafUrl: String? = null,
    val crcAddress: String? = null,
    val displayCtaMigration: Boolean = false,
    val isPayByCbEnabled: Boolean = false,
    val isPayByAdpEnabled: Boolean = false,
    val stopMinutesActivated: Boolean = false,
    val clientServiceEnabled: Boolean = false,
    val parkingEnabled: Boolean = false,
    val overflowEnabled: Boolean = false,
    val displayDashboard: Boolean = false,
    val printTemporaryBadgeEnabled: Boolean = false,
    val itineraryEnabled: Boolean = false,
    val stationsPaymentEnabled: Boolean = false,
    val offStreetParkingEnabled: Boolean = false,
    val isBikeBookingActivated: Boolean = false,
    val geolocationDistances: DistanceSettings = DistanceSettings(50, 50),
    val bikeBookingDuration: Int = 10 * 60,
    val alternativeLanguages: List<ContractLanguage> = emptyList(),
    val isGenderOtherEnabled: Boolean = false,
    val optinCommunicationPartnerHidden: Boolean = false,
    val optinCommunicationPartnerDefault: Boolean = false,
    val optinCommunicationVlsDefault: Boolean = false,
    val displayNewMyTrips: Boolean = false,
    val emoneyStationsEnabled: Boolean = false,
    val accountPersonalIdentifierType: PersonalIdentifierType? = null,
    val cityWebsiteUrl: String? = null,
    val appAndroidVersion: Version? = null,
    val stationOverflowRestitutionThreshold: Int = 0,
    val isCargoEnabled: Boolean = false,
    val emailCrcChatUrl: String? = null,
    val nearestStationsDistance: Int = 1500,
    val notationInAppEnabled: Boolean = false,
    val geolocationCheckDisabled: Boolean = false,
    val sponsorshipEnabled: Boolean = false,
    val lostCardEnabled: Boolean = false,
    val userMultipleContracts: Boolean = false,
    val qrCodeScanEnabled: Boolean = false,
    val trackingGpsEnabled: Boolean = false,
    val gpsTrackingMaxDuration: Int = 90,
    val itineraryMapId: Int = 26027,
    val gpsInaccuracyMaxDuration: Int = 20,
    val loginV2Enabled: Boolean = false,
    val notificationsEnabled: Boolean = false,
    val itineraryGuidanceProjectionDistanceBeforeRecalculate: Int = 15,
    val isSubscriptionChangeEnabled: Boolean = true,
    val isCardTypeEnabled: Boolean = false,
    val isCardTypeSelectable: Boolean = false
) {

    // The names the screens and use cases read these settings by.

    val phone1: String?
        get() = crcPhone

    val phone2: String?
        get() = crcPhone2

    val deaf: String?
        get() = crcPhoneDeaf

    val email: String?
        get() = crcMail

    val address: String?
        get() = crcAddress

    // The contact screen mails the address behind its website button and dials phone 1 and 2
    // behind fax and mobile.
    val website: String?
        get() = crcMail

    val mobile: String?
        get() = crcPhone2

    val fax: String?
        get() = crcPhone

    // chatId returns the chat URL itself, the same string primaryText() gives.
    val chatId: String?
        get() = emailCrcChatUrl

    val facebook: String?
        get() = socialFacebook

    val twitter: String?
        get() = socialTwitter

    val instagram: String?
        get() = socialInstagram

    val clientService: Boolean
        get() = clientServiceEnabled

    // cab reads the off-street parking flag, not parkingEnabled, so it can be true while
    // isOpenDataEnabled() is false.
    val cab: Boolean
        get() = offStreetParkingEnabled

    // isOverflowEnabled and hasOverflow both read overflowEnabled, so they can never disagree.
    val isOverflowEnabled: Boolean
        get() = overflowEnabled

    val hasOverflow: Boolean
        get() = overflowEnabled

    // hasBikes, hasElectricals and hasRemovableBattery return the same fields as isBikesEnabled(),
    // isElectricalBikesEnabled() and isRemovableBatteryEnabled() below.
    val hasBikes: Boolean
        get() = bikeMechanicalEnabled

    val hasElectricals: Boolean
        get() = bikeElectricalEnabled

    val hasRemovableBattery: Boolean
        get() = bikeElectricalRemovableBatteryEnabled

    fun isBikesEnabled(): Boolean = bikeMechanicalEnabled

    fun isElectricalBikesEnabled(): Boolean = bikeElectricalEnabled

    fun isRemovableBatteryEnabled(): Boolean = bikeElectricalRemovableBatteryEnabled

    // Rewards follow the badge flag badgeActived, so with its default false the rewards feature is
    // off.
    fun isRewardsEnabled(): Boolean = badgeActived

    fun isLoginV2Enabled(): Boolean = loginV2Enabled

    fun hasNotifications(): Boolean = notificationsEnabled

    // Set when the partner opt-in is hidden.
    fun isPartnerOptInHidden(): Boolean = optinCommunicationPartnerHidden

    // A user may hold accounts on several contracts, so an email known elsewhere is checked.
    val isIdentityCheckRequired: Boolean
        get() = userMultipleContracts

    // The open-data parks are loaded only where parking is enabled.
    fun isOpenDataEnabled(): Boolean = parkingEnabled

    // The final screen's contacts: its chat button, its customer service mail and its call button.
    fun primaryText(): String? = emailCrcChatUrl

    // secondaryText(), email and website all return crcMail, so the three show one address.
    fun secondaryText(): String? = crcMail

    // tertiaryText(), fax and phone1 all return crcPhone.
    fun tertiaryText(): String? = crcPhone

    val languages: List<ContractLanguage>
        get() = alternativeLanguages

    val bookingEnabled: Boolean
        get() = isBikeBookingActivated

    val isBookingsEnabled: Boolean
        get() = isBikeBookingActivated

    // bookingTimeout is bikeBookingDuration unchanged; without the feature it is the default 10 *
    // 60, that is 600.
    val bookingTimeout: Int
        get() = bikeBookingDuration

    val cargoEnabled: Boolean
        get() = isCargoEnabled

    val isCargosEnabled: Boolean
        get() = isCargoEnabled

    // Without the feature, proximity is DistanceSettings(50, 50), the constructor default.
    val proximity: DistanceSettings
        get() = geolocationDistances

    // With the default false, the proximity check stays on.
    val isProximityCheckDisabled: Boolean
        get() = geolocationCheckDisabled

    // empty() uses every default, so it compares equal to any AppConfig built with no argument.
    companion object {
        /** The settings of a contract that has no active feature. */
        fun empty(): AppConfig = AppConfig()
    }
}
