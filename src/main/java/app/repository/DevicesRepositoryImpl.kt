/*
 * Registers or unregisters this device's Firebase messaging token for an account, with results
 * cached per account. getInstanceIdToken turns the callback-based token request into a Single:
 * emitInstanceIdToken starts the request, and handleTokenTask settles the emitter when the task
 * completes. Each public method wraps the token as an Android device and sends it to the devices
 * API, except a local-only unregister, which makes no network call. The response goes through
 * DeviceMapper and CacheHelper.withCache.
 */
package app.repository

import cache.CacheHelper
import com.google.firebase.messaging.FirebaseMessaging
import com.telmerio.cyclocity.vls.domain.messages.model.Platform
import app.config.AppSettings
import device.Device as DeviceInfo
import app.mapper3.DeviceMapper
import app.subscription.RewardRegistry
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import session.SchedulerProvider
import com.google.android.gms.tasks.Task
import remote.DevicesApi
import java.util.UUID

class DevicesRepositoryImpl(
    private val behavior: AppSettings,
    private val api: DevicesApi,
    private val messaging: FirebaseMessaging,
    private val schedulers: SchedulerProvider
) : RewardRegistry {

    private val mapper = DeviceMapper

    /**
     * Single.create runs its block on every subscription, so each subscription issues a new
     * getToken request.
     */
    private fun getInstanceIdToken(messaging: FirebaseMessaging): Single<String> {
        return Single.create<String> { emitter -> emitInstanceIdToken(messaging, emitter) }
            .subscribeOn(schedulers.ioScheduler)
    }

    private fun emitInstanceIdToken(messaging: FirebaseMessaging, emitter: SingleEmitter<String>) {
        messaging.getToken().addOnCompleteListener { task -> handleTokenTask(emitter, task) }
    }

    /**
     * A successful task with a non-null result emits that result as a String. A failed task, or a
     * null result, emits the task's exception, or a generic one when the task holds none.
     */
    private fun handleTokenTask(emitter: SingleEmitter<String>, task: Task<*>) {
        task.takeIf { it.isSuccessful() }?.getResult()?.let {
            emitter.onSuccess(it as String)
        } ?: run { emitter.onError(task.getException() ?: Exception("Can't get token")) }
    }


    override fun unregister(accountId: UUID, localOnly: Boolean, cache: Boolean): Observable<DeviceInfo> {
        // contract is read once, when the call is made, so the chain built here uses that value
        // throughout.
        val contract = behavior.contractCode
        return CacheHelper.withCache(
            source = getInstanceIdToken(messaging)
                .map { token->
                    DeviceInfo(token, Platform.ANDROID)
                }
                .flatMapObservable {
                    // A local-only unregister skips the API and echoes the mapped device back, so
                    // callers still receive a device model.
                    if (!localOnly) {
                        api.unregister(contract, accountId, mapper.toDevice(it))
                            .subscribeOn(schedulers.ioScheduler)
                    } else {
                        Observable.just(mapper.toDevice(it))
                    }
                }
                .map(mapper::toDeviceModel),
            key = "DevicesRepository/unregister/$accountId",
            cache = cache
        )
    }

    override fun register(accountId: UUID, cache: Boolean): Observable<DeviceInfo> {
        val contract = behavior.contractCode
        return CacheHelper.withCache(
            source = getInstanceIdToken(messaging)
                .map { token->
                    DeviceInfo(token, Platform.ANDROID)
                }
                .flatMapObservable { api.register(contract, accountId, mapper.toDevice(it)).subscribeOn(schedulers.ioScheduler)
                }
                .map(mapper::toDeviceModel),
            key = "DevicesRepository/register/$accountId",
            cache = cache)

    }
}
