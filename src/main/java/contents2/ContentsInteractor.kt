/*
 * Serves contents of one type by passing the input's content type and refresh flag straight to the
 * gateway and returning its observable unchanged.
 */
package contents2

import app.content.Content as Content2
import app.contents.GetContents
import io.reactivex.rxjava3.core.Observable
import gateway.ContentGateway
import javax.inject.Inject

class ContentsInteractor @Inject constructor(
        private val contentsRepository: ContentGateway
) : GetContents {

    override fun execute(input: GetContents.Input): Observable<List<Content2>> {
        return contentsRepository.getContents(input.contentType, input.refresh)
    }

}
