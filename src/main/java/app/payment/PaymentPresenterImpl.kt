/*
 * Drives the payment step. It reads the already-loaded subscribe data and package offer
 * synchronously, starts asynchronous calls, and pushes each result to PaymentView. Every async
 * chain is observed on the single scheduler, shows progress on subscribe and hides it in
 * doFinally, so success and failure both end the progress state. The shared OfferSelection
 * collects the promo code and opt-ins that the request builders pass on.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.accounts.GetAccount
import io.reactivex.rxjava3.kotlin.addTo
import app.config.AppSettings
import app.offers2.OfferSelection
import app.subscribe2.SubscribeFromSelfcareUseCase
import app.subscribe2.SubscriptionOfferUseCase
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitNetworkException
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import session.SchedulerProvider
import javax.inject.Inject
import javax.inject.Named

class PaymentPresenterImpl @Inject constructor(
  val view: PaymentView,
  val useCases: PaymentUseCases,
  val userChoices: OfferSelection,
  private val behavior: AppSettings,
  private val schedulers: SchedulerProvider,
  private var action: SubscribeAction,
  @Named("intentComeFromSelfcare") private val comeFromSelfcare: Boolean
) : PaymentPresenter, LifecycleEventObserver {
  /**
   * Holds the subscriptions from loadData, submitPayment and loadAccount; the Completable from
   * startSubscribe is not added here.
   */
  override val compositeDisposable = CompositeDisposable()

  fun disposables() = compositeDisposable

  fun createPaymentRequest(): SubscriptionOfferUseCase.Input {
    return SubscriptionOfferUseCase.Input(action, useCases.getLoadData().output, userChoices)
  }

  /**
   * Only ON_STOP is forwarded; other lifecycle events are ignored.
   */
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_STOP -> onStop()
      else -> {}
    }
  }

  /**
   * Downloads the terms document for the loaded data's cgau value and hands it to the view as a
   * ReportDocument.
   */
  override fun loadData() {
    val data = useCases.getLoadData().output
    useCases.getDownloadCGAU().executeAsync(data.cgau)
      .observeOn(schedulers.singleScheduler())
      .doOnSubscribe { view.showLoadingState() }
      .doFinally(view::hideProgress)
      .subscribe(view::showLoadedData, view::showErrorMessage)
      .addTo(disposables())
  }

  override fun submitOrder() {
    val order = createOrder()
    view.showOrder(order)
  }

  override fun isPackageAvailable(): Boolean {
    val packageInfo = useCases.getLoadPackage().offer
    return packageInfo.hasReduction
  }

  /**
   * Validation runs first. On failure the view shows its error and the returned Completable fails
   * with StepException.Validation, so no subscribe request is made.
   */
  override fun startSubscribe(): Completable {
    if (validatePayment()) {
      // The terms checkbox is copied into valid and the save-card checkbox into expired;
      // choices are stored only after validation passes.
      userChoices.optInSystem = view.isTermsAccepted()
      userChoices.optInPartner = view.isSaveCardChecked()
      return createSubscribeFlow()
    } else {
      view.showValidationError()
      return Completable.error(StepException.Validation())
    }
  }

  override fun validatePayment(): Boolean {
    val packageInfo = useCases.getLoadPackage().offer
    // A package whose initialPrice is exactly 0.0 needs no payment details, so the view is not
    // asked: 0.0 returns true, while 12.5 defers to isPaymentValid.
    if (packageInfo.initialPrice == 0.0) {
      return true
    } else {
      return view.isPaymentValid()
    }
  }

  /**
   * Renders the step from cached outputs. A non-zero price shows the subscribe details, using
   * displayOffer when present and offer otherwise. A zero price shows the badge change for
   * CHANGE_BADGE and success for any other action.
   */
  override fun onStart2() {
    val data = useCases.getLoadData().output
    val packageInfo = useCases.getLoadPackage().offer

    with(view) {
      showOffer(data.offer)
      if (packageInfo.hasReduction) {
        showPackage(packageInfo)
      } else {
        showNoOffer()
      }

      showAccountSummary(data.account)
      setStepVisibility(data.showProofs, data.cgauPending)

      if (packageInfo.initialPrice != 0.0) {
        showSubscribeDetails(data.account, data.offer, data.displayOffer ?: data.offer, packageInfo)
      } else when (action) {
        SubscribeAction.CHANGE_BADGE -> {
          showChangeBadge()
        }
        else -> {
          showSubscriptionSuccess()
        }
      }
    }
  }

  /**
   * Re-requests the package for the current action and choices. showPaymentLoading runs in
   * doFinally after success or error, and on success showSelectedPackage follows the reduction
   * branch every time.
   */
  override fun submitPayment() {
    val request = createPaymentRequest()
    useCases.getLoadPackage().executeAsync(request)
      .observeOn(schedulers.singleScheduler())
      .doOnSubscribe { view.showSubmitting() }
      .doFinally(view::showPaymentLoading)
      .subscribe({ packageInfo: PackageInfo2 ->
        if (packageInfo.hasReduction) {
          view.showPackage(packageInfo)
        } else {
          view.showNoOffer()
        }
        view.showSelectedPackage(packageInfo)
      }, view::showErrorMessage)
      .addTo(disposables())
  }

  /**
   * Fetches the account by the loaded account's id, then combines it with the cached offer and
   * package. Any failure is wrapped in a domain Error carrying only the throwable's message.
   */
  override fun loadAccount() {
    useCases.getAccount().executeAsync(GetAccount.Input(useCases.getLoadData().output.account.id))
      .observeOn(schedulers.singleScheduler())
      .doOnSubscribe { view.showLoading() }
      .doFinally(view::hideProgress)
      .subscribe({ account: Account ->
        val data = useCases.getLoadData().output
        val packageInfo = useCases.getLoadPackage().offer
        view.showAccountOffer(account, data.offer, packageInfo)
      }, {
        view.showError(Error(it.message))
      })
      .addTo(disposables())
  }

  override fun applyPromoCode(promoCode: String) {
    // Only records the code; it takes effect through requests built later from userChoices.
    userChoices.promoCode = promoCode
  }

  /**
   * doOnError shows the matching message but does not consume the error, so the subscriber still
   * receives it.
   */
  private fun createSubscribeFlow(): Completable {
    val request = createSubscribeRequest()
    return useCases.getSubscribeOffer().executeAsync(request)
      .observeOn(schedulers.singleScheduler())
      .doOnSubscribe { view.showLoading() }
      .doFinally(view::hideProgress)
      .doOnError {
        // Domain Error is matched first, then network failures; anything else falls through to
        // showErrorMessage.
        when (it) {
          is Error -> view.showError(it)
          is RetrofitNetworkException -> view.showNetworkError()
          else -> view.showErrorMessage(it)
        }
      }
  }

  /**
   * Also carries the flag injected under the intentComeFromSelfcare name.
   */
  fun createSubscribeRequest(): SubscribeFromSelfcareUseCase.Input {
    return SubscribeFromSelfcareUseCase.Input(
      action,
      useCases.getLoadData().output,
      userChoices,
      comeFromSelfcare
    )
  }

  fun createOrder(): Order {
    val data = useCases.getLoadData().output
    val packageInfo = useCases.getLoadPackage().offer
    // The order carries the offer title, the package's final price after any reduction, and the
    // configured base URL.
    return Order(data.offer.title, packageInfo.finalPrice, behavior.contractCode)
  }
}
