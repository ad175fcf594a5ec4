/*
 * Lists station events page by page and opens a dialog with one event's details. The injected
 * presenter is bound to the lifecycle in onAttach. onViewCreated builds the adapter, wires the
 * list and, if the launching intent carries an event id, opens that event. Scrolling loads the
 * next page through presenter.loadNextPage, and the presenter pushes each page back through
 * showEvents, which appends it.
 */
package com.telmerio.vls.app.stationevents

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.bundle.Navigator.navigateTo as navigate
import app.model2.Content
import app.model2.DisplayableEvent
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.databinding.FragmentStationEventsBinding
import com.telmerio.vls.databinding.StationEventsDetailsBinding
import com.telmerio.vls.ljubljana.R
import decoration.ListDividerDecoration
import java.util.UUID
import javax.inject.Inject
import scroll.EndlessScrollBase

class StationEventsFragment : StationEventsFragmentBase<FragmentStationEventsBinding>(), StationEventsView {

    private lateinit var mAdapter: StationEventAdapter
    @Inject
    override lateinit var presenter: StationEventsPresenter

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStationEventsBinding {
        return FragmentStationEventsBinding::inflate
    }

    /**
     * Ignores the page number from EndlessScrollBase, because the presenter keeps its own page
     * counter.
     */
    class EndlessScrollListener(
        manager: LinearLayoutManager,
        private val fragment: StationEventsFragment
    ) : EndlessScrollBase(manager) {

        override fun onLoadMore(page: Int) {
            fragment.presenter.loadNextPage()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter must already be injected here, or reading the lateinit property throws.
        bindLifecycle(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist first, because setupRecyclerView assigns mAdapter to the list.
        initAdapter()
        setupRecyclerView()

        // The extras come from the activity's launch intent. When there are none, nothing opens.
        activity?.intent?.extras?.let {
            openEventFromArguments(it)
        }
    }

    private fun openEventFromArguments(bundle: Bundle) {
        appState.session.run {
            // Both conditions must hold: the user is logged in and the extras hold an "eventId"
            // key.
            if (user.isLoggedIn && bundle.containsKey("eventId")) {
                // A malformed id string makes UUID.fromString throw.
                UUID.fromString(bundle.getString("eventId"))
                    ?.also { presenter.openEventDetails(it) }
            }
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(contextWrapper)
        requireBinding.listView.apply {
            this.layoutManager = layoutManager
            adapter = mAdapter
            // Tells the list that adapter changes do not resize the RecyclerView itself.
            setHasFixedSize(true)
            addItemDecoration(ListDividerDecoration(contextWrapper))
            // The listener uses the same layout manager as the list to judge scroll position.
            addOnScrollListener(EndlessScrollListener(layoutManager, this@StationEventsFragment))
        }
    }

    override fun showError(error: Throwable) {
        // List-load failures use the inline loading bar. Detail failures go to showErrorDialog
        // instead.
        requireBinding.loadingBar.showException(error)
    }

    override fun showLoading() {
        requireBinding.loadingBar.showProgress()
    }

    override fun hideLoading() {
        requireBinding.loadingBar.hide()
    }

    override fun showErrorDialog(error: Throwable) = showErrorMessage(error)

    override fun showProgressDialog() = showProgress(getString(R.string.loading))

    override fun hideProgressDialog() = hideProgress()

    override fun showEventDetails(details: Content) {
        val view = StationEventsDetailsBinding.inflate(LayoutInflater.from(context))

        view.title.text = details.title
        view.description.text = details.description

        // Only an OK result navigates to the map. Any other action does nothing here.
        VLSDialog.Builder(contextWrapper)
            .setContentView(view.root)
            .setPositiveButton(R.string.go_map)
            .setNegativeButton(R.string.ok)
            .setResultListener { action, _ ->
                if (action == VLSDialog.Action.OK) {
                    navigateToMap()
                }
            }
            .create()
    }

    fun navigateToMap() {
        // Must run while the fragment is attached. A null activity makes the cast throw.
        navigate(activity as Activity, R.id.nav_map)
    }

    fun initAdapter() {
        mAdapter = StationEventAdapter().also {
            // A row tap shows details from the row's own content, with no query. An id from the
            // intent goes through the presenter instead.
            it.setOnItemClickListener { _, event, _ ->
                showEventDetails(event.content)
            }
        }
    }

    override fun showEvents(events: List<DisplayableEvent>) {
        // Each call appends, so pages pile up in the order they arrive.
        mAdapter.addItems(events)
    }
}

// The session this screen reads: the app's account state, which the screens shown before have loaded.

private val StationEventsFragment.appState get() = useCases.authenticate

private val account.AccountEditor.session get() = state

/**
 * The user is the output itself, so user.isLoggedIn reads the state's isAuthenticated flag.
 */
private val account.AccountEditor.Output.user get() = this

private val account.AccountEditor.Output.isLoggedIn: Boolean get() = isAuthenticated
