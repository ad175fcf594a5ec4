package cache

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * How [CacheHelper] treats one request: [refresh] runs the source again instead of reusing what is
 * kept; [keepErrors] keeps a failed result instead of forgetting it; [releaseWhenUnused] stops the
 * shared source when its last subscriber leaves, so the next subscriber starts it again;
 * [keepResult] false shares the request only while it runs and forgets it when it ends.
 */
data class CacheConfig(
    val refresh: Boolean = false,
    val keepErrors: Boolean = false,
    val releaseWhenUnused: Boolean = false,
    val keepResult: Boolean = true,
)

/**
 * Keeps the result of an Rx request in memory under a key: later subscribers under the same key
 * share the running request or get its last value again, without running the source.
 */
object CacheHelper {

    private val entries = ConcurrentHashMap<String, Observable<*>>()

    fun <T : Any> observable(source: Observable<T>, key: String, config: CacheConfig): Observable<T> =
        Observable.defer {
            @Suppress("UNCHECKED_CAST")
            val kept = if (config.refresh) null else entries[key] as Observable<T>?
            kept ?: share(source, key, config).also { entries[key] = it }
        }

    private fun <T : Any> share(source: Observable<T>, key: String, config: CacheConfig): Observable<T> {
        val entry = arrayOfNulls<Observable<T>>(1)
        val replayed = source
            .doOnError { if (!config.keepErrors) entry[0]?.let { entries.remove(key, it) } }
            .doOnComplete { if (!config.keepResult) entry[0]?.let { entries.remove(key, it) } }
            .replay(1)
        entry[0] = if (config.releaseWhenUnused) replayed.refCount() else replayed.autoConnect()
        return entry[0]!!
    }

    /** Forgets every kept result. */
    fun clear() = entries.clear()

    // The forms the repositories call, each read as its callers mean its flag. Most flags say "go
    // remote" (refresh, remote, forceRefresh, isForced, and the gateways' refresh passed on as
    // cache, withCache or dirtyReadAllowed): a read then runs again and its result is not kept, so
    // the next read fetches it again too; with false a kept or running result is reused. The offers'
    // useCache and the processes' and devices' useCache/cache say "reuse" instead. A form that only
    // POST, PUT, PATCH or DELETE calls use (processes, devices, reports, promo codes, bookmarks,
    // mails, tokens, identities' completables, trip routes, vias) shares a running request at most
    // and keeps no result.

    /** A read: reused unless [refresh]; a refreshed result is not kept. */
    private fun read(refresh: Boolean) = CacheConfig(refresh, keepResult = !refresh)

    /** A write: shared while it runs unless [refresh], never kept. */
    internal fun write(refresh: Boolean) = CacheConfig(refresh, keepResult = false)

    fun <T : Any> observable(source: Observable<T>, key: String, refresh: Boolean): Observable<T> =
        observable(source, key, read(refresh))

    fun <T : Any> single(source: Single<T>, key: String, refresh: Boolean): Single<T> =
        observable(source.toObservable(), key, write(refresh)).singleOrError()

    fun completable(source: Completable, key: String, refresh: Boolean): Completable =
        observable(source.toObservable<Unit>(), key, write(refresh)).ignoreElements()

    fun <T : Any> withCache(source: Observable<T>, key: String, cache: Boolean): Observable<T> =
        observable(source, key, write(!cache))

    fun <T : Any> cache(observable: Observable<T>, key: String, useCache: Boolean): Observable<T> =
        observable(observable, key, read(!useCache))

    fun <T : Any> cacheStream(source: Observable<T>, key: String, refresh: Boolean): Observable<T> =
        observable(source, key, read(refresh))

    fun <T : Any> cached(source: Observable<T>, key: String, refresh: Boolean): Observable<T> =
        observable(source, key, read(refresh))

    fun <T : Any> cachedSingle(source: Single<T>, key: String, refresh: Boolean): Single<T> =
        observable(source.toObservable(), key, read(refresh)).singleOrError()

    fun <T : Any> cacheValue(source: Maybe<T>, key: String, refresh: Boolean): Maybe<T> =
        observable(source.toObservable(), key, write(refresh)).singleElement()
}

fun <T : Any> Observable<T>.cacheObservable(key: String, config: CacheConfig): Observable<T> =
    CacheHelper.observable(this, key, config)

fun <T : Any> Observable<T>.cacheObservable(key: String, refresh: Boolean): Observable<T> =
    CacheHelper.cached(this, key, refresh)

fun <T : Any> Single<T>.cacheSingle(key: String, config: CacheConfig): Single<T> =
    CacheHelper.observable(toObservable(), key, config).singleOrError()

fun <T : Any> Observable<T>.cache(key: String, refresh: Boolean): Observable<T> =
    CacheHelper.cached(this, key, refresh)

fun <T : Any> Observable<T>.cacheAndRefreshIfNeeded(key: String, refresh: Boolean): Observable<T> =
    CacheHelper.cached(this, key, refresh)

fun <T : Any> Single<T>.cacheAndRefreshIfNeeded(key: String, refresh: Boolean): Single<T> =
    CacheHelper.cachedSingle(this, key, refresh)

fun <T : Any> Observable<T>.cacheRequest(key: String, refresh: Boolean): Observable<T> =
    CacheHelper.cached(this, key, refresh)

fun Completable.cacheCompletable(key: String, refresh: Boolean): Completable =
    CacheHelper.completable(this, key, refresh)

fun <T : Any> Maybe<T>.cacheMaybe(key: String, refresh: Boolean): Maybe<T> =
    CacheHelper.cacheValue(this, key, refresh)

fun <T : Any> cached(source: Observable<T>, key: String, forceRefresh: Boolean): Observable<T> =
    CacheHelper.cached(source, key, forceRefresh)

fun <T : Any> cachedSingle(source: Single<T>, key: String, forceRefresh: Boolean): Single<T> =
    CacheHelper.observable(source.toObservable(), key, CacheHelper.write(forceRefresh)).singleOrError()

fun cachedCompletable(source: Completable, key: String, forceRefresh: Boolean): Completable =
    CacheHelper.completable(source, key, forceRefresh)

fun <T : Any> withCache(source: Single<T>, key: String, isForced: Boolean): Single<T> =
    CacheHelper.cachedSingle(source, key, isForced)
