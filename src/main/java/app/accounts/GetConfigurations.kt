/*
 * Fetches the reward configurations by passing the refresh flag to RewardGateway and returning its
 * Observable unchanged.
 */
package app.accounts

import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import io.reactivex.rxjava3.core.Observable
import gateway.RewardGateway
import javax.inject.Inject
import usecase.UseCase

interface GetConfigurations : UseCase<GetConfigurations.Input, Observable<List<Configuration>>> {

    /**
     * refresh has no default, so every caller must choose whether to reload.
     */
    data class Input(val refresh: Boolean)

    class Impl @Inject internal constructor(private val repository: RewardGateway) : GetConfigurations {
        override fun execute(input: Input): Observable<List<Configuration>> =
            repository.getConfigurations(input.refresh)
    }
}
