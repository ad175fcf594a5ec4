package app.api

import contract.Contract as Contract2
import io.reactivex.rxjava3.core.Observable

/**
 * ContractAPi
 */
interface ContractApi {

    /**
     * Takes no useCache flag, unlike getContract, which defaults it to true.
     */
    fun getContractName(contractCode: String) : Observable<String>

    /**
     * Get Information about a specific contract
     *
     * @param useCache True if cache must be used, false else
     * @return [Contract2]
     */
    fun getContract(useCache : Boolean = true): Observable<Contract2>

}
