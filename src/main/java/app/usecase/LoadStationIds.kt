package app.usecase

import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

/**
 * Takes no input and yields station ids as Observable<List<Long>>.
 */
interface LoadStationIds: UseCase.NoArgUseCase<Observable<List<Long>>>
