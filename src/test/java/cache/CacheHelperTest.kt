/*
 * Exercises CacheHelper, which keys running and finished Rx requests by string, through its
 * Observable, Single and Completable entry points and its extension functions. A counter that each
 * source run increments shows whether a call reused a kept result, joined a running request or ran
 * the source again. The helper's store is reached statically and keeps entries between calls, so
 * it is cleared before each test. JUnit builds a new instance for each test method, so the counter
 * also starts again at zero.
 */
package cache

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class CacheHelperTest {
    /**
     * Counts source runs. It restarts at zero in each test because JUnit creates a fresh instance
     * per method.
     */
    private var runs = 0
    /**
     * Each subscription runs the callable again, so the value emitted is the run number: 1 for the
     * first run, 2 for the next.
     */
    private val counted: Observable<Int> = Observable.fromCallable { ++runs }

    @Before
    fun clear() = CacheHelper.clear()

    @Test
    fun sameKeySharesTheKeptResultOtherKeyOrRefreshRunsTheSourceAgain() {
        // Trace: "a" runs (1), "a" again reuses 1, "b" is another key and runs (2), and a refresh
        // of "a" runs (3).
        assertEquals(1, counted.cacheObservable("a", refresh = false).blockingFirst())
        assertEquals(1, counted.cacheObservable("a", refresh = false).blockingFirst())
        assertEquals(2, counted.cacheObservable("b", refresh = false).blockingFirst())
        assertEquals(3, counted.cacheObservable("a", refresh = true).blockingFirst())
        // a refresh forgets the kept result and keeps none, so the next read fetches again
        assertEquals(4, counted.cacheObservable("a", refresh = false).blockingFirst())
        assertEquals(4, counted.cacheObservable("a", refresh = false).blockingFirst())
        assertEquals(4, runs)
    }

    @Test
    fun subscribersDuringARunningRequestShareIt() {
        // A PublishSubject keeps the request running until onNext, so the second caller arrives
        // while the first is still pending.
        val subject = PublishSubject.create<String>()
        var subscriptions = 0
        val source = subject.doOnSubscribe { subscriptions++ }
        val first = CacheHelper.observable(source, "running", refresh = false).test()
        val second = CacheHelper.observable(source, "running", refresh = false).test()
        subject.onNext("stations")
        first.assertValue("stations")
        second.assertValue("stations")
        // Only one subscription reaches the source, though two callers subscribed.
        assertEquals(1, subscriptions)
    }

    @Test
    fun aFailureIsForgottenUnlessKeepErrorsIsSet() {
        var fail = true
        // Trace: with the default config the failure is dropped, so the retry runs the source and
        // succeeds (runs 2). With keepErrors the kept IOException is replayed and the source is
        // not run again (runs 3).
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
        // never() neither emits nor completes, so each request stays running until its subscriber
        // disposes it.
        val source = Observable.never<Int>().doOnSubscribe { subscriptions++ }
        val config = CacheConfig(releaseWhenUnused = true)
        CacheHelper.observable(source, "polling", config).test().dispose()
        CacheHelper.observable(source, "polling", config).test().dispose()
        // With releaseWhenUnused, disposing the only subscriber lets go of the request, so the
        // next caller subscribes to the source again.
        assertEquals(2, subscriptions)

        CacheHelper.observable(source, "shared", CacheConfig()).test().dispose()
        CacheHelper.observable(source, "shared", CacheConfig()).test().dispose()
        // With the default config, the first "shared" call adds one subscription (3) and the
        // second joins the request that was kept after disposal.
        assertEquals(3, subscriptions)
    }

    @Test
    fun repositoryFormsReadTheirFlagAsUseCacheOrAsRefresh() {
        // the offers' "useCache" true reuses, false runs again
        CacheHelper.cache(counted, "c", useCache = true).blockingFirst()
        CacheHelper.cache(counted, "c", useCache = true).blockingFirst()
        assertEquals(1, runs)
        CacheHelper.cache(counted, "c", useCache = false).blockingFirst()
        assertEquals(2, runs)

        // the gateways' "refresh", passed on as cache or withCache, true runs again, false reuses
        assertEquals(3, CacheHelper.observable(counted, "r", refresh = false).blockingFirst())
        assertEquals(3, counted.cacheRequest("r", refresh = false).blockingFirst())
        // A refresh runs again (4) and, as in the first test, keeps nothing, so cached with
        // forceRefresh false runs once more (5). cacheAndRefreshIfNeeded then reuses that 5.
        assertEquals(4, counted.cacheRequest("r", refresh = true).blockingFirst())
        assertEquals(5, cached(counted, "r", forceRefresh = false).blockingFirst())
        assertEquals(5, counted.firstOrError().cacheAndRefreshIfNeeded("r", refresh = false).blockingGet())
        assertEquals(5, runs)
    }

    @Test
    fun aWriteSharesItsRunningRequestButKeepsNoResult() {
        val subject = PublishSubject.create<String>()
        var calls = 0
        val post = subject.take(1).doOnSubscribe { calls++ }
        // take(1) completes the post after its first value. Both callers subscribe before it
        // emits, so they share one call.
        val first = CacheHelper.withCache(post, "process", cache = true).test()
        val second = CacheHelper.withCache(post, "process", cache = true).test()
        subject.onNext("accepted")
        first.assertValue("accepted")
        second.assertValue("accepted")
        assertEquals(1, calls)
        // the same process asked again is sent again
        CacheHelper.withCache(post, "process", cache = true).test()
        // Once the write has completed its result is not kept, so the same key sends the request
        // again.
        assertEquals(2, calls)

        var completions = 0
        val call = Completable.fromAction { completions++ }
        call.cacheCompletable("mail", refresh = false).blockingAwait()
        cachedCompletable(call, "mail", forceRefresh = false).blockingAwait()
        // A Completable keeps nothing either: both calls on "mail" run the action.
        assertEquals(2, completions)
        // The counter starts at 0 in this test, so the two Single calls on "promo" run the source
        // twice and give 1 then 2.
        assertEquals(1, CacheHelper.single(counted.firstOrError(), "promo", refresh = false).blockingGet())
        assertEquals(2, CacheHelper.single(counted.firstOrError(), "promo", refresh = false).blockingGet())
    }
}
