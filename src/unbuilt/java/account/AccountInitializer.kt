package account

import app.api.ContractApi
import app.config.AppSettings
import app.contract2.Contract2
import fo.a_2
import io.d_2
import javax.inject.Inject
import usecase.UseCase

interface AccountInitializer: UseCase.NoArgUseCase<a_2> {
    fun isInitialized(): Boolean

    class AccountInitializerImpl @Inject constructor(
        private val repository: ContractApi,
        private val behavior: AppSettings
    ) : AccountInitializer {

        /**
         * Reads the flag straight from AppSettings. Nothing is cached here.
         */
        override fun isInitialized(): Boolean
                = behavior.isInitialized()

        // Falls back to the default contract on error and stores the result
        override fun build(): a_2
                = repository.getContract()
            .g0 { behavior.getFallbackContract() }
            .C(ResultSaver(behavior))
            .X()

        /**
         * Writes every contract it receives to AppSettings, whether fetched or the fallback.
         */
        private class ResultSaver(private val behavior: AppSettings) : d_2<Contract2> {
            override fun accept(contract: Contract2) =
                behavior.setContract(contract)
        }

    }
}
