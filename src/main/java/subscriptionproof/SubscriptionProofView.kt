package subscriptionproof

import app.report.ReportDocument
import app.sales.selfcare.SalesView

/**
 * The subscription-proof screen; the presenter answers a picked sale with its proof document.
 */
interface SubscriptionProofView : SalesView {

    fun showDocument(document: ReportDocument)
}
