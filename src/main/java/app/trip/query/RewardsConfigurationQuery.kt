/*
 * Use case with no input that emits lists of rewards Configuration through an Observable.
 */
package app.trip.query

import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface RewardsConfigurationQuery : UseCase.NoArgUseCase<Observable<List<Configuration>>>
