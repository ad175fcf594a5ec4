/*
 * Pairs a supplement with the item it came from. The logo document is optional and can be set
 * after construction.
 */
package app.supplement

import app.offer.model.Item as SupplementOrigin
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import app.report.ReportDocument

data class SupplementItem(
    val origin: SupplementOrigin,
    val supplement: Supplement,
    var logo: ReportDocument?
)
