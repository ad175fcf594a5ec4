/*
 * Fetches a contract from ContractApi, swaps in AppSettings' fallback contract if that fetch
 * errors, and saves the contract through AppSettings, exposing only completion or failure as a
 * Completable. isInitialized just reads a flag from AppSettings and starts no load.
 */
package account

import app.api.ContractApi
import app.config.AppSettings
import contract.Contract as Contract2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import usecase.UseCase

interface AccountInitializer: UseCase.NoArgUseCase<Completable> {
    fun isInitialized(): Boolean

    class AccountInitializerImpl @Inject constructor(
        private val repository: ContractApi,
        private val behavior: AppSettings
    ) : AccountInitializer {

        override fun isInitialized(): Boolean
                = behavior.isInitialized

        // Falls back to the default contract on error and stores the result
        override fun build(): Completable
                = repository.getContract()
            .onErrorReturn { behavior.fallbackContract }
            .doOnNext(ResultSaver(behavior))
            .ignoreElements()

        /**
         * Saves every contract that reaches it, the fallback included, through
         * AppSettings.setContract.
         */
        private class ResultSaver(private val behavior: AppSettings) : Consumer<Contract2> {
            override fun accept(contract: Contract2) =
                behavior.setContract(contract)
        }

    }
}
