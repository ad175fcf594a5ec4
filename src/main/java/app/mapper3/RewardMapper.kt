/*
 * Converts reward data between the remote layer and the domain. It sends auto-spend updates out
 * and brings configurations, balances and promo codes in. Configuration name and type enums are
 * copied one to one, including their UNKNOWN constants. toConfiguration keeps a missing name or
 * type as null. Badge types on promo codes are left to OfferMapper, so badge mapping changes
 * belong there.
 */
package app.mapper3

import app.mapper.OfferMapper
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.RewardPromoCode
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.UpdateReward
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import reward.RewardPromoCode as RewardPromoCode2
import reward.UpdateReward as UpdateReward2

object RewardMapper {

    /**
     * This is the only outgoing conversion here, and the domain update becomes a remote model
     * carrying just its autoSpend flag.
     */
    fun toUpdateReward(model: UpdateReward2): UpdateReward = UpdateReward(model.autoSpend)

    /**
     * All ten names map to the domain constant of the same name. A remote UNKNOWN stays UNKNOWN,
     * which differs from a missing name, since toConfiguration leaves that null.
     */
    fun toConfigurationName(dto: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration.Name): Configuration.Name =
        when (dto) {
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration.Name.START_STATION_FULL -> Configuration.Name.START_STATION_FULL
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration.Name.END_STATION_EMPTY -> Configuration.Name.END_STATION_EMPTY
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration.Name.RATE_BIKE -> Configuration.Name.RATE_BIKE
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration.Name.START_TRIP_OVERFLOW -> Configuration.Name.START_TRIP_OVERFLOW
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration.Name.TRIP_BONUS -> Configuration.Name.TRIP_BONUS
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration.Name.MIGRATE_BONUS -> Configuration.Name.MIGRATE_BONUS
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration.Name.CURRENCY -> Configuration.Name.CURRENCY
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration.Name.PROMOCODE -> Configuration.Name.PROMOCODE
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration.Name.BIKE_BOOKING -> Configuration.Name.BIKE_BOOKING
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration.Name.UNKNOWN -> Configuration.Name.UNKNOWN
        }

    /**
     * RULE, VALUATION and UNKNOWN map one to one. Because the when is exhaustive, a new remote
     * type needs a branch here before the code compiles.
     */
    fun toConfigurationType(dto: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration.Type): Configuration.Type =
        when (dto) {
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration.Type.RULE -> Configuration.Type.RULE
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration.Type.VALUATION -> Configuration.Type.VALUATION
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration.Type.UNKNOWN -> Configuration.Type.UNKNOWN
        }

    /**
     * A null name or type stays null and is not turned into UNKNOWN. The other fields pass
     * through unchanged.
     */
    fun toConfiguration(dto: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration): Configuration = dto.let {
        // The let receiver is the same object as dto, so reading dto directly inside the block
        // gives the same values.
        Configuration(
            id = dto.id,
            contractName = dto.contractName,
            name = dto.name?.let { toConfigurationName(it) },
            type = dto.type?.let { toConfigurationType(it) },
            i18nKey = dto.i18nKey,
            enable = dto.enable,
            reward = dto.reward
        )
    }

    /**
     * The remote contractName field fills the domain contract field. accountId, balance and
     * autoSpend are copied unchanged.
     */
    fun toReward(dto: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Reward): Reward = dto.let {
        Reward(
            contract = it.contractName,
            accountId = it.accountId,
            balance = it.balance,
            autoSpend = it.autoSpend
        )
    }

    /**
     * Badge type conversion is handed to OfferMapper.
     */
    fun toPromoCodeModel(dto: RewardPromoCode) = RewardPromoCode2(
        promoCode = dto.promoCode,
        offerId = dto.offerId,
        badgeId = dto.badgeId,
        badgeType = OfferMapper.toDomainBadgeType(dto.badgeType),
        rewardsSpent = dto.rewardsSpent
    )

    /**
     * Element order is kept, and an empty input returns an empty list. Each element goes through
     * toConfiguration, so its null rules apply item by item.
     */
    fun toConfigurationList(dto: List<com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards.Configuration>): List<Configuration> =
        dto.map { toConfiguration(it) }
}
