/*
 * Implements NewsDetailView by feeding the news list into ListNewsDetailView and scrolling to the
 * presenter's current news. It also drives the loading bar and shows an error snackbar. The
 * presenter is started in onPresenterRestore and bound to this fragment's lifecycle on attach.
 */
package com.telmerio.vls.app.news.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.newsdetail.NewsDetailPresenter
import app.newsdetail.NewsDetailView
import com.google.android.material.snackbar.Snackbar
import com.telmerio.cyclocity.vls.domain.model.news.News
import com.telmerio.vls.databinding.FragmentNewsDetailBinding
import com.telmerio.vls.ljubljana.R
import javax.inject.Inject

class NewsDetailFragment : NewsDetailFragmentBase<FragmentNewsDetailBinding>(), NewsDetailView {

    @Inject override lateinit var presenter: NewsDetailPresenter

    private fun scrollToNews(news: News) {
        requireBinding().newsDetailList.scrollToNews(news)
    }

    override fun hideLoading() {
        requireBinding().loadingBar.showError()
    }

    override fun showLoading() {
        requireBinding().loadingBar.showProgress()
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewsDetailBinding
        = FragmentNewsDetailBinding::inflate

    override fun onPresenterRestore(bundle: Bundle?) {
        super.onPresenterRestore(bundle)
        presenter.onStart()
    }

    override fun showNews(list: List<News>) {
        requireBinding().newsDetailList.setNewsList(list)
        // Runs after setNewsList so the adapter already holds the items when the selected position
        // is looked up.
        scrollToNews(presenter.news)
    }

    override fun showError(error: Throwable) {
        requireBinding().loadingBar.showException(error)
        // A Throwable with a null message falls back to the generic error title string.
        val message = error.message ?: getString(R.string.error_title)
        Snackbar.make(requireBinding().container, message, Snackbar.LENGTH_LONG)
                .apply {
                    // Colours the snackbar's own view with the app background colour before
                    // showing it.
                    getView().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBackground))
                }.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindLifecycle(presenter, this)
    }
}
