/*
 * Holds the mutable state of one offer being configured: badge, options, supplements, delivery and
 * form fields. Options and supplements can only change through methods that rebuild the list,
 * dropping matching entries before appending the new one. The predicates read only the current
 * state, so they reflect the latest select or replace call.
 */
package app.offers2

import app.supplement.SupplementItem
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import java.util.Calendar
import java.util.Date
import java.util.UUID

open class OfferSelection {
    var selected: Boolean = false
    var badge: Badge? = null
    var options: List<Option> = emptyList()
        private set

    var supplements: List<SupplementItem> = emptyList()
        private set
    var shop: Shop? = null
    var park: Park? = null
    var date: Date? = null
    var proofDocumentIds: List<UUID> = emptyList()
    var optInSystem: Boolean = false
    var badgeNumber: String? = null
    var promoCode: String? = null
    var optInPartner: Boolean = false
    var delivery: Delivery? = null
    var quantity: Int? = null

    fun hasOwnerBadge(): Boolean = badge?.type == Badge.Type.OWNER

    fun hasExternalBadge(): Boolean = badge?.type == Badge.Type.EXTERNAL

    fun hasSupplementWithDeliveries(): Boolean = supplements.any { it.supplement.deliveries.isNotEmpty() }

    fun isHomeDelivery(): Boolean = delivery?.type == Delivery.Type.HOME

    fun isShopDelivery(): Boolean = delivery?.type == Delivery.Type.SHOP

    /**
     * Always overwrites badge, setting null when no candidate is valid, so an earlier badge never
     * survives a call.
     */
    fun selectBadge(offer: Offer, item: PeriodItem?) {
        badge = findBadge(offer, item)
    }

    private fun findBadge(offer: Offer, item: PeriodItem?): Badge? {
        val calendar = Calendar.getInstance()
        // With no period item every badge is a candidate, otherwise only those whose id equals the
        // subscription's badgeId; the first valid now, in list order, wins.
        offer.badges
                .filter { item == null || it.id == item.subscription.badgeId }
                .forEach {
                    if (it.isValid(calendar)) {
                        return it
                    }
                }
        return null
    }

    /**
     * Drops each existing option matching by id, or by type when matchById is false, then appends
     * the new one if add is true. Example: [A type X, B type X] plus C type X with matchById false
     * gives [C].
     */
    fun selectOption(option: Option, add: Boolean, matchById: Boolean = true) {
        val options = mutableListOf<Option>()
        this.options.forEach {
            val remove = if (matchById) {
                it.id == option.id
            } else {
                it.type == option.type
            }
            if (!remove) {
                options += it
            }
        }
        this.options = options
        if (add) {
            this.options += option
        }
    }

    /**
     * Entries for the same supplement are dropped outright when its count is MANDATORY or ONE,
     * otherwise only when their origin also matches, so copies from different origins coexist; add
     * then appends the item.
     */
    fun replaceSupplement(supplement: SupplementItem, add: Boolean) {
        val supplements = mutableListOf<SupplementItem>()
        this.supplements.forEach {
            val remove = if (it.supplement == supplement.supplement) {
                when (it.supplement.count) {
                    Supplement.Count.MANDATORY, Supplement.Count.ONE -> true
                    else -> it.origin == supplement.origin
                }
            } else {
                false
            }
            if (!remove) {
                supplements += it
            }
        }
        this.supplements = supplements
        if (add) {
            this.supplements += supplement
        }
    }
}
