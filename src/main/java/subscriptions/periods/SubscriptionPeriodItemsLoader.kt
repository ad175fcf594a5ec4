/*
 * Builds period items for an account by loading, for each requested period, the filtered
 * subscriptions and all offers and combining them through PeriodItemMapper. The streams for all
 * periods are merged and gathered into one list once every stream completes. That list is then
 * flattened, and items that share a subscription id are reduced into a single item with
 * mergePeriods.
 */
package subscriptions.periods

import app.api.OfferApi
import app.api.SubscriptionService

import app.mapping.PeriodItemMapper

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus

import io.reactivex.rxjava3.core.Observable

import java.util.UUID

import javax.inject.Inject

import subscriptions3.SubscriptionsUseCase

class SubscriptionPeriodItemsLoader @Inject constructor(
  private val repository: SubscriptionService,
  private val offersRepository: OfferApi
) : SubscriptionsUseCase {

  /**
   * Emits a fresh item list whenever the subscriptions or offers stream emits again, each time
   * paired with the fixed period and an empty coupon list.
   */
  private fun loadPeriodItems(
    accountId: UUID,
    period: SubscriptionPeriod.Type,
    types: List<Subscription.Type>?,
    statuses: List<SubscriptionStatus.Status>?
  ): Observable<List<PeriodItem>> {

    // Load the user subscriptions
    val subscriptions = repository.getAllFiltered(
      accountId = accountId,
      periodBuilder = period,
      types = types,
      statuses = statuses
    )

    // Load the offers
    val offers = offersRepository.getAllOffers(false)

    // The coupons stream emits a single empty list, which is handed to the mapper's statuses
    // parameter.
    val coupons = Observable.just(emptyList<Nothing>())

    val subscriptionsPeriodObservable = Observable.just(period)

    // Build the period items.
    return Observable.combineLatest(
      subscriptions,
      offers,
      coupons,
      subscriptionsPeriodObservable,
      { theSubscriptions, theOffers, theCoupons, subscriptionsPeriod ->
        PeriodItemMapper.buildAllPeriodItems(
          subscriptions = theSubscriptions,
          offers = theOffers,
          statuses = theCoupons,
          type = subscriptionsPeriod
        )
      }
    )
  }

  override fun execute(input: SubscriptionsUseCase.Input): Observable<List<PeriodItem>> {
    // input.noStatus is used as the status filter for every period.
    val periodItems = input.periods
      .map { loadPeriodItems(input.accountId, it, input.types, input.noStatus) }

    // toList emits only after every period stream completes, so a stream that never completes
    // holds back the result. An empty periods list gives one empty list.
    return Observable
      .merge(periodItems)
      .toList()
      .toObservable()
      .map { FlattenPeriodItems.flatten(it) }
      .map { MergePeriodItemsByUuid.mergeByUuid(it) }
  }


  private object FlattenPeriodItems {
    fun flatten(it: List<List<PeriodItem>>): List<PeriodItem> {
      return it.flatten()
    }
  }

  private object MergePeriodItemsByUuid {
    fun mergeByUuid(periodItemList: List<PeriodItem>): List<PeriodItem> {
      // Example: items A1, B, A2 with subscription ids A, B, A form groups [A1, A2] and [B],
      // giving A1.mergePeriods(A2) and B, in first-seen order.
      return periodItemList
        .groupBy { it.subscription.id }
        .values
        .toList()
        .map { groups ->
          groups.reduce { acc, period ->
            acc.mergePeriods(period)
          }
        }
    }
  }

}
