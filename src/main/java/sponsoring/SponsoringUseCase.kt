package sponsoring

import com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring
import document.Document as Document2
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

/**
 * Maps a Sponsoring.Type to its Document2, wrapped in Observable.
 */
interface SponsoringUseCase : UseCase<Sponsoring.Type, Observable<Document2>>
