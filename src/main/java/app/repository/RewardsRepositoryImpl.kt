/*
 * Serves rewards for the contract read from AppSettings. API calls run on the io scheduler and
 * their responses are mapped to domain models. Rewards that pass through updateReward or
 * getLastReward are also written to RewardDao, so later local reads find them. Promo codes and
 * configurations are handed to CacheHelper under contract-based keys instead.
 */
package app.repository

import app.api.RewardApi
import app.config.AppSettings
import app.data.dao.RewardDao
import app.mapper2.RewardMapper as LocalRewardMapper
import app.mapper3.RewardMapper
import reward.RewardPromoCode as PromoCodeResult
import reward.UpdateReward
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import gateway.RewardGateway
import rx.util.SourceMerger
import cache.CacheHelper
import session.SchedulerProvider
import java.util.UUID

class RewardsRepositoryImpl(
        private val behavior: AppSettings,
        private val api: RewardApi,
        private val dao: RewardDao,
        private val schedulers: SchedulerProvider) : RewardGateway {

    /**
     * There are two mappers: this one converts API models, and the one below converts database
     * entities.
     */
    private val remoteMapper = RewardMapper
    private val localMapper = LocalRewardMapper

    override fun consumePromoCode(accountId: UUID, cache: Boolean): Single<PromoCodeResult> {
        val contract =  behavior.contractCode
        // The key varies only with the contract, so each contract gets its own CacheHelper entry.
        val key = "RewardsRepository/consumePromoCode/$contract"
        val source = api.consumePromoCode(contract, accountId)
                .map { remoteMapper.toPromoCodeModel(it) }
                .subscribeOn(schedulers.ioScheduler())
        return CacheHelper.single(source, key, cache)
    }

    override fun updateReward(accountId: UUID, updateReward: UpdateReward, cache: Boolean): Single<Reward> {
        val contract =  behavior.contractCode
        // The reward is stored only after the server accepts the update. Because of the observeOn
        // above it, the upsert runs on the computation scheduler.
        return api.updateReward(contract, accountId, remoteMapper.toUpdateReward(updateReward))
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .map { remoteMapper.toReward(it) }
                .doOnSuccess { dao.upsert(localMapper.rewardToEntity(it)) }
    }

    override fun getLastReward(accountId: UUID, cache: Boolean, debounce: Boolean): Observable<Reward> {
        val contract = behavior.contractCode
        // fromCallable gives an empty Maybe when the DAO returns null, and toSingle turns that
        // into a NoSuchElementException. An empty table therefore makes this source fail instead
        // of completing silently.
        val local = Maybe.fromCallable { dao.getLast() }.toSingle()
                .toObservable()
                .subscribeOn(schedulers.computationScheduler())
                .map { localMapper.rewardFromEntity(it) }

        // Every reward fetched from the API is inserted locally before it is emitted.
        val remote = api.getLastReward(contract, accountId)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .map { remoteMapper.toReward(it) }
                .doOnNext { dao.insert(localMapper.rewardToEntity(it)) }

        // With cache and debounce, stored and fresh values are merged. With cache alone, the
        // result comes straight from the API. With no cache, the stored row is read, and the API
        // is used only when that read fails, for example on an empty table.
        return if (cache) {
            if (debounce) {
                SourceMerger.debounceAll(local, remote)
            } else {
                remote
            }
        } else {
            local.onErrorResumeWith(remote)
        }

    }

    override fun getConfigurations(cache: Boolean): Observable<List<Configuration>> {
        val contract = behavior.contractCode
        val key = "RewardsRepository/getConfigurations/$contract"
        val source = api.getConfigurations(contract)
                .map { remoteMapper.toConfigurationList(it) }
                .subscribeOn(schedulers.ioScheduler())
        return CacheHelper.observable(source, key, cache)
    }

}
