package app.signup2

import com.telmerio.vls.app.signup.step.email.SignUpEmailFragment
import dagger.Module
import dagger.Provides

/**
 * Module for the sign-up email component
 *
 * Provides the view of the email step in the sign-up flow.
 */
@Module
class SignUpEmailModule {
    // ========================================
    // View
    // ========================================

    @Provides
    fun bindView(fragment: SignUpEmailFragment): SignUpEmailView {
        // The fragment implements SignUpEmailView, so it is returned unchanged; this module binds
        // no presenter.
        return fragment
    }
}
