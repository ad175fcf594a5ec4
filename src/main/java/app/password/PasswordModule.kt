package app.password

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.signup.step.password.SignUpPasswordFragment
import dagger.Module
import dagger.Provides

/**
 * Bindings of the sign-up password step (SignUpPasswordFragment).
 */
@Module
object PasswordModule {

    /**
     * Throws ClassCastException when the fragment is not a SignUpPasswordFragment.
     */
    @Provides
    fun asSignUpPasswordFragment(fragment: Fragment): SignUpPasswordFragment = fragment as SignUpPasswordFragment

    @Provides
    fun provideView(fragment: SignUpPasswordFragment): PasswordView = fragment

    @Provides
    fun providePresenter(impl: PasswordPresenterImpl): PasswordPresenter = impl
}
