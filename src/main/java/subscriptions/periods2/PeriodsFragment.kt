/*
 * Base screen that lists subscription periods. It builds the list adapter, starts the presenter
 * once the view exists and stops it when the view is destroyed. Subclasses supply the presenter
 * and may add a click listener, an empty-list message and handling for a single result.
 */
package subscriptions.periods2

import android.os.Bundle
import android.view.View
import app.selfcare.base.SelfCareBaseFragment
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.vls.databinding.FragmentSelfCareSubscriptionListBinding
import com.telmerio.vls.ljubljana.R

abstract class PeriodsFragment : SelfCareBaseFragment<FragmentSelfCareSubscriptionListBinding>(),
    PeriodsView {

    abstract override val presenter: PeriodsPresenter

    /**
     * Read once in setupRecyclerView; leaving it null also turns selection off.
     */
    protected open val itemClickListener: ((View, PeriodItem, Int) -> Unit)? = null

    private lateinit var adapter: PeriodsAdapter

    protected open val emptyMessageRes = R.string.selfcare_subscription_terminate_no_valid_subscription

    private fun setupRecyclerView() {
        adapter = PeriodsAdapter(requireContext())
        adapter.setOnItemClickListener(itemClickListener)
        adapter.setSelectionMode(if (itemClickListener == null) SelectionMode.NONE else SelectionMode.SINGLE)
        binding.subscriptionsRecyclerView.adapter = adapter
    }

    open fun onPeriodItemSelected(periodItem: PeriodItem) {
        // override with action to take
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before onStart, because showPeriods writes to this lateinit
        // property.
        setupRecyclerView()
        presenter.onStart()
    }

    override fun showPeriods(periodItems: List<PeriodItem>) {
        // A lone item goes to onPeriodItemSelected and is not put in the adapter, which keeps its
        // earlier items. The list views are still made visible below.
        if (periodItems.size == 1) {
            onPeriodItemSelected(periodItems.first())
        } else {
            adapter.setItems(periodItems)
        }

        // An empty list has already reached setItems above, which clears the rows before the empty
        // message takes their place.
        if (periodItems.isEmpty()) {
            binding.apply {
                subscriptionsRecyclerView.visibility = View.GONE
                headerLayout.visibility = View.GONE
                errorText.visibility = View.VISIBLE
                errorText.text = getString(emptyMessageRes)
            }
        } else {
            binding.apply {
                subscriptionsRecyclerView.visibility = View.VISIBLE
                headerLayout.visibility = View.VISIBLE
                errorText.visibility = View.GONE
            }
        }
    }

}
