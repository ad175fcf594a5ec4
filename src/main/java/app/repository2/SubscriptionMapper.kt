/*
 * Incoming data goes through map and its helpers, which build domain objects. The other functions
 * turn domain enums and the auto-renewal choice into API values. Every enum crosses by constant
 * name through valueOf, so a name found on one side only throws IllegalArgumentException.
 */
package app.repository2

import app.subscription.options.SubscriptionAutoRenewal as SubscriptionAutoRenewal2
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.Subscription as RemoteSubscription
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.SubscriptionAutoRenewal
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.SubscriptionPeriod as RemoteSubscriptionPeriod
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.SubscriptionStatus as RemoteSubscriptionStatus
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus

/**
 * Converts subscriptions, their periods and statuses between the API models and the domain. The
 * enums of both sides share their constant names.
 */
object SubscriptionMapper {

    /**
     * Maps each subscription in order through the single-item overload; an empty list gives an
     * empty list.
     */
    fun map(dto: List<RemoteSubscription>): List<Subscription> = dto.map { map(it) }

    fun map(dto: RemoteSubscription): Subscription =
        Subscription(
            id = dto.id,
            displayableId = dto.displayableId,
            accountEmail = dto.accountEmail,
            accountId = dto.accountId,
            type = dto.type?.let { toDomainType(it) },
            periods = mapPeriods(dto.periods),
            badgeId = dto.badgeId,
            locked = dto.locked
        )

    /**
     * Maps each period in list order; an empty list gives an empty list.
     */
    fun mapPeriods(dto: List<RemoteSubscriptionPeriod>): List<SubscriptionPeriod> =
        dto.map {
            // renewalDetails and both validity bounds are passed on as they are, without
            // conversion.
            SubscriptionPeriod(
                id = it.id,
                subscriptionId = it.subscriptionId,
                offerId = it.offerId,
                renewalDetails = it.renewalDetails,
                validityStart = it.validityStart,
                validityEnd = it.validityEnd
            )
        }

    /**
     * A status without a value keeps a null Status, while its locking flag is copied either way.
     */
    fun mapStatuses(dto: List<RemoteSubscriptionStatus>): List<SubscriptionStatus> =
        dto.map { SubscriptionStatus(it.value?.let { value -> SubscriptionStatus.Status.valueOf(value.name) }, it.locking) }

    /**
     * Domain to API for one status; a name missing from the API enum throws.
     */
    fun mapStatus(status: SubscriptionStatus.Status): RemoteSubscriptionStatus.Status =
        RemoteSubscriptionStatus.Status.valueOf(status.name)

    /**
     * Domain to API for one period type, by constant name.
     */
    fun mapPeriodType(type: SubscriptionPeriod.Type): RemoteSubscriptionPeriod.Type =
        RemoteSubscriptionPeriod.Type.valueOf(type.name)

    /**
     * Goes through mapType one by one, so a single unknown name fails the whole list.
     */
    fun mapTypes(types: List<Subscription.Type>): List<RemoteSubscription.Type> = types.map { mapType(it) }

    fun mapType(type: Subscription.Type): RemoteSubscription.Type = RemoteSubscription.Type.valueOf(type.name)

    /**
     * The reverse of mapType; map uses it only when the API gives a type.
     */
    fun toDomainType(type: RemoteSubscription.Type): Subscription.Type = Subscription.Type.valueOf(type.name)

    /**
     * Only the isAutoRenewal flag is carried into the API model.
     */
    fun mapAutoRenewal(model: SubscriptionAutoRenewal2): SubscriptionAutoRenewal = SubscriptionAutoRenewal(model.isAutoRenewal)
}
