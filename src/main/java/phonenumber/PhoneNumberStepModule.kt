/*
 * Dagger bindings for the phone step: the presenter serves as the contract, and the fragment
 * serves as the view.
 */
package phonenumber

import com.telmerio.vls.app.account.complete.step.phonenumber.PhoneNumberStepFragment
import dagger.Module
import dagger.Provides

@Module
class PhoneNumberStepModule {

    @Provides
    fun providePresenter(impl: PhoneNumberStepPresenter): PhoneNumberStepContract = impl

    @Provides
    fun provideView(fragment: PhoneNumberStepFragment): PhoneNumberStepView = fragment

}
