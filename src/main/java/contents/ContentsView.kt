package contents

import app.content.Content as Content2
import session.ViewProvider

/**
 * View side of the contents dialog; ContentsPresenter drives every one of these calls during a
 * load.
 */
interface ContentsView : ViewProvider<ContentsPresenter> {
    /** Called when the presenter has nothing to display. */
    fun showEmpty()

    /** Called when the presenter has finished loading. */
    fun showLoading()

    /** Called when the presenter has a content to display. */
    fun showContent(content: Content2)

    /** Called when the presenter starts to load. */
    fun hideLoading()

    /** Called when an error occurs. */
    fun showError(error: Throwable)
}
