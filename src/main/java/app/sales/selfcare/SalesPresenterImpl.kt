/*
 * Fetches the account's sales for a SalesView and files self-care cases about single sales.
 * onStart2 builds a SalesQuery.Input from the overridable filter getters, runs it on the single
 * scheduler and hands the result to the view sorted newest first. createCase turns a sale's trip
 * or subscription period into the matching case request and reports failures through showError2.
 * Both subscriptions go into one CompositeDisposable, which compositeDisposable() returns, and
 * both drive the same loading indicator on the view.
 */
package app.sales.selfcare

import io.reactivex.rxjava3.kotlin.addTo
import app.usecase2.SelfCareCaseCreation
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCasePaymentProof
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseSubscriptionProof
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.invoices.Direction
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation
import com.telmerio.cyclocity.vls.domain.sales.SalesException
import invoices.query.SalesQuery
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import session.Installation
import session.SchedulerProvider
import java.util.Date
import java.util.UUID

/**
 * Loads sales for the current account and files self-care cases for them. Subclasses narrow the
 * query by overriding the filter getters below.
 */
open class SalesPresenterImpl(open val view: SalesView,
                              open val useCases: SalesUseCases,
                              private val schedulers: SchedulerProvider,
                              private val accountManager: Installation
) : SalesPresenter {

  /**
   * These defaults go unchanged into SalesQuery.Input unless a subclass overrides them.
   */
  protected open fun getStatuses() = emptyList<Status>()
  protected open fun getTypeInformation() = TypeInformation.OTHER
  protected open fun getNatures() = emptyList<Sale.Nature>()
  protected open fun getFromDate() : Date? = null
  protected open fun getDirection(): Direction? = null

  /**
   * A Trip becomes a payment-proof case, with the sale id passed as subscriptionId and the trip's
   * end station as arrival. A SubscriptionPeriod becomes a subscription-proof case. Anything else,
   * including a null additionalInfo, sends no request and shows BadAdditionalInfos.
   */
  open fun createCase(sale: Sale) {

    var createCase : SelfCareCreateCase? = null
    val t = sale.additionalInfo?.content
    if (t is Trip) {

      createCase = SelfCareCreateCasePaymentProof(
          tripId = t.id,
          subscriptionId = sale.id,
          arrivalStationNumber = t.endStation
      )
    }
    else if (t is SubscriptionPeriod) {

      createCase = SelfCareCreateCaseSubscriptionProof(
          subscriptionId = t.subscriptionId,
          subscriptionName = t.offerName,
          subscriptionValidityStart = t.validityStart,
          subscriptionValidityEnd = t.validityEnd
      )
    }

    createCase?.let {
      // accountManager.id must be a UUID, or the cast throws before any request is made. doFinally
      // hides the loading indicator after success, error or disposal alike.
      useCases.createCaseUseCase.executeAsync(SelfCareCaseCreation.Input(accountManager.id as UUID, it))
          .subscribeOn(schedulers.singleScheduler)
          .doOnSubscribe { this.view.showLoading() }
          .doFinally { this.hideLoadingOnFinish() }
          .subscribe({
            // A result flagged isInError still arrives as a completed call, so its errorCode is
            // wrapped in an Error and shown here. Thrown errors reach the second lambda instead.
            if (it.isInError)
              view.showError2(Error(it.errorCode))
          },
              {
                this.view.showError2(it)
              })
          .addTo(disposables)
    } ?: run {
      view.showError2(SalesException.BadAdditionalInfos())
    }
  }

  // Orders sales by date, most recent first
  class SaleDateComparator : Comparator<Sale> {

    /**
     * The arguments to compareValues are swapped, so later dates sort first. Because compareValues
     * ranks null below any value, sales without a date end up last. A null sale throws.
     */
    override fun compare(first: Sale?, second: Sale?): Int {

      return compareValues(second!!.date ,first!!.date)

    }

  }

  /**
   * The getters are read on each call, so a subclass's filters take effect at start time.
   * doOnTerminate hides the loading indicator on success or error, but not if the subscription is
   * disposed first.
   */
  override fun onStart2() {

    val disposable = useCases.fetchSalesUseCase.executeAsync(SalesQuery.Input(
        accountId = accountManager.id as UUID,
        infoType = getTypeInformation(),
        natures = getNatures(),
        saleDateAfter = getFromDate(),
        statuses = getStatuses(),
        direction = getDirection()
    ))
        .subscribeOn(schedulers.singleScheduler)
        .doOnSubscribe { view.showLoading() }
        .doOnTerminate { hideLoadingOnTerminate() }
        .subscribe({ list -> this.view.showSales(list.sortedWith(SaleDateComparator())) }, ErrorForwarder(view))

    disposable.addTo(disposables)
  }

  override fun onStop() {
    super.onStop()
  }

  private fun hideLoadingOnFinish() {
    view.hideProgress()
  }

  private fun hideLoadingOnTerminate() {
    view.hideProgress()
  }

  /**
   * Sends fetch errors straight to showError rather than to showError2, which createCase uses.
   */
  private class ErrorForwarder(private val view: SalesView) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
      forwardError(error)
    }

    internal fun forwardError(error: Throwable?) {
      view.showError(error!!)
    }
  }

  /**
   * Holds the subscriptions added by onStart2 and createCase.
   */
  val disposables: CompositeDisposable = CompositeDisposable()
  override fun compositeDisposable() = disposables
}
