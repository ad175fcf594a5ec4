package subscriptionproof

import app.sales.selfcare.SalesUseCases
import subscriptions.PeriodInvoiceUseCase

/**
 * The sales use cases plus the invoice of the subscription period that a sale is for.
 */
interface SubscriptionProofUseCases : SalesUseCases {

    val periodInvoice: PeriodInvoiceUseCase
}
