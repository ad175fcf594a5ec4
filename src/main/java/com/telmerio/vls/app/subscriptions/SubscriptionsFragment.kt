/*
 * Lists the user's subscription periods in sections: current and future periods, then a titled
 * history section for past ones. Tapping a row opens SubscriptionActivity with that period. The
 * adapter is built in onCreate and attached to the list in each onViewCreated. The presenter is
 * started only while the list is not marked loaded, so a recreated view reuses the items already
 * in the adapter. The loaded mark is set on success and cleared on error, so a failed load is
 * retried when the view is rebuilt.
 */
package com.telmerio.vls.app.subscriptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.Section2 as Section
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.vls.app.subscriptions.details.SubscriptionActivity
import com.telmerio.vls.databinding.FragmentSubscriptionsBinding
import com.telmerio.vls.ljubljana.R
import app.bundle.putHasValidBatterySubscription
import app.bundle.putSubscriptionPeriod
import javax.inject.Inject
import decoration.ListDividerDecoration
import recycler.SectionSpec

class SubscriptionsFragment: SubscriptionsFragmentBase<FragmentSubscriptionsBinding>(), SubscriptionsView {

    @Inject
    override lateinit var presenter: SubscriptionsPresenter

    private lateinit var subscriptionsAdapter: SubscriptionsAdapter

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubscriptionsBinding {
        return FragmentSubscriptionsBinding::inflate
    }

    /**
     * Claims past periods and gives them a section built with 2 and the localized history title.
     */
    class HistoryHeaderDelegate(private val activity: AppCompatActivity): SectionSpec<PeriodItem>() {
        override fun matches(item: PeriodItem): Boolean {
            return item.isPast
        }

        override fun createSection(item: PeriodItem): Section {
            val text = activity.getString(R.string.subscription_history)
            return Section(2, text)
        }
    }

    /**
     * Claims current and future periods under a default, untitled section.
     */
    class PeriodItemDelegate: SectionSpec<PeriodItem>() {
        override fun matches(item: PeriodItem): Boolean {
            return item.isCurrent || item.isFuture
        }

        override fun createSection(item: PeriodItem): Section {
            return Section()
        }
    }

    private fun setupAdapter() {
        val activity = this.hostActivity()
        subscriptionsAdapter = SubscriptionsAdapter().apply {
            // The current/future spec is added before the history spec.
            addSectionSpec(PeriodItemDelegate())
            addSectionSpec(HistoryHeaderDelegate(activity))

            setOnItemClickListener { _, item, _ ->
                val intent = Intent(activity, SubscriptionActivity::class.java).apply {
                    putSubscriptionPeriod(item)
                    // The extra named for a valid battery subscription carries
                    // presenter.hasHistory().
                    putHasValidBatterySubscription(presenter.hasHistory())
                }
                startActivity(intent)
            }
        }
    }

    private fun setupRecyclerView() {
        val activity = this.hostActivity()
        requireBinding().listView.run {
            addItemDecoration(ListDividerDecoration(activity))
            // Declares that the list's size does not depend on adapter content changes.
            setHasFixedSize(true)
            adapter = subscriptionsAdapter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachPresenter(presenter, this)
    }

    override fun showSubscriptions(items: List<PeriodItem>) {
        subscriptionsAdapter.setItems(items)
        // Marking content loaded makes the next onViewCreated skip presenter.onStart.
        setContentLoaded(true)
    }

    override fun showLoading() {
        requireBinding().loadingBar.showProgress()
    }

    override fun hideLoading() {
        requireBinding().loadingBar.showError()
    }

    override fun showError(error: Throwable) {
        requireBinding().loadingBar.showException(error)
        // Clearing the mark lets the next view creation start the presenter again.
        setContentLoaded(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built here rather than in onViewCreated, so it and its items outlive the
        // view, and setupRecyclerView relies on it already existing.
        this.setupAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.setupRecyclerView()
        // The presenter starts on the first view and after an error, but not after a successful
        // load.
        if (!isContentLoaded()) {
            presenter.onStart()
        }
    }

    // Whether the list is loaded, kept in the base fragment's stopped flag.
    private fun setContentLoaded(loaded: Boolean) {
        isStopped = loaded
    }

    private fun isContentLoaded(): Boolean = isStopped
}
