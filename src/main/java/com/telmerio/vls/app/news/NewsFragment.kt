/*
 * Shows the news list with pull-to-refresh and opens a detail activity when an item is tapped. The
 * injected presenter is tied to the fragment's lifecycle on attach and pushes results back through
 * the NewsView methods. Those methods toggle the refresh indicator, fill the adapter or report
 * errors with a retry action. The adapter is made once in onCreate and handed to each new
 * RecyclerView, while the binding lives only between onCreateView and onDestroyView.
 */
package com.telmerio.vls.app.news

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bundle.putNews
import com.google.android.material.snackbar.Snackbar
import com.telmerio.cyclocity.vls.domain.model.news.News
import com.telmerio.vls.app.news.details.NewsDetailActivity
import com.telmerio.vls.databinding.FragmentNewsBinding
import com.telmerio.vls.ljubljana.R
import javax.inject.Inject

class NewsFragment : NewsFragmentBase<FragmentNewsBinding>(), NewsView,
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    override lateinit var presenter: NewsPresenter

    /**
     * A single instance is made in onCreate and reattached to every RecyclerView created after it.
     */
    private lateinit var mAdapter: NewsAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the infix helper at the end of this file, which passes the presenter and this
        // fragment to bindLifecycle.
        presenter bindCycleTo this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdapter()
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewsBinding {
        return FragmentNewsBinding::inflate
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stores the binding so that requireBinding works until onDestroyView clears it.
        val binding = FragmentNewsBinding.inflate(inflater, container, false)
        this.binding = binding
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept alive while the fragment itself
        // still exists.
        binding = null
    }

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        super.onPresenterRestore(savedInstanceState)
        // Starts the presenter once its state has been restored.
        presenter.onStart()
    }

    private fun initAdapter() {
        val newsAdapter = NewsAdapter()
        mAdapter = newsAdapter
        // A tap on any row opens that item's detail screen.
        newsAdapter.setOnItemClickListener { _, item, _ ->
            openNewsDetail(item)
        }
    }

    private fun setupRecyclerView() {
        val binding = requireBinding()
        binding.listView.apply {
            // Tells RecyclerView that adapter changes don't alter its own size, so it can skip
            // relayout of its bounds.
            setHasFixedSize(true)
            adapter = mAdapter
        }
        // Pull-to-refresh gestures arrive in onRefresh below.
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    override fun showNews(items: List<News>) {
        mAdapter.setItems(items)
    }

    /**
     * Stops the refresh spinner, then shows a Snackbar with a retry action when the fragment has a
     * view, or a Toast otherwise.
     */
    override fun showLoadError(throwable: Throwable) {
        requireBinding().swipeRefresh.isRefreshing = false
        view?.also { view ->
            Snackbar
                .make(view, R.string.loading_error, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry) { onRetryClicked(it) }
                .setActionTextColor(Color.WHITE)
                .show()
        } ?: Toast
            .makeText(context, R.string.loading_error, Toast.LENGTH_LONG)
            .show()
    }

    override fun showRefreshing() {
        requireBinding().swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        requireBinding().swipeRefresh.isRefreshing = false
    }

    override fun onRefresh() {
        // Both the swipe gesture and the Snackbar retry ask for a forced refresh.
        presenter.refresh(forced = true)
    }

    private fun onRetryClicked(view: View) {
        presenter.refresh(forced = true)
    }

    /**
     * Opens the detail activity with fade-in and fade-out animations and passes the item in the
     * intent extras through putNews.
     */
    private fun openNewsDetail(item: News) {
        val activityOptions = ActivityOptionsCompat.makeCustomAnimation(
            requireActivity(), android.R.anim.fade_in, android.R.anim.fade_out
        )

        val intent = Intent(context, NewsDetailActivity::class.java).apply {
            putNews(news = item)
        }
        startActivity(intent, activityOptions.toBundle())
    }

}

/**
 * Lets onAttach read presenter bindCycleTo this, forwarding both to fragment.bindLifecycle.
 */
private infix fun NewsPresenter.bindCycleTo(fragment: NewsFragment) = fragment.bindLifecycle(this, fragment)
