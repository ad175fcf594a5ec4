/*
 * Binds PersonalIdentifierPresenter as the actions and the step fragment as the view, so presenter
 * and fragment reach each other only through these two interfaces.
 */
package app.account.personalid

import com.telmerio.vls.app.account.complete.step.personalIdentifier.PersonalIdentifierStepFragment
import dagger.Module
import dagger.Provides

/**
 * Dependency injection module
 *
 */
@Module
class PersonalIdentifierModule {

    @Provides
    fun provideActions(impl: PersonalIdentifierPresenter): PersonalIdentifierActions = impl

    @Provides
    fun provideView(fragment: PersonalIdentifierStepFragment): PersonalIdentifierView = fragment
}
