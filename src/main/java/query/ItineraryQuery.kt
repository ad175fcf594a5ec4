/*
 * Paged use case contract that emits lists of displayable events; each input gives a page number
 * and a page size that defaults to 100.
 */
package query

import app.model2.DisplayableEvent as DisplayableEvent2
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface ItineraryQuery : UseCase<ItineraryQuery.Input, Observable<List<DisplayableEvent2>>> {

    data class Input(
            val page: Int,
            val size: Int = 100
    )
}
