package app.api

import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import app.bike2.Rate as Rate2
import io.reactivex.rxjava3.core.Observable
import java.util.UUID

/**
 * BikeAPi
 */
interface BikeApi {

    /**
     * List of the available bikes in a contract
     *
     *
     * @param accountId The account id
     * @param useCache True if cache must be used, false else
     * @return observable [Bike].
     */
    fun getBikes(accountId: Long,
               useCache: Boolean = true): Observable<List<Bike>>

    /**
     * Unlike getBikes, the ids here are UUIDs. The comment defaults to null, so a rating can be sent
     * without any text.
     */
    fun rate(accountId: UUID,
             tripId: UUID,
             rating: Int,
             vote: Boolean,
             comment: String? = null,
             useCache: Boolean = true): Observable<Rate2>

    /**
     * List of the available bike summaries in a contract
     *
     * @param accountId The account id
     * @param useCache True if cache must be used, false else
     * @return observable [Bike]
     */
    fun getBikeSummaries(accountId: Long,
                         useCache: Boolean): Observable<List<Bike>>
}
