package sponsoring

import com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring
import document.Document2
import fo.m_2
import usecase.UseCase

/**
 * Maps a Sponsoring.Type to its Document2, wrapped in m_2.
 */
interface SponsoringUseCase : UseCase<Sponsoring.Type, m_2<Document2>>
