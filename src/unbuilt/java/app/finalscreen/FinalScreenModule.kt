package app.finalscreen

import com.telmerio.vls.app.base.finalScreen.CommonFinalScreenFragment

class FinalScreenModule {

    fun providePresenter(impl: FinalScreenPresenter): FinalScreenActions {
        return impl
    }

    /**
     * Compiles only because CommonFinalScreenFragment implements FinalScreenView; the fragment is
     * the view.
     */
    fun provideView(fragment: CommonFinalScreenFragment): FinalScreenView {
        return fragment
    }
}
