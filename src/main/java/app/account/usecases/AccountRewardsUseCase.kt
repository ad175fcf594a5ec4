/*
 * Declares a use case that, for an account id and a refresh flag, emits a Reward paired with a
 * list of Configuration values.
 */
package app.account.usecases

import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface AccountRewardsUseCase : UseCase<AccountRewardsUseCase.Input, Observable<Pair<Reward, List<Configuration>>>> {

    data class Input(val accountId: UUID, val refresh: Boolean)

}
