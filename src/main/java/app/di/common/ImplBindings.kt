/*
 * Dagger module that returns the registration implementation wherever the ProcessRegistration
 * interface is injected.
 */
package app.di.common

import app.checkout.ProcessRegistration
import dagger.Module
import dagger.Provides

@Module
class ImplBindings {

    @Provides
    fun bindImpl(impl: ProcessRegistration.ProcessRegistrationImpl): ProcessRegistration = impl

}
