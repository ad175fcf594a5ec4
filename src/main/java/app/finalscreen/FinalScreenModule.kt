/*
 * Dagger bindings for the final screen: the injected FinalScreenPresenter serves as its actions,
 * and the CommonFinalScreenFragment serves as its view.
 */
package app.finalscreen

import com.telmerio.vls.app.base.finalScreen.CommonFinalScreenFragment
import dagger.Module
import dagger.Provides

@Module
class FinalScreenModule {

    @Provides
    fun providePresenter(impl: FinalScreenPresenter): FinalScreenActions {
        return impl
    }

    @Provides
    fun provideView(fragment: CommonFinalScreenFragment): FinalScreenView {
        return fragment
    }
}
