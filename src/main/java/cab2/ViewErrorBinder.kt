package cab2

import io.reactivex.rxjava3.functions.Consumer

/**
 * Routes stream errors to showLocationError, not showError.
 */
internal class ViewErrorBinder(private val view: CabView) : Consumer<Throwable> {
    fun bindError(t: Throwable) {
        view.showLocationError(t)
    }

    override fun accept(throwable: Throwable) = bindError(throwable)
}
