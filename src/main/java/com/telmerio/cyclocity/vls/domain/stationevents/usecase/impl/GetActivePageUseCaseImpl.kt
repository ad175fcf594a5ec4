/*
 * Fetches one page of active events from UserService using the input's page and size, and emits
 * only the content list of each response.
 */
package com.telmerio.cyclocity.vls.domain.stationevents.usecase.impl

import app.api.UserService
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import app.model2.DisplayableEvent as DisplayableEvent2
import query.ItineraryQuery

class GetActivePageUseCaseImpl @Inject constructor(
    private val repository: UserService
) : ItineraryQuery {
    override fun execute(input: ItineraryQuery.Input): Observable<List<DisplayableEvent2>> {
        return repository.getActives(input.page, input.size)
            .map { it.content }
    }
}
