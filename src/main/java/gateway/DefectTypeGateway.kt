/*
 * Declares a lookup from a Bike.Type to an Observable list of DefectType2; refresh defaults true.
 */
package gateway

import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import vellabex.DefectType as DefectType2
import io.reactivex.rxjava3.core.Observable

interface DefectTypeGateway {
    fun getValidVellaBex(
        type: Bike.Type,
        refresh: Boolean = true
    ): Observable<List<DefectType2>>
}
