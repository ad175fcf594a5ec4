/*
 * Drives the amount-disagreement screen: it loads open-data stations and files a self-care case
 * disputing a sale's amount. Both flows run an injected use case asynchronously and deliver
 * results on the single scheduler. They report progress and outcomes through AmountDisagreeView.
 * Both add their subscription to one CompositeDisposable, so disposing it cancels pending work.
 */
package app.selfcare.amountdisagree

import app.usecase2.SelfCareCaseCreation
import app.usecase.RefreshData
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseAmountDisagree
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import session.Installation
import session.SchedulerProvider

class AmountDisagreePresenter @Inject constructor(
        val view: AmountDisagreeView,
        val useCases: AmountDisagreeUseCases,
        private val schedulers: SchedulerProvider,
        private val accountManager: Installation
) : AmountDisagreeActions {

    private val disposables = CompositeDisposable()

    override fun compositeDisposable(): CompositeDisposable = disposables

    override fun loadOpenData() {
        // Requests data with refresh and repeat both false. The stations go to the view and any
        // error goes to showError. doFinally hides the loader on completion, on error and on
        // disposal alike.
        useCases.loadOpenDataUseCase
                .executeAsync(RefreshData.Input(refresh = false, repeat = false))
                .observeOn(schedulers.singleScheduler())
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe(
                        {
                            view.showOpenDataStations(it.stations)
                        },
                        view::showError
                )
                .addTo(disposables)
    }

    override fun sendAmountDisagree(
            tripId: UUID?,
            subscriptionId: UUID?,
            sale: Sale,
            endStationId: Long?,
            endDateTime: Date?
    ) {
        // Unless both ids are present, nothing is sent and the else branch below reports an error
        // to the view instead.
        if (tripId != null && subscriptionId != null) {

            // Checked before the request is built, so a signed-out user gets
            // AccountsException.Unauthenticated and no call is made.
            if (accountManager.id == null) {
                view.showError(AccountsException.Unauthenticated())
                return
            }

            // End station and date pass through as given, including null.
            val body = SelfCareCreateCaseAmountDisagree(tripId, subscriptionId, sale.id, endStationId, endDateTime)

            // This cast relies on the null check above.
            val accountId: UUID = accountManager.id as UUID

            useCases.sendSelfCareUseCase
                    .executeAsync(
                            SelfCareCaseCreation.Input(accountId, body)
                    )
                    .observeOn(schedulers.singleScheduler())
                    .doOnSubscribe { view.showSendingLoading() }
                    .subscribe(
                            {
                                // A response flagged as in error shows the generic error; only a
                                // response without that flag reaches the result screen.
                                if (it.isInError) {
                                    view.showGenericError()
                                } else {

                                    // If the results carry an incident_type entry, its value must
                                    // be a String naming an IncidentType constant, or the cast or
                                    // valueOf throws. RxJava's lambda subscriber routes such a
                                    // throw to the error callback below, which shows the generic
                                    // error. If the entry is absent, the result is shown with a
                                    // null type.
                                    if (it.results.containsKey("incident_type")) {

                                        val type = SelfCareCreateCaseAmountDisagree.IncidentType.valueOf(
                                                it.results.getValue("incident_type") as String
                                        )

                                        view.showSelfCareResult(type)
                                    } else {
                                        view.showSelfCareResult()
                                    }
                                }
                            },
                            {
                                // Every failure of the request ends here, and all failures are
                                // treated alike: the view shows the generic error.
                                view.showGenericError()
                            }
                    )
                    .addTo(disposables)
        } else {
            view.showError(Exception("Cant fin trip information"))
        }

    }
}
