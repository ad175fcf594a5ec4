/*
 * Contract for the offer step presenter. It records the user's date, terms and period choices,
 * checks the start date, submits the step and loads the offer package.
 */
package app.subscribe

import java.util.Date
import io.reactivex.rxjava3.core.Completable
import session.Disposable

interface OfferStepPresenter : Disposable {

    fun setSelectedDate(date: Date?)

    fun setTermsAccepted(accepted: Boolean)

    fun setPeriodIndex(index: Int)

    fun submitStep(): Completable

    fun isStartDateValid(): Boolean

    fun loadPackage()

}
