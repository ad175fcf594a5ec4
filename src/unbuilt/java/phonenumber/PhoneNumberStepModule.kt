package phonenumber

import com.telmerio.vls.app.account.complete.step.phonenumber.PhoneNumberStepFragment

/**
 * Binds the presenter and the fragment to their interfaces, so each side depends only on the
 * other's contract.
 */
class PhoneNumberStepModule {

    fun providePresenter(impl: PhoneNumberStepPresenter): PhoneNumberStepContract = impl

    fun provideView(fragment: PhoneNumberStepFragment): PhoneNumberStepView = fragment

}
