/*
 * Pairs a badge with an optional logo document that can be replaced later.
 */
package app.subscribe.badge

import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import app.report.ReportDocument

data class BadgeItem(val origin: Badge, var logo: ReportDocument?)
