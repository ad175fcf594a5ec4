/*
 * Fetches a single event by the input's eventId from UserService and emits only the content of
 * each response, dropping the wrapper.
 */
package com.telmerio.cyclocity.vls.domain.stationevents.usecase.impl

import app.api.UserService
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import app.model2.Content as Content2
import query.EventQuery

class GetEventDetailsUseCaseImpl @Inject constructor(
    private val repository: UserService
) : EventQuery {
    override fun execute(input: EventQuery.Input): Observable<Content2> {
        return repository.get(input.eventId)
            .map { it.content }
    }
}
