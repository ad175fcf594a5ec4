package app.trip.query

import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import reactive.Observable
import usecase.UseCase

/**
 * Needs no input; the configurations are emitted together as one list.
 */
interface RewardsConfigurationQuery : UseCase.NoArgUseCase<Observable<List<Configuration>>>
