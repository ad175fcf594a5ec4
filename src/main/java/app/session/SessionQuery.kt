/*
 * Use case without arguments that emits Device values through an Observable.
 */
package app.session

import device.Device
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface SessionQuery : UseCase.NoArgUseCase<Observable<Device>>
