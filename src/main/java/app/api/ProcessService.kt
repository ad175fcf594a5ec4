package app.api

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2
import io.reactivex.rxjava3.core.Observable
import java.util.UUID

/**
 * Every operation acts for the given account and returns an Observable of ProcessResult2. useCache
 * defaults to true except in createTransaction, where callers must pass it. startProcess and
 * cancelProcess take no useCache at all. The defaults declared here apply to calls made through
 * this interface, because Kotlin overrides may not redeclare them. startProcess gets its type
 * explicitly, and its extra string properties may be an empty vararg.
 */
interface ProcessService {
    /**
     * Subscribe
     */
    fun subscribe(
        accountId: UUID,
        param: Process.ProcessBuilder,
        type: Process.Type,
        useCache: Boolean = true
    ): Observable<ProcessResult2>

    /***
     * Create a transaction
     *
     * @param processBuilder the data container for the process
     */
    fun createTransaction(accountId: UUID, processBuilder: Process.ProcessBuilder, useCache: Boolean): Observable<ProcessResult2>

    /***
     * Create a sponsorship promocode
     *
     * @param processBuilder the data container for the process
     */
    fun createSponsorshipPromocode(accountId: UUID, processBuilder: Process.ProcessBuilder, useCache: Boolean = true): Observable<ProcessResult2>

    /***
     * Start a process
     *
     * @param processBuilder the data container for the process
     * @param processType the process type
     */
    fun startProcess(accountId: UUID, processType: Process.Type, processBuilder: Process.ProcessBuilder, vararg additionalProperties: String): Observable<ProcessResult2>

    /***
     * Cancel a process
     *
     * @param processBuilder the data container for the process
     */
    fun cancelProcess(accountId: UUID, processBuilder: Process.ProcessBuilder): Observable<ProcessResult2>

    /***
     * Confirm mail redefinition, via the token
     *
     * @param token Validation token
     * @param processBuilder the data container for the process
     */
    fun confirmRedefineMail(
        accountId: UUID,
        token: Long,
        processBuilder: Process.ProcessBuilder,
        useCache: Boolean = true
    ): Observable<ProcessResult2>

    /***
     * Register a credit card
     *
     * @param enabled Enabled
     * @param label Label
     * @param verbose Verbose
     */
    fun registerCB(
        accountId: UUID,
        enabled: Boolean,
        label: String,
        verbose: Boolean,
        useCache: Boolean = true
    ): Observable<ProcessResult2>

    /***
     * Create a CAB
     *
     * @param processBuilder the data container for the process
     */
    fun createCAB(accountId: UUID, processBuilder: Process.ProcessBuilder, useCache: Boolean = true): Observable<ProcessResult2>

    /***
     * Regularize a transaction
     *
     * @param processBuilder the data container for the process
     */
    fun regularizeTransaction(accountId: UUID, processBuilder: Process.ProcessBuilder, useCache: Boolean = true): Observable<ProcessResult2>

    /***
     * Create a defect
     *
     * @param processBuilder the data container for the process
     */
    fun createDefect(accountId: UUID, processBuilder: Process.ProcessBuilder, useCache: Boolean = true): Observable<ProcessResult2>

}
