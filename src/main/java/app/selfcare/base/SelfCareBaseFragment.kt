/*
 * Base fragment for self-care screens. Its view binding is inflated by a subclass-supplied
 * function in onCreateView and cleared in onDestroyView. In onCreate it hooks back presses to the
 * host when that host is a SelfCareListActivity, then reads an optional user location and trip
 * from the host activity's intent.
 */
package app.selfcare.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import app.bundle.trip
import app.bundle.userLocation
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.vls.app.base.BaseFragment
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity

abstract class SelfCareBaseFragment<VB : ViewBinding> : BaseFragment() {
    private var _binding: VB? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: VB get() = _binding!!
    var userLocation: Location? = null
        private set
    var trip: Trip? = null
        private set

    fun createBindingInflater() = viewBindingInflater
    abstract val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    open fun onSelfCareBackPressed(activity: SelfCareListActivity) {
        activity.handleBackNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered only under SelfCareListActivity; other hosts keep their own
        // back handling. Passing this fragment as owner ties the callback to the fragment's
        // lifecycle.
        if (requireActivity() is SelfCareListActivity) {
            val activity = requireActivity() as SelfCareListActivity
            activity.onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onSelfCareBackPressed(activity)
                    }
                }
            )
        }
        readIntentExtras()
    }

    /**
     * Each property is set only when its extra key is present, so it stays null otherwise;
     * subclasses may override this.
     */
    open fun readIntentExtras() {
        if (hostActivity().intent.hasExtra("USER_LOCATION"))
            userLocation = hostActivity().intent.userLocation
        if (hostActivity().intent.hasExtra("EXTRA_TRIP"))
            trip = hostActivity().intent.trip
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        _binding = viewBindingInflater(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here avoids holding views
        // from a destroyed layout.
        _binding = null
    }
}
