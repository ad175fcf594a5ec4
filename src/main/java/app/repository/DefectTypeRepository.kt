/*
 * Fetches the valid defect types for the configured contract from the API, always requesting the
 * bike domain and the customer-declared category, then maps them to DefectType models and passes
 * them through cacheRequest.
 */
package app.repository

import app.config.AppSettings
import app.mapper3.DefectTypeMapper
import cache.cacheRequest
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects.DefectTypeCategory
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects.DefectTypeDomain
import vellabex.DefectType
import io.reactivex.rxjava3.core.Observable
import gateway.DefectTypeGateway
import service.DefectTypeApi
import session.SchedulerProvider
import javax.inject.Inject

class DefectTypeRepository @Inject constructor(
        private val behavior: AppSettings,
        private val api: DefectTypeApi,
        private val schedulers: SchedulerProvider,
        private val vellaBexMapper: DefectTypeMapper
) : DefectTypeGateway {

    override fun getValidVellaBex(bikeType: Bike.Type, withCache: Boolean): Observable<List<DefectType>> {
        val contract = behavior.contractCode
        // The key is built from the contract code alone.
        val key = "DefectService/getAllValidDefectType/$contract"
        // The mapping runs on the io scheduler, since subscribeOn is the only scheduler operator
        // and no observeOn follows it.
        return api.getAllValidVellaBex(contract, DefectTypeDomain.BIKE, DefectTypeCategory.DECLARED_CUSTOMER, true)
                .map(vellaBexMapper::toModelList)
                .subscribeOn(schedulers.ioScheduler)
                .cacheRequest(key, withCache)
    }
}
