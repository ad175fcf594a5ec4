/*
 * Unit tests for the mappers from remote models to domain models: open-data stations and their
 * stored entities, trips, processes, renewal offers and accounts. The stands and station builders
 * make feed stations with a fixed shape and fixed counts, so each test varies only the fields it
 * checks. Expected values are worked by hand from the inputs, such as cents to currency amounts
 * and card-number masking.
 */
package app.mapper

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Account as RemoteAccount
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.PaymentInfos
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike.Bike as RemoteBike
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.RenewalOffers
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataPosition
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStands
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStationAvailability
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStationShape
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.Trip as RemoteTrip
import com.telmerio.cyclocity.vls.core.domain.model.account.Payment
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.offers.RenewalType
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation.Status
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import java.util.Date
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class MappersTest {

    /**
     * Mechanical bikes are bikes minus 3, with 3 electrical bikes split into 1 internal and 2
     * removable battery. The second value is stands plus bikes. For stands(4, 6) that gives 3
     * mechanical bikes and 10, the dock count checked later.
     */
    private fun stands(stands: Int, bikes: Int, cargo: Int = 0) =
        OpenDataStands(OpenDataStationAvailability(stands, bikes, bikes - 3, 3, 1, 2, cargo), stands + bikes)

    /**
     * Both stand sets use stands(4, 6) and the shape has two points. Status and name default to
     * null so the mapper's fallbacks can be tested.
     */
    private fun station(number: Long, position: OpenDataPosition?, status: OpenDataStation.Status? = null, name: String? = null) =
        OpenDataStation(number, "ljubljana", name, "Slovenska 1", position, null, true, status, Date(0), null, false,
            OpenDataStationShape(listOf(OpenDataPosition(46.05, 14.5), OpenDataPosition(46.06, 14.51))),
            stands(4, 6), stands(4, 6), null)

    @Test
    fun stationsWithoutPositionAreDroppedAndMissingValuesGetSafeDefaults() {
        val mapped = OpenDataMapper.toStations(listOf(
            station(1, OpenDataPosition(46.05, 14.50), OpenDataStation.Status.OPEN, "#1 - Center"),
            station(2, null, OpenDataStation.Status.OPEN),
            station(3, OpenDataPosition(46.06, 14.51))))
        // Station 2 has no position and is dropped, so only ids 1 and 3 remain, and mapped[1] is
        // station 3.
        assertEquals(listOf(1L, 3L), mapped.map { it.id })
        assertEquals(Status.OPEN, mapped[0].status)
        // A null status maps to CLOSED, and a null name maps to an empty string.
        assertEquals(Status.CLOSED, mapped[1].status)
        assertEquals("", mapped[1].name)
        assertFalse(mapped[1].isBanking)
        assertFalse(mapped[1].isConnected)
        // Coordinates pass through unchanged from the feed position.
        assertEquals(46.06, mapped[1].location.latitude, 0.0)
        assertEquals(14.51, mapped[1].location.longitude, 0.0)
        assertNull(mapped[1].overflowStands)
    }

    @Test
    fun aStationStoredAndReadBackKeepsItsCountsAndShape() {
        // Round trip from feed to domain, then to an app.mapper2 entity and back; data class
        // equality covers every domain field.
        val fromFeed = OpenDataMapper.toStation(station(7, OpenDataPosition(46.05, 14.5), OpenDataStation.Status.OPEN, "Kongresni trg"))
        val stored = app.mapper2.OpenDataMapper.stationToEntity(fromFeed)
        val read = app.mapper2.OpenDataMapper.stationFromEntity(stored)
        assertEquals(fromFeed, read)
        val availability = read.totalStands.availability
        assertEquals(listOf(4, 6, 3, 3, 1, 2), listOf(availability.stands, availability.bikes, availability.mechanicalBikes,
            availability.electricalBikes, availability.electricalInternalBatteryBikes, availability.electricalRemovableBatteryBikes))
        // Docks is the stands value plus bikes, 4 + 6 = 10, and docksAvailable equals the free
        // stands, 4.
        assertEquals(10, availability.docks)
        assertEquals(4, availability.docksAvailable)
        // The shape is compared on its own as well, pinning both feed points.
        assertEquals(fromFeed.shape, read.shape)
    }

    @Test
    fun tripAmountsArriveInCentsAndUnknownValuesStayReadable() {
        // Amounts arrive in cents: price 250 becomes 2.5 and discount 5 becomes 0.05. The reduced
        // price comes out as 0.0, not null.
        val trip = TripMapper.toDomainTrip(RemoteTrip(UUID.randomUUID(), "M1", null, null, null, 12, Date(0), 4, "#4 - Bus",
            null, null, null, 754, null, null, 250L, null, 5L, null, null))
        assertEquals(2.5, trip.price, 0.0)
        assertEquals(0.0, trip.reducedPrice!!, 0.0)
        assertEquals(0.05, trip.discount!!, 1e-9)
        // A null status stays null, but a null bike type becomes UNKNOWN.
        assertNull(trip.status)
        assertEquals(Bike.Type.UNKNOWN, trip.bikeType)
        // The start station number 4 is carried as a Long.
        assertEquals(4L, trip.startStation)

        // A trip without an id still maps, and status and bike type convert to the domain enums.
        val finished = TripMapper.toDomainTrip(RemoteTrip(null, "M2", null, null, RemoteTrip.Status.FINISHED, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, RemoteBike.Type.ELECTRICAL))
        assertEquals(Trip.Status.FINISHED, finished.status)
        assertEquals(Bike.Type.ELECTRICAL, finished.bikeType)
    }

    @Test
    fun aProcessAmountKeepsTheCentsThatItsDoubleOnlyNearlyHolds() {
        // 0.29 × 100 in double arithmetic is 28.999999999999996, so truncating would give 28.
        // withAmount must store 29, matching the map built by hand.
        assertEquals(Process.ProcessBuilder(hashMapOf<String, Any>("amount" to 29)), Process.ProcessBuilder().withAmount(0.29))
    }

    @Test
    fun autoRenewalProposesOnlyTheNextOfferWhenThereIsOne() {
        // AUTO with next offer 9 proposes only 9; without a next offer it falls back to the full
        // list.
        assertEquals(listOf(9L), OfferMapper.toRenewalOfferIds(RenewalOffers(listOf(1L, 2L), 9L), RenewalType.AUTO))
        assertEquals(listOf(1L, 2L), OfferMapper.toRenewalOfferIds(RenewalOffers(listOf(1L, 2L), null), RenewalType.AUTO))
        // MANUAL returns the list even when a next offer exists, and a null list gives an empty
        // one.
        assertEquals(listOf(1L, 2L), OfferMapper.toRenewalOfferIds(RenewalOffers(listOf(1L, 2L), 9L), RenewalType.MANUAL))
        assertEquals(emptyList<Long>(), OfferMapper.toRenewalOfferIds(RenewalOffers(null, null), RenewalType.MANUAL))
    }

    @Test
    fun accountsNeedAnIdAreCompleteOnlyAtFullCompletionAndGetAMaskedPayment() {
        // Builds a remote account that varies only id and completion; the station ids 1 and 4
        // arrive as Ints.
        fun account(id: UUID?, completion: Double?) = RemoteAccount(id, "ana@example.com", "Ana", "Novak", null, null, null,
            null, null, "1000", "Ljubljana", "SI", completion, listOf(1, 4), null, RemoteAccount.OptIn.ACTIVATED, false, "p1")
        // Card payment infos with a masked number and an expiry text.
        val infos = PaymentInfos(UUID.randomUUID(), true, PaymentMethod.CB, "XXXXXXXXXXXX4242", "2028-12-31", null)

        val mapped = AccountMapper.toDomainAccount(account(UUID.randomUUID(), 1.0), infos)
        // Completion 1.0 marks the account complete, while 0.99 below does not.
        assertTrue(mapped.isCompleted)
        assertEquals(listOf(1L, 4L), mapped.stations)
        assertEquals("Ljubljana", mapped.address.city)
        assertTrue(mapped.payment.isValid)
        // The 16-character number keeps its last 12 characters behind "**** ".
        assertEquals("**** XXXXXXXX4242", mapped.payment.cardNumber)
        // The expiry text is parsed as midnight UTC.
        assertEquals(Date(1861833600000L), mapped.payment.cardExpirationDate)
        assertFalse(AccountMapper.toDomainAccount(account(UUID.randomUUID(), 0.99)).isCompleted)
        // Called without payment infos, the account gets Payment.EMPTY.
        assertEquals(Payment.EMPTY, AccountMapper.toDomainAccount(account(UUID.randomUUID(), null)).payment)
        // A missing id is not defaulted; mapping throws InstantiationException.
        assertThrows(InstantiationException::class.java) { AccountMapper.toDomainAccount(account(null, 1.0)) }
    }
}
