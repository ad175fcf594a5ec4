/*
 * Declares the use case that streams lists of content of one ContentType, with a flag that asks
 * for a refresh.
 */
package app.contents

import app.content.Content as Content2
import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface GetContents: UseCase<GetContents.Input, Observable<List<Content2>>> {
    data class Input(
        val contentType: ContentType,
        val refresh: Boolean
    )
}
