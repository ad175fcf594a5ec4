/*
 * Fetches the current contract from the retrofit ContractApi and serves it through
 * app.api.ContractApi in two forms: as its commercial name, or as a domain Contract built by
 * ContractsMapper. Both requests are subscribed on the IO scheduler.
 */
package app.repository2

import cache.cache
import app.config.AppSettings
import contract.Contract as Contract2
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.mapper.ContractsMapper
import io.reactivex.rxjava3.core.Observable
import session.SchedulerProvider
import javax.inject.Inject

class ContractRepository @Inject constructor(
    private val settings: AppSettings,
    private val api: retrofit.api.ContractApi,
    private val schedulers: SchedulerProvider
) : app.api.ContractApi {

    private val mapper = ContractsMapper

    /**
     * This call is not passed through cache. A null commercialName comes back as an empty string.
     */
    override fun getContractName(contractName: String): Observable<String> {
        return api.getContract(contractName)
            .map { it.commercialName ?: "" }
            .subscribeOn(schedulers.ioScheduler())
    }

    override fun getContract(refresh: Boolean): Observable<Contract2> {
        val contractName = settings.contractCode
        // The key combines the contract code and the locale, so a change to either one reads a
        // different cache entry.
        val cacheKey = "ContractsService/get/$contractName/${settings.locale()}"

        return api.getContract(contractName)
            .map(mapper::mapContract)
            .subscribeOn(schedulers.ioScheduler())
            .cache(cacheKey, refresh)
    }
}
