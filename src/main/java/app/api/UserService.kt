/*
 * Declares lookups of DisplayableEvent2 values: one by UUID, and a paged list of actives by page
 * number and size.
 */
package app.api

import app.model2.DisplayableEvent as DisplayableEvent2
import app.model2.Page as Page2
import io.reactivex.rxjava3.core.Observable
import java.util.UUID

interface UserService {
    fun get(id: UUID, useCache: Boolean = true): Observable<DisplayableEvent2>

    fun getActives(page: Int, size: Int, useCache: Boolean = true): Observable<Page2<DisplayableEvent2>>
}
