package app.api

import app.contract2.Contract2
import fo.m_2

/**
 * ContractAPi
 */
interface ContractApi {

    /**
     * Takes no useCache flag, unlike getContract, which defaults it to true.
     */
    fun getContractName(contractCode: String) : m_2<String>

    /**
     * Get Information about a specific contract
     *
     * @param useCache True if cache must be used, false else
     * @return [Contract2]
     */
    fun getContract(useCache : Boolean = true): m_2<Contract2>

}
