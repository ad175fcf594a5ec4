package com.telmerio.vls.app.offers.groups

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.vls.app.offers.OffersActivity
import com.telmerio.vls.app.subscribe.RenewalOffersActivity
import com.telmerio.vls.databinding.FragmentGroupsOffersBinding
import com.telmerio.vls.ljubljana.R
import app.bundle.getOffer
import app.bundle.getSubscriptionPeriod
import app.bundle.putGroupOffers
import app.bundle.putSubscriptionPeriod
import offers.groups.GroupOffersAdapter
import offers.groups.GroupsOffersPresenter
import offers.groups.GroupsOffersView
import javax.inject.Inject

/**
 * Lists offer groups. Tapping a group opens OffersActivity with that group and the current
 * subscription period.
 */
class GroupsOffersFragment : GroupsOffersBaseFragment<FragmentGroupsOffersBinding>(), GroupsOffersView {

    @Inject
    override lateinit var presenter: GroupsOffersPresenter

    /**
     * Adapter for group offers list view.
     */
    private lateinit var adapter: GroupOffersAdapter

    /**
     * Period item.
     */
    private var periodItem: PeriodItem? = null

    /**
     * Offer passed in the arguments.
     */
    private var offer: Offer? = null

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentGroupsOffersBinding =
        FragmentGroupsOffersBinding::inflate

    override fun showLoading() {
        binding.loadingBar.showProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once per fragment instance, so it outlives view recreation and
        // keeps its items.
        setupPresenter(presenter, this)
        initAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = FragmentGroupsOffersBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the state check below, because it can clear state.
        readArguments()
        setupRecyclerView()
        setupActionBar()

        // isStopped is true once groups were shown. In that case the list is not reloaded when the
        // view is recreated.
        if (!isStopped) {
            presenter.loadGroups()
        }
    }

    override fun showGroups(groups: List<Grouping>) {
        adapter.setItems(groups)

        // save the state
        isStopped = true

        binding.loadingBar.showError()
    }

    override fun showError(error: Throwable) {
        // clear the state
        isStopped = false

        binding.loadingBar.showException(error)

        // A null message falls back to the generic error title.
        val address = error.message

        // show the snackbar in case of error
        val snackBar = Snackbar.make(
            binding.snackbarAnchor, address ?: getString(R.string.error_title),
            Snackbar.LENGTH_LONG
        )
        snackBar.getView()
            .setBackgroundColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.colorBackground
                )
            )

        snackBar.setAction(R.string.retry) { onRetryClicked(it) }
            .show()
    }

    private fun initAdapter() {
        adapter = GroupOffersAdapter()
        adapter.setListener { _, group, _ -> openOffers(group) }
    }

    private fun readArguments() {
        val subscriptionPeriod: PeriodItem? = arguments?.getSubscriptionPeriod()
        // Keeps state only if the subscription is unchanged. Same displayableId keeps it, a
        // different one forces a reload. Two null periods compare equal.
        val stopped = isStopped &&
            subscriptionPeriod?.subscription?.displayableId == periodItem?.subscription?.displayableId
        isStopped = stopped

        periodItem = subscriptionPeriod
        offer = arguments?.getOffer()
    }

    private fun setupActionBar() {
        baseActivity.supportActionBar?.setTitle(baseActivity.title)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
    }

    private fun onRetryClicked(view: View) {
        presenter.loadGroups()
    }

    private fun openOffers(grouping: Grouping) {

        // Kept so the finish check below targets the activity that launched the intent.
        val activity = baseActivity
        val intent = Intent(baseActivity, OffersActivity::class.java)

        // add the selected group
        intent.putGroupOffers(grouping)

        // if we have initialized a subscription period
        periodItem?.let {
            // The period is attached only when one was passed in the arguments.
            intent.putSubscriptionPeriod(it)
        }

        // go to the offers list directly
        startActivity(intent)

        // in case of renewal, finish this activity
        if (activity is RenewalOffersActivity) {
            activity.finish()
        }
    }
}

// The presenter loads the groups when it starts; the adapter reports group taps to one listener.
private fun GroupsOffersFragment.setupPresenter(presenter: GroupsOffersPresenter, owner: androidx.lifecycle.LifecycleOwner) = bindLifecycle(presenter, owner)
private fun GroupsOffersPresenter.loadGroups() = onStart()
private fun GroupOffersAdapter.setListener(listener: (View, Grouping, Int) -> Unit) = setOnGroupClickListener(listener)

// The binding's views, read through the nullable binding property; they exist from onCreateView to
// onDestroyView.
private val FragmentGroupsOffersBinding?.loadingBar get() = this!!.loadingBar
private val FragmentGroupsOffersBinding?.recyclerView get() = this!!.recyclerView
private val FragmentGroupsOffersBinding?.snackbarAnchor get() = this!!.snackbarAnchor
private val FragmentGroupsOffersBinding?.root get() = this!!.root
