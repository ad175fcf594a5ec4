package app.offer.supplement

import app.offer.model.Item
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import fo.m_2
import usecase.UseCase

interface OfferSupplementsUseCase : UseCase<OfferSupplementsUseCase.Input, m_2<List<Item>>> {

    /**
     * Pairs an Offer with one Supplement; the result carries a list of Items.
     */
    data class Input(
            val offer: Offer,
            val supplement: Supplement,
    )
}
