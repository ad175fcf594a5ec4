/*
 * Fetches account data for the current contract code from the remote account API, maps the
 * responses to app models and passes each stream to CacheHelper under a key built from the call's
 * arguments. Every method subscribes its request on the I/O scheduler from SchedulerProvider. The
 * refresh flag is handed to CacheHelper unchanged.
 */
package app.repository2

import app.model.AccountCgau
import app.model.EligibleOffer
import app.config.AppSettings
import app.mapper.AccountMapper
import cache.CacheHelper
import io.reactivex.rxjava3.core.Observable
import retrofit.api.AccountApi
import session.SchedulerProvider
import java.util.UUID

abstract class AccountsRepository(
  private val behavior: AppSettings,
  private val api: AccountApi,
  private val schedulers: SchedulerProvider,
) : app.api.AccountApi {

  /**
   * Shared mapper object, referenced directly rather than injected.
   */
  private val mapper = AccountMapper

  override fun getEligibleOffers(
    vlsID: Long,
    accountId: UUID,
    refresh: Boolean
  ): Observable<List<EligibleOffer>> {
    // contract is read on each call, so a settings change applies from the next call on.
    val contract = behavior.contractCode
    // For example, contract X, account u and vlsID 7 give
    // AccountsRepository/getEligibleOffers/X/u/7, so each contract, account and station
    // combination gets its own entry.
    val cacheKey =
      "AccountsRepository/getEligibleOffers/${contract}/${accountId}/${vlsID}"

    return CacheHelper.cacheStream(
      api.getAccountContracts(contract, accountId, vlsID)
        .map { mapper.toEligibleOffers(it) }.subscribeOn(schedulers.ioScheduler),
      cacheKey, refresh
    )
  }

  override fun getCGAU(accountId: UUID, refresh: Boolean): Observable<AccountCgau> {
    val contract = behavior.contractCode
    // This key holds only the account id, while the request itself still sends the contract code.
    val cacheKey =
      "AccountsRepository/getCGAU/${accountId}"

    return CacheHelper.cacheStream(
      api.getCGAU(contract, accountId)
        .map { mapper.toCgauValidated(it) }.subscribeOn(schedulers.ioScheduler),
      cacheKey, refresh
    )
  }

  override fun getAccountUUID(email: String, refresh: Boolean): Observable<UUID> {
    val contract = behavior.contractCode
    val cacheKey =
      "AccountsRepository/getAccountUUID/${contract}/${email}"
    // The UUID from the API is passed through as it is, with no mapping step.
    return CacheHelper.cacheStream(
      api.getAccountUUID(contract,  email).subscribeOn(schedulers.ioScheduler),
      cacheKey, refresh
    )
  }

}
