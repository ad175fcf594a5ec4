/*
 * Robolectric tests that take repositories from the application's generated component through
 * graph and check them against their sources. Backend tests start BackendServer and read the
 * contract through AccountInitializer before any repository call. They stop the server in finally,
 * so a failing assertion does not leave it running. The reward test writes rows through the
 * component's RewardDao and reads them back through RewardGateway.
 */
package app.repository

import account.AccountInitializer
import app.data.dao.RewardDao
import app.data.entity.RewardEntity
import app.format.AuthTokenStore
import app.repository2.AuthRepository
import app.repository2.ContractRepository
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import backend.BackendServer
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.vls.VLSApplication
import gateway.RewardGateway
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.ParameterizedType
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * One repository of each kind, taken from the application's own Dagger component, returning what
 * its source holds: the backend, the Room database, the shared preferences.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    @Test
    fun openDataRepositoryReturnsTheBackendStations() {
        val backend = BackendServer.start()
        try {
            graph<AccountInitializer>().build().blockingAwait() // the contract, read first as at the app's start
            // blockingLast waits for the stream's last emission, the list compared below.
            val stations = graph<OpenDataRepositoryImpl>().getAllStations(0, true, true).blockingLast()

            // The expected rows are built inside synchronized(backend.state), so the snapshot is
            // read under the same lock as the server state.
            val expected = synchronized(backend.state) {
                backend.state.stations.map {
                    // number is an Int in the server state and a Long in the repository, hence
                    // toLong; bikes comes from the server's availability for that station.
                    listOf((it["number"] as Int).toLong(), it["name"], it["latitude"], it["longitude"], it["open"], backend.state.availability(it)["bikes"])
                }
            }
            // Keeps an empty station list from passing the comparison trivially.
            assertTrue(expected.isNotEmpty())
            // The lists are compared in order, so the repository must keep the backend's station
            // order.
            assertEquals(expected, stations.map {
                listOf(it.number, it.name, it.location.latitude, it.location.longitude, it.isOpen, it.totalStands.availabilities.bikes)
            })
        } finally {
            backend.stop()
        }
    }

    @Test
    fun rewardsRepositoryReturnsTheLastRewardStoredInTheDatabase() {
        val accountId = UUID.randomUUID()
        // Both rows share contract and account; last is inserted second, with balance 7.
        val last = RewardEntity(0, "ljubljana", accountId, 7, true)
        val dao = graph<RewardDao>()
        // The inserts run on the io scheduler, and onIo blocks until both finish before the read.
        onIo {
            dao.insert(RewardEntity(0, "ljubljana", accountId, 3, false))
            dao.insert(last)
        }

        // Must return the row inserted second, not the first one.
        val reward = graph<RewardGateway>().getLastReward(accountId, false, false).blockingFirst()

        // Compared field by field with the entity's contract, account, balance and autoSpend.
        assertEquals(Reward(last.contract, last.accountId, last.balance, last.autoSpend), reward)
    }

    @Test
    fun aStationTheBackendDoesNotKnowFailsWithTheBackendErrorCode() {
        val backend = BackendServer.start()
        try {
            graph<AccountInitializer>().build().blockingAwait()
            // runCatching captures the error that blockingFirst throws, so its type and code can
            // be checked.
            val error = runCatching { graph<OpenDataRepositoryImpl>().getOpenDataStation(999, false).blockingFirst() }.exceptionOrNull()

            // The message prints the actual error when it has another type.
            assertTrue("$error", error is RetrofitApiException)
            assertEquals("stations.exception.notfound", (error as RetrofitApiException).error.code)
        } finally {
            backend.stop()
        }
    }

    /**
     * TokenInterceptor renews a rejected token with getAccessToken(refreshToken, useCache = false):
     * a second renewal must not hand back the first renewal's token, which has expired by then.
     */
    @Test
    fun anAccessTokenThatExpiresAgainIsRenewedAgain() {
        val backend = BackendServer.start()
        try {
            // Tokens live 2 s on the server, so each 2.1 s sleep outlasts one.
            backend.state.tokenLifetimeSeconds = 2
            // A refresh token is fetched and stored before any contract call.
            AuthTokenStore.saveTokens(graph<AuthRepository>().getRefreshToken(false).blockingGet()!!)
            val contracts = graph<ContractRepository>()
            val name = synchronized(backend.state) { backend.state.contract["commercialName"] }
            // Two rounds: the first forces one renewal, and the second must force another.
            repeat(2) {
                Thread.sleep(2100)
                assertEquals(name, contracts.getContractName(backend.state.contractName).blockingFirst())
            }
        } finally {
            backend.stop()
        }
    }

    /**
     * Runs action on the io scheduler and blocks until it completes; an exception from action is
     * rethrown by blockingAwait.
     */
    private fun onIo(action: () -> Unit) = Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait()

    /** The [T] the application's component builds: its factory method, or else its provider. */
    private inline fun <reified T> graph(): T {
        val component = (RuntimeEnvironment.getApplication() as VLSApplication).generatedComponent()
        val type = T::class.java
        // Looks first for a parameterless method whose return type is exactly T; isAccessible lets
        // a private one be called.
        component.javaClass.declaredMethods.firstOrNull { it.parameterCount == 0 && it.returnType == type }
            ?.let { return type.cast(it.apply { isAccessible = true }.invoke(component)) }
        // Otherwise takes the first field whose generic type has T as its only type argument;
        // first throws NoSuchElementException when none matches.
        val provider = component.javaClass.declaredFields.first {
            (it.genericType as? ParameterizedType)?.actualTypeArguments?.singleOrNull() == type
        }
        // The field is cast to javax.inject.Provider, and get supplies the instance.
        return type.cast((provider.apply { isAccessible = true }.get(component) as javax.inject.Provider<*>).get())
    }
}
