package contents

import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import session.Disposable

/**
 * Presenter for the contents dialog; its subscriptions follow the Disposable contract.
 */
interface ContentsPresenter : Disposable {

    /** Loads the contents of the given type and displays the first one. */
    fun loadContents(contentType: ContentType)
}
