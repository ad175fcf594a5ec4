package subscriptionproof

import app.sales.selfcare.SalesPresenter
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale

/**
 * The subscription-proof screen: the sales list, plus the proof of the sale the user picks.
 */
interface SubscriptionProofPresenter : SalesPresenter {

    fun onSaleSelected(sale: Sale)
}
