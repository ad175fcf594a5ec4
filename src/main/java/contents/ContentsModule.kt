/*
 * Binds the contents screen: ContentsInteractor serves as GetContents, which ContentsUseCasesImpl
 * wraps for the presenter, while ContentsPresenterImpl and ContentsFragment fill the presenter and
 * view roles.
 */
package contents

import app.contents.GetContents
import contents2.ContentsInteractor
import dagger.Module
import dagger.Provides

@Module
class ContentsModule {

    @Provides
    fun providePresenter(impl: ContentsPresenterImpl): ContentsPresenter = impl

    @Provides
    fun provideUseCases(getContents: GetContents): ContentsUseCases = ContentsUseCasesImpl(getContents)

    @Provides
    fun provideContents(impl: ContentsInteractor): GetContents = impl

    /**
     * Returns the same GetContents on each call.
     */
    class ContentsUseCasesImpl(
        private val contents: GetContents,
    ) : ContentsUseCases {
        override fun getContents(): GetContents = contents
    }

    @Provides
    fun provideView(fragment: ContentsFragment): ContentsView = fragment
}
