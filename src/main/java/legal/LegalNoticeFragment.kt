/*
 * Defines a content screen that, once its view exists, sets the legal disclaimer title and asks
 * the inherited presenter to load the legal-notice contents.
 */
package legal

import android.os.Bundle
import android.view.View
import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import com.telmerio.vls.ljubljana.R
import contents.ContentsFragment

class LegalNoticeFragment: ContentsFragment() {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.legal_disclaimer)
        presenter.loadContents(ContentType.LEGAL_NOTICE)
    }

    companion object {

    }

}
