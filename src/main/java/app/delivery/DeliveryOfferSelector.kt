/*
 * Builds the deliveries offered for a purchase from the deliveries of each chosen supplement, plus
 * the offer's own options fetched from the API when the policy accepts the input. All these lists
 * stay separate until the final step, where they are flattened. Only types found in every
 * non-empty list are kept, and the policy then picks one delivery per type.
 */
package app.delivery

import app.api.OfferApi
import app.offers2.SubscriptionMapper
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import deliveries.DeliverySelection
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * This implementation of [DeliverySelection] loads the delivery options of the
 * displayed offer (or else the chosen offer) when the [policy] accepts the input,
 * and keeps one delivery per type.
 */
class DeliveryOfferSelector @Inject constructor(
  private val repository: OfferApi
) : DeliverySelection {

  private val optionMapper = SubscriptionMapper
  val policy: DeliverySelection.Strategy = DefaultDeliveryPolicy()

  override fun execute(input: DeliverySelection.Input): Observable<List<Delivery>> {
    val selected = input.userChoices.supplements
    val selectedDeliveries = selected.map { it.supplement.deliveries }

    return if (policy.accepts(input)) {
      // displayOffer wins over offer whenever it is non-null.
      val offerId = input.data.let { it.displayOffer ?: it.offer }.id
      repository.getDeliveryOptions(offerId)
        .map(optionMapper::toDeliveries)
        .map { deliveries -> selectedDeliveries.plusElement(deliveries) }

    } else {
      Observable.just(selectedDeliveries)
    }
      .map { allDeliveries ->
        allDeliveries.flatten()
          .filter { delivery -> policy.isCompatible(delivery, allDeliveries) }
          .groupBy { delivery -> delivery.type }
          .mapNotNull { entry -> policy.choose(entry.value) }
      }
  }


  class DefaultDeliveryPolicy : DeliverySelection.Strategy {

    override fun accepts(input: DeliverySelection.Input): Boolean {
      return input.data.offer.type == Offer.Type.BATTERY
        || input.userChoices.hasSupplementWithDeliveries()
    }

    /**
     * A delivery passes when each non-empty list holds one of its type, and empty lists impose
     * nothing. For lists [[A], [A, B], []], only type A survives.
     */
    override fun isCompatible(delivery: Delivery, lists: List<List<Delivery>>): Boolean {
      return lists.all { list -> list.isEmpty() || list.any { other -> other.type == delivery.type } }
    }

    override fun choose(deliveries: List<Delivery>): Delivery? {
      // Picks the highest price. Null would come only from an empty list, and the groups built by
      // groupBy are never empty.
      return deliveries.maxByOrNull { delivery -> delivery.price }
    }

  }
}
