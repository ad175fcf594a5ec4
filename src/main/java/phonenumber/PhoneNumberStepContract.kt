/*
 * Presenter side of the phone step: a country code and save().
 */
package phonenumber

import io.reactivex.rxjava3.core.Completable
import session.Disposable

interface PhoneNumberStepContract : Disposable {

    val countryCode : String

    fun save(): Completable

}
