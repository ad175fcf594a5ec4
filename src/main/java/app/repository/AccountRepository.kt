/*
 * Serves accounts and alerts from a DAO cache and the remote account API, which always receives
 * the configured contract code. Reads pair a cache stream with an API stream that writes each
 * result back to the DAO, then merge the two or fall back from cache to API. Writes go to the API
 * first and update the DAO only after the API succeeds.
 */
package app.repository

import app.config.AppSettings
import app.data.dao.AccountAlertDao
import app.mapper.AccountMapper
import app.mapper2.AccountEntityMapper
import app.repository2.AccountsRepository
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.account.CompleteAccount2 as CompleteAccount
import com.telmerio.cyclocity.vls.core.domain.model.account.PatchAccount2 as PatchAccount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit.api.AccountApi
import rx.util.SourceMerger
import session.SchedulerProvider
import java.util.UUID
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Account as RemoteAccount

class AccountRepository(private val behavior: AppSettings,
                        private val api: AccountApi,
                        private val dao: AccountAlertDao,
                        private val schedulers: SchedulerProvider
) : AccountsRepository(behavior, api, schedulers) {
    /**
     * requestMapper converts between remote API models and domain models, and entityMapper
     * converts between domain models and DAO entities.
     */
    private val requestMapper = AccountMapper
    private val entityMapper = AccountEntityMapper

    override fun getAccount(accountId: UUID, withCache: Boolean): Observable<Account> {
        val contract = behavior.contractCode
        // A null DAO result completes the Maybe empty, and toSingle turns that into an error, so a
        // cache miss becomes an error rather than an empty stream.
        val accountFromCache = Maybe.fromCallable { dao.getAccount(accountId) }.toSingle()
                .toObservable()
                .subscribeOn(schedulers.computationScheduler)
                .map(entityMapper::map)

        // observeOn moves emissions off the io scheduler, so the DAO insert below runs on the
        // computation scheduler before each account reaches the subscriber.
        val accountFromApi = api.getAccount(contract, accountId)
                .flatMap { resolveAccount(it, contract, accountId) }
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.computationScheduler)
                .doOnNext {
                    dao.insertAccount(entityMapper.toEntity(it))
                }

        return if (withCache) {
            SourceMerger.debounceAll(accountFromCache, accountFromApi)
        } else {
            // Any cache error, including a miss, switches to the API stream, so on this path the
            // API is called only when the cache fails.
            accountFromCache.onErrorResumeWith(accountFromApi)
        }
    }

    override fun delete(accountId: UUID, withCache: Boolean): Completable {
        val contract = behavior.contractCode
        return api.deleteAccount(contract, accountId)
                .subscribeOn(schedulers.ioScheduler)
                .doOnComplete {
                    // Runs only after the API call completes; if the API errors, the cached
                    // account stays.
                    dao.deleteAccount(accountId)
                }
    }

    override fun patch(accountId: UUID, patchAccount: PatchAccount, withCache: Boolean): Observable<Account> {
        val contract = behavior.contractCode
        return api.patchAccount(contract, accountId, requestMapper.toPatchAccount(patchAccount))
                .flatMap { resolveAccount(it, contract, accountId) }
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.computationScheduler)
                .doOnNext {
                    // Stores the account that the API returns, after its payment infos are
                    // resolved, over the cached one.
                    dao.updateAccount(entityMapper.toEntity(it))
                }
    }

    override fun updateAccount(accountId: UUID, completeAccount: CompleteAccount, withCache: Boolean): Observable<Account> {
        val contract = behavior.contractCode
        return api.completeAccount(contract, accountId, requestMapper.toCompleteAccount(completeAccount))
                .flatMap { resolveAccount(it, contract, accountId) }
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.computationScheduler)
                .doOnNext {
                    dao.updateAccount(entityMapper.toEntity(it))
                }
    }

    override fun getAlerts(accountId: UUID, withCache: Boolean): Observable<List<Alert>> {
        val contract = behavior.contractCode
        // dao.getAlerts takes no account id, so every stored alert is read.
        val alertFromCacheObservable = Single.fromCallable { dao.getAlerts() }.toObservable()
                .subscribeOn(schedulers.computationScheduler)
                .map(entityMapper::mapList)

        val alertFromApiObservable = api.getAlerts(contract, accountId)
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.computationScheduler)
                .map(requestMapper::toDomainAlerts)
                .doOnNext {
                    // Deleting first makes the stored alerts exactly match the latest API list, so
                    // alerts absent from that list do not linger.
                    dao.deleteAlerts()
                    dao.insertAlerts(entityMapper.toEntityList(it))
                }

        return if (withCache) {
            SourceMerger.debounceAll(alertFromCacheObservable, alertFromApiObservable)
        } else {
            alertFromCacheObservable.onErrorResumeWith(alertFromApiObservable)
        }
    }

    /**
     * Emits one mapped account when paymentInfosId is null or empty; otherwise it fetches payment
     * infos for the same account and maps the account together with each result.
     */
    private fun resolveAccount(account: RemoteAccount, contract: String, accountId: UUID): Observable<Account> {
        // Payment infos are only fetched when the account references them
        return if (!account.paymentInfosId.isNullOrEmpty()) {
            api.getPaymentInfos(contract, accountId)
                    .map { requestMapper.toDomainAccount(account, it) }
        } else {
            Observable.just(requestMapper.toDomainAccount(account))
        }
    }
}
