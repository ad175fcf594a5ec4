/*
 * Looks up a contract by name: execute passes the input's contract name straight to ContractApi
 * and returns its Observable of String as is.
 */
package app.contract

import app.api.ContractApi
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface ContractQuery : UseCase<ContractQuery.Input, Observable<String>> {

    data class Input(
        val contractName: String
    )

    class ContractQueryImpl @Inject constructor(
        private val repository: ContractApi
    ) : ContractQuery {

        override fun execute(input: Input): Observable<String> {
            return repository.getContractName(input.contractName)
        }
    }
}
