/*
 * Loads the document attached to a sponsoring of a given type by chaining two gateway calls. The
 * sponsoring gateway emits sponsorings, and each one is passed to the attachment gateway's lookup.
 */
package sponsoring.usecase

import com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring

import document.Document as Document2

import io.reactivex.rxjava3.core.Observable

import gateway.AttachmentGateway
import gateway.SponsoringGateway

import javax.inject.Inject

import sponsoring.SponsoringUseCase

class SponsoringDocumentsLoader @Inject constructor(
  private val sponsoringRepository: SponsoringGateway,
  private val documentsRepository: AttachmentGateway
) : SponsoringUseCase {

  /**
   * The attachment lookup uses the document id of the sponsoring returned for the requested type.
   */
  override fun execute(input: Sponsoring.Type): Observable<Document2> {
    return sponsoringRepository
      .getSponsoring(input)
      .flatMap {
        documentsRepository
          .getAttachment(it.documentId)
      }
  }
}
