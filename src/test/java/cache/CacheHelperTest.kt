package cache

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class CacheHelperTest {
    private var runs = 0
    private val counted: Observable<Int> = Observable.fromCallable { ++runs }

    @Before
    fun clear() = CacheHelper.clear()

    @Test
    fun sameKeySharesTheKeptResultOtherKeyOrRefreshRunsTheSourceAgain() {
        assertEquals(1, counted.cacheObservable("a", refresh = false).blockingFirst())
        assertEquals(1, counted.cacheObservable("a", refresh = false).blockingFirst())
        assertEquals(2, counted.cacheObservable("b", refresh = false).blockingFirst())
        assertEquals(3, counted.cacheObservable("a", refresh = true).blockingFirst())
        // the refreshed result replaces the kept one
        assertEquals(3, counted.cacheObservable("a", refresh = false).blockingFirst())
        assertEquals(3, runs)
    }

    @Test
    fun subscribersDuringARunningRequestShareIt() {
        val subject = PublishSubject.create<String>()
        var subscriptions = 0
        val source = subject.doOnSubscribe { subscriptions++ }
        val first = CacheHelper.observable(source, "running", cache = true).test()
        val second = CacheHelper.observable(source, "running", cache = true).test()
        subject.onNext("stations")
        first.assertValue("stations")
        second.assertValue("stations")
        assertEquals(1, subscriptions)
    }

    @Test
    fun aFailureIsForgottenUnlessKeepErrorsIsSet() {
        var fail = true
        val source = Observable.fromCallable { runs++; if (fail) throw IOException("offline") else "ok" }
        CacheHelper.observable(source, "err", CacheConfig()).test().assertError(IOException::class.java)
        fail = false
        CacheHelper.observable(source, "err", CacheConfig()).test().assertValue("ok")
        assertEquals(2, runs)

        fail = true
        CacheHelper.observable(source, "kept", CacheConfig(keepErrors = true)).test().assertError(IOException::class.java)
        fail = false
        CacheHelper.observable(source, "kept", CacheConfig(keepErrors = true)).test().assertError(IOException::class.java)
        assertEquals(3, runs)
    }

    @Test
    fun releaseWhenUnusedRestartsTheSourceAfterTheLastSubscriberLeaves() {
        var subscriptions = 0
        val source = Observable.never<Int>().doOnSubscribe { subscriptions++ }
        val config = CacheConfig(releaseWhenUnused = true)
        CacheHelper.observable(source, "polling", config).test().dispose()
        CacheHelper.observable(source, "polling", config).test().dispose()
        assertEquals(2, subscriptions)

        CacheHelper.observable(source, "shared", CacheConfig()).test().dispose()
        CacheHelper.observable(source, "shared", CacheConfig()).test().dispose()
        assertEquals(3, subscriptions)
    }

    @Test
    fun repositoryFormsReadTheirFlagAsCacheOrAsRefresh() {
        // "cache"/"withCache"/"useCache" true keeps the result, false runs again
        counted.cacheRequest("c", withCache = true).blockingFirst()
        counted.cacheRequest("c", withCache = true).blockingFirst()
        assertEquals(1, runs)
        counted.cacheRequest("c", withCache = false).blockingFirst()
        assertEquals(2, runs)
        CacheHelper.single(counted.firstOrError(), "s", cache = false).blockingGet()
        assertEquals(3, runs)

        // "refresh"/"forceRefresh" true runs again, false keeps
        assertEquals(4, counted.cacheAndRefreshIfNeeded("r", refresh = true).blockingFirst())
        assertEquals(4, cachedSingle(counted.firstOrError(), "r", forceRefresh = false).blockingGet())
        assertEquals(4, counted.firstElement().cacheMaybe("r", refresh = false).blockingGet())
        assertEquals(4, runs)

        var completions = 0
        val call = Completable.fromAction { completions++ }
        call.cacheCompletable("done", refresh = false).blockingAwait()
        call.cacheCompletable("done", refresh = false).blockingAwait()
        assertEquals(1, completions)
        cachedCompletable(call, "done", forceRefresh = true).blockingAwait()
        assertEquals(2, completions)
    }

    @Test
    fun clearForgetsEveryKeptResult() {
        counted.cache("x", refresh = false).blockingFirst()
        CacheHelper.clear()
        assertEquals(2, counted.cache("x", refresh = false).blockingFirst())
    }
}
