/*
 * Shows one content item in a dialog and serves as the ContentsView that the presenter drives.
 * onAttach links presenter and view, and onViewCreated inflates the binding that every view
 * callback reads, so callbacks must not arrive before the view exists.
 */
package contents

import android.content.Context
import android.os.Bundle
import android.view.View
import app.content.Content as Content2
import app.ui.binding.setHtmlText
import com.telmerio.vls.app.base.BaseDialogFragment
import com.telmerio.vls.databinding.DialogContentsBinding
import com.telmerio.vls.ljubljana.R
import javax.inject.Inject

abstract class ContentsFragment : BaseDialogFragment(), ContentsView {

    @Inject
    override lateinit var presenter: ContentsPresenter

    /**
     * Null until onViewCreated; the binding getter uses !!, so reading it earlier throws
     * NullPointerException.
     */
    private var _binding: DialogContentsBinding? = null

    protected val binding: DialogContentsBinding
        get() = _binding!!

    override fun showEmpty() {
        binding.textView.setText(getString(R.string.no_content))
    }

    override fun showLoading() {
        binding.loadingBar.showError()
    }

    override fun showContent(content: Content2) {

        val productName = getString(R.string.product_name)
        val contractOwner = getString(R.string.contract_owner)
        val redirectUriHost = getString(R.string.redirect_uri_host)

        // Three placeholders are replaced by string resources before HTML rendering; a body of
        // "See @@@websiteHref@@@" becomes "See " followed by the redirect_uri_host string.
        binding.textView.setHtmlText(
            content.body
                .replace("@@@websiteHref@@@", redirectUriHost)
                .replace("@@@contractName@@@", productName)
                .replace("@@@contractOwner@@@", contractOwner)
        )
    }

    override fun hideLoading() {
        binding.loadingBar.showProgress()
    }

    override fun showError(error: Throwable) {
        binding.loadingBar.showException(error)
    }

    private var injected = false

    /** The graph's ContentsFragmentInjector sets the presenter along with the base members, once. */
    override fun inject() {
        // The flag limits repeated inject calls to a single injection.
        if (!injected) {
            injected = true
            (generatedComponent() as ContentsFragmentInjector).inject(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // presenter is lateinit, so injection must have run before this line or reading it throws.
        initPresenter(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogContentsBinding.inflate(layoutInflater)
        setDialogView(binding.root)
    }

}
