package offer

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import fo.m_2
import usecase.UseCase

/**
 * The Offer itself is the input, with no wrapper Input class.
 */
interface OfferOptionsQuery : UseCase<Offer, m_2<List<Option>>> {
    val options: List<Option>
}
