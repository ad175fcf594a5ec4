package paystep

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone.CardBrand
import com.telmerio.cyclocity.vls.domain.model.Order

/**
 * The card-brand pay step as its presenter sees it.
 */
interface StepView {
    fun getOrder(): Order

    fun showOrder(order: Order)

    fun getSelectedCardBrand(): CardBrand?

    fun selectCardBrand(cardBrand: CardBrand)

    fun showInvalidMessage()
}
