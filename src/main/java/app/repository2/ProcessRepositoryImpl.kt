/*
 * Builds process requests from a caller's builder, stamps each with a process type and, in most
 * methods, the MOBILE platform, and sends them to the remote process API. Each method turns the
 * builder into the remote model with ProcessMapper, runs the call on the io scheduler and maps the
 * reply back to a domain ProcessResult2. Most methods then pass that stream, a cache key built
 * from the account id, and the useCache flag to CacheHelper.withCache. cancelProcess and
 * startProcess return the stream directly. The dsp2 browser profile is read again on every call
 * that applies it.
 */
package app.repository2

import app.api.ProcessService
import app.config.AppSettings
import app.mapper.ProcessMapper
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes.ProcessResult
import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2
import browser.Dsp2 as BrowserProfile
import app.belvaren.toObservable
import io.reactivex.rxjava3.core.Observable
import cache.CacheHelper
import retrofit.api.ProcessApi
import session.SchedulerProvider
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Every request here goes through api.createProcess or api.updateProcess with behavior.contractCode and
 * the account id. Only the process type and the builder fields differ per method.
 */
class ProcessRepositoryImpl @Inject
constructor(
    private val behavior: AppSettings,
    private val api: ProcessApi,
    private val dsp2: BrowserProfile,
    private val schedulers: SchedulerProvider
) : ProcessService {

    private val mapper: ProcessMapper = ProcessMapper

    // Copies the five browser fields from dsp2 onto the builder. The builders returned by the with
    // calls are discarded, so these fields only reach the request if those calls change this same
    // builder. It must therefore run before build. Only subscribe and registerCB call it.
    private fun applyBrowserProfile(processBuilder: Process.ProcessBuilder) {
        processBuilder
            .withBrowserScreenHeight(dsp2.browserScreenHeight)
            .withBrowserScreenWidth(dsp2.browserScreenWidth)
            .withBrowserColorDepth(dsp2.browserColorDepth)
            .withBrowserJavaEnabled(dsp2.browserJavaEnabled)
            .withBrowserTimeZone(dsp2.browserTimeZone)
    }

    // Sends a process of the caller's processType with browser fields and the MOBILE platform. It
    // is the only method here that turns one HTTP failure into a result instead of an error.
    override fun subscribe(
        accountId: UUID,
        processBuilder: Process.ProcessBuilder,
        processType: Process.Type,
        useCache: Boolean
    ): Observable<ProcessResult2> {
        // The key holds only the account id, so with useCache, subscribe calls for one account
        // share a key whatever processType they send.
        val apiKey = "ProcessesService/shortTermSubscribe/$accountId"

        // This runs before the build call below, so the browser fields are set when build reads
        // the builder.
        applyBrowserProfile(processBuilder)
        val processResultSingle = api.createProcess(
            behavior.contractCode,
            accountId,
            mapper.toRemoteProcess(processBuilder.withPlatform(Platform.MOBILE).build(processType))
        ).toObservable().subscribeOn(schedulers.ioScheduler).onErrorResumeNext {
            // On HTTP 502, emit a placeholder result after 5 seconds instead of failing
            if (it is HttpException && it.code() == 502)
                // The fallback carries the caller's process type, converted with toRemoteType.
                // delay holds its emission back for 5 seconds. Any other error, for example an
                // HTTP 500, is passed on unchanged through Observable.error.
                Observable.just(
                    ProcessResult(
                        0L,
                        mapper.toRemoteType(processType),
                        false,
                        null,
                        false,
                        null,
                        null,
                        null
                    )
                ).delay(5, TimeUnit.SECONDS)
            else Observable.error(it)
        }.map { apiResult ->
            mapper.toDomainResult(apiResult)
        }

        // Returns what CacheHelper.withCache builds from the mapped stream, the key and useCache.
        return CacheHelper.withCache(
            processResultSingle, apiKey, useCache
        )
    }

    // Sends an ACCOUNT_UNSUBSCRIBE process with the MOBILE platform. There is no cache key and no
    // error fallback, so any failure, a 502 included, reaches the subscriber.
    override fun cancelProcess(
        accountId: UUID, processBuilder: Process.ProcessBuilder
    ): Observable<ProcessResult2> {

        return api.createProcess(
            behavior.contractCode,
            accountId,
            mapper.toRemoteProcess(processBuilder.withPlatform(Platform.MOBILE).build(Process.Type.ACCOUNT_UNSUBSCRIBE))
        ).toObservable().subscribeOn(schedulers.ioScheduler).map { apiResult ->
            mapper.toDomainResult(apiResult)
        }
    }

    // Besides the MOBILE platform, this sets the contract to behavior.contractCode and the origin code
    // "MOB". No browser fields are added.
    override fun createCAB(
        accountId: UUID, processBuilder: Process.ProcessBuilder, useCache: Boolean
    ): Observable<ProcessResult2> {
        // The key holds only the account id, so with useCache it is the same for every call made
        // for one account.
        val apiKey = "ProcessesService/createDefect/$accountId"

        val processResultSingle: Observable<ProcessResult2> =
            api.createProcess(
                behavior.contractCode,
                accountId,
                mapper.toRemoteProcess(
                    processBuilder.withContract(behavior.contractCode).withPlatform(Platform.MOBILE)
                        .withOriginAppCode("MOB").build(Process.Type.CREATE_CAB)
                )
            ).toObservable().subscribeOn(schedulers.ioScheduler).map { apiResult ->
                mapper.toDomainResult(apiResult)
            }

        return CacheHelper.withCache(
            processResultSingle, apiKey, useCache
        )
    }

    // Sends an INVOICE_TRANSACTION process with the MOBILE platform and no browser fields; all
    // other fields are as the caller set them.
    override fun regularizeTransaction(
        accountId: UUID,
        processBuilder: Process.ProcessBuilder,
        useCache: Boolean
    ): Observable<ProcessResult2> {
        val apiKey = "ProcessesService/regularizeTransaction/$accountId"

        val processResultSingle: Observable<ProcessResult2> =
            api.createProcess(
                behavior.contractCode,
                accountId,
                mapper.toRemoteProcess(processBuilder.withPlatform(Platform.MOBILE).
                    build(Process.Type.INVOICE_TRANSACTION))
            ).toObservable().subscribeOn(schedulers.ioScheduler).map { apiResult ->
                mapper.toDomainResult(apiResult)
            }

        return CacheHelper.withCache(
            processResultSingle, apiKey, useCache
        )
    }

    // Sends a CREATE_BIKE_DEFECT process with the contract set to behavior.contractCode.
    override fun createDefect(
        accountId: UUID,
        processBuilder: Process.ProcessBuilder,
        useCache: Boolean
    ): Observable<ProcessResult2> {
        val apiKey = "ProcessesService/createDefect/$accountId"

        val processResultSingle: Observable<ProcessResult2> =
            api.createProcess(
                behavior.contractCode,
                accountId,
                mapper.toRemoteProcess(
                    // No platform, no origin. Why?
                    processBuilder.withContract(behavior.contractCode).build(Process.Type.CREATE_BIKE_DEFECT)
                )
            ).toObservable().subscribeOn(schedulers.ioScheduler).map { apiResult ->
                mapper.toDomainResult(apiResult)
            }

        return CacheHelper.withCache(
            processResultSingle, apiKey, useCache
        )
    }

    // Sends a REDEFINE_ACCOUNT_EMAIL process through createProcess. confirmRedefineMail sends the
    // same type through updateProcess for a transaction that already exists.
    override fun createTransaction(
        accountId: UUID, processBuilder: Process.ProcessBuilder, useCache: Boolean
    ): Observable<ProcessResult2> {
        val apiKey = "ProcessesService/changeMail/$accountId"

        val processResultSingle: Observable<ProcessResult2> =
            api.createProcess(
                behavior.contractCode,
                accountId,
                mapper.toRemoteProcess(
                    processBuilder.withPlatform(Platform.MOBILE)
                        .build(Process.Type.REDEFINE_ACCOUNT_EMAIL)
                )
            ).toObservable().subscribeOn(schedulers.ioScheduler).map { apiResult ->
                mapper.toDomainResult(apiResult)
            }

        return CacheHelper.withCache(
            processResultSingle, apiKey, useCache
        )
    }


    override fun confirmRedefineMail(accountId: UUID, transactionId: Long,
                                     processBuilder: Process.ProcessBuilder, useCache: Boolean
    ): Observable<ProcessResult2> {

        // The key adds the transaction id. With useCache, transactions 1 and 2 of one account
        // therefore get two separate keys, ending in /1 and /2.
        val apiKey = "ProcessesService/confirmRedefineMail/$accountId/$transactionId"

        // updateProcess takes the transaction id between the account id and the body, and so it
        // targets that existing transaction.
        val processResultSingle: Observable<ProcessResult2> =
            api.updateProcess(
                behavior.contractCode,
                accountId,
                transactionId,
                mapper.toRemoteProcess(
                    processBuilder.withPlatform(Platform.MOBILE)
                        .build(Process.Type.REDEFINE_ACCOUNT_EMAIL)
                )
            ).toObservable().subscribeOn(schedulers.ioScheduler).map { apiResult ->
                mapper.toDomainResult(apiResult)
            }

        return CacheHelper.withCache(
            processResultSingle, apiKey, useCache
        )
    }

    // Sends a CREATE_SPONSORSHIP_PROMOCODE process with the MOBILE platform.
    override fun createSponsorshipPromocode(
        accountId: UUID,
        processBuilder: Process.ProcessBuilder,
        useCache: Boolean
    ): Observable<ProcessResult2> {
        val apiKey = "ProcessesService/createSponsorshipPromocode/$accountId"

        val processResultSingle: Observable<ProcessResult2> =
            api.createProcess(
                behavior.contractCode,
                accountId,
                mapper.toRemoteProcess(
                    processBuilder.withPlatform(Platform.MOBILE)
                        .build(Process.Type.CREATE_SPONSORSHIP_PROMOCODE)
                )
            ).toObservable().subscribeOn(schedulers.ioScheduler).map { apiResult ->
                mapper.toDomainResult(apiResult)
            }

        return CacheHelper.withCache(
            processResultSingle, apiKey, useCache
        )
    }

    // Unlike the other methods, this one starts from a fresh builder rather than a caller's. It
    // sets no platform. It does set the browser fields, the selfcare origin only when
    // supportOrigin is true, an amount of 0.0, the orphan flag from true3DS, and the checkout id.
    override fun registerCB(
        accountId: UUID, true3DS: Boolean, checkoutId: String, supportOrigin: Boolean, useCache: Boolean
    ): Observable<ProcessResult2> {
        val apiKey = "ProcessesService/registerCB/$accountId"

        // The also blocks apply the browser profile and the optional origin to the new builder
        // before the chained with calls. build then reads all of them together.
        val processResultSingle: Observable<ProcessResult2> =
            api.createProcess(
                behavior.contractCode,
                accountId,
                mapper.toRemoteProcess(
                    Process.ProcessBuilder()
                        .also { applyBrowserProfile(it) }
                        .also { if (supportOrigin) it.withSelfcareOrigin() }
                        .withAmount(0.0)
                        .withOrphan(true3DS)
                        .withCheckoutId(checkoutId)
                        .build(Process.Type.REGISTER_PAYMENT_METHOD)
                )
            ).toObservable().subscribeOn(schedulers.ioScheduler).map { apiResult ->
                mapper.toDomainResult(apiResult)
            }

        return CacheHelper.withCache(
            processResultSingle, apiKey, useCache
        )
    }

    // The caller chooses the type. There is no cache and no error fallback, so errors reach the
    // subscriber unchanged.
    override fun startProcess(
        accountId: UUID, type: Process.Type, processBuilder: Process.ProcessBuilder, vararg returns: String
    ): Observable<ProcessResult2> {


        // The spread operator passes each returns value into createProcess as its trailing vararg.
        // With no returns, nothing extra is sent.
        return api.createProcess(
            behavior.contractCode,
            accountId,
            mapper.toRemoteProcess(processBuilder.withPlatform(Platform.MOBILE).build(type)),
            *returns
        ).toObservable().subscribeOn(schedulers.ioScheduler).map { apiResult ->
            mapper.toDomainResult(apiResult)
        }
    }
}
