/*
 * Shows the sponsoring splash image. After attach, the injected presenter is registered as a
 * lifecycle observer when it implements LifecycleObserver. From then on, lifecycle events drive
 * the image load and the timed close. The view binding exists only between onCreateView and
 * onDestroyView. Errors are ignored, because the timer closes the splash regardless.
 */
package com.telmerio.vls.app.sponsoring

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.databinding.FragmentSponsoringBinding
import com.telmerio.vls.ljubljana.R
import document.Document
import javax.inject.Inject

class SponsoringFragment : SponsoringFragmentBase(), SponsoringView {

    @Inject
    override lateinit var presenter: SponsoringPresenter

    private var binding: FragmentSponsoringBinding? = null
    /**
     * Throws if read outside onCreateView to onDestroyView.
     */
    private val requireBinding get() = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Binds the injected presenter to this fragment's lifecycle once attached.
        (presenter as? LifecycleObserver)?.let(lifecycle::addObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        this.binding = FragmentSponsoringBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps destroyed views from being held by the fragment.
        this.binding = null
    }

    /**
     * The value is in seconds, because the presenter's timer uses TimeUnit.SECONDS. A resource
     * value of 5 gives a 5-second splash. The 3 is used only when no context is attached.
     */
    override fun getSplashDuration(): Long = context?.resources
        ?.getInteger(R.integer.duration_sponsporing_splashscreen)
        ?.toLong() ?: 3L

    override fun showDocument(document: Document) {
        with(requireBinding) {
            // The document's content is decoded into a bitmap and shown in the container image
            // view.
            container.setImageBitmap(AndroidUtils.decodeBitmap(document.content))
        }
    }

    override fun showError(error: Throwable) {
        // Ignore because the splash will be closed after waiting for a given delay
    }

    override fun finish() {
        // Leaves through back navigation, then swaps in a fast fade for the exit transition.
        activity?.onBackPressed()
        activity?.overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out)
    }
}
