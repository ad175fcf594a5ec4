/*
 * Use case contract that takes an event id and returns an Observable emitting Content for that
 * event.
 */
package query

import app.model2.Content as Content2
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase
import java.util.UUID

interface EventQuery : UseCase<EventQuery.Input, Observable<Content2>> {

    data class Input(
            val eventId: UUID
    )
}
