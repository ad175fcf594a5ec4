/*
 * Defines what the phone step presenter needs from its screen: the entered number and phone code,
 * a validity check, prefill, and loading, error and success feedback.
 */
package phonenumber

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import session.ViewProvider

interface PhoneNumberStepView : ViewProvider<PhoneNumberStepContract> {

    fun showValidationError()

    fun hideProgress()

    fun onAccountCreated(account: Account)

    val phoneNumber: String

    val phoneCode: PhoneCode

    fun isPhoneNumberValid(): Boolean

    fun showLoading()

    fun showError(throwable: Throwable)

    fun fillPhoneNumber(phoneNumber: String, countryCode: String)

}
