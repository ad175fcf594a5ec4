/*
 * Reuses the generic contents screen to show the privacy policy. Once the view exists, it sets the
 * title and asks the presenter for that content type.
 */
package app.selfcare.privacy

import android.os.Bundle
import android.view.View
import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import com.telmerio.vls.ljubljana.R
import contents.ContentsFragment

/**
 * A fragment that shows the privacy policy.
 */
class PrivacyPolicyFragment : ContentsFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.politic_protection)

        // The title is set before loading starts, so it shows while the content is fetched.
        presenter.loadContents(ContentType.PRIVACY_POLICY)
    }

    companion object
}
