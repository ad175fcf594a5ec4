package app.api

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.account.CompleteAccount2
import com.telmerio.cyclocity.vls.core.domain.model.account.PatchAccount2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.model.AccountCgau
import app.model.EligibleOffer
import java.util.UUID

/**
 * AccountAPi
 */
interface AccountApi {

    /**
     * Get the user’s account
     *
     * @param customerId UUID of the customer.
     * @param useCache True if cache must be used, false else
     * @return [Account]
     */
    fun getAccount(customerId: UUID, useCache: Boolean = true): Observable<Account>

    /**
     * Eligible offers of the account
     *
     * @param contractId The id of the agreement
     * @param customerId The id of the customer
     * @param useCache True if cache must be used, false else.
     * @return [List] of [EligibleOffer].
     */
    fun getEligibleOffers(contractId: Long, customerId: UUID, useCache: Boolean = true): Observable<List<EligibleOffer>>

    /**
     * Delete the User account
     *
     * @param accountId UUID of the account.
     * @param useCache True if the cache must be used, false else.
     * @return completable.
     */
    fun delete(accountId: UUID, useCache: Boolean = true): Completable

    /**
     * Retrieves last CGAU associated with the account.
     *
     *
     * @param accountId UUID
     * @param useCache True if cache must be used, false else.
     * @return [AccountCgau] model.
     */
    fun getCGAU(accountId: UUID, useCache: Boolean = true): Observable<AccountCgau>

    /**
     * Update of the User’s Account Informations
     *
     *
     * @param accountId The account id
     * @param account The changes to apply
     * @param useCache True if cache must be used, false else
     * @return the updated [Account]
     */
    fun patch(accountId: UUID, account: PatchAccount2, useCache: Boolean = true): Observable<Account>

    /**
     * Get account uuid from identifier
     * @param accountIdentifier account identifier
     * @param useCache True if cache must be used, false else
     * @return the account UUID
     */
    fun getAccountUUID(accountIdentifier: String, useCache: Boolean = true) : Observable<UUID>

    /**
     * Update account
     *
     * @param accountId The account id
     * @param useCache True if cache must be used, false else
     * @return the updated [Account]
     */
    fun updateAccount(accountId: UUID, account: CompleteAccount2, useCache : Boolean) : Observable<Account>

    /**
     * Retrieves the push notification alerts from the account.
     *
     * @param accountId account UUID
     * @param useCache True if cache must be used, false else
     * @return list of push notification
     */
    fun getAlerts(accountId: UUID, useCache: Boolean = true) : Observable<List<Alert>>
}
