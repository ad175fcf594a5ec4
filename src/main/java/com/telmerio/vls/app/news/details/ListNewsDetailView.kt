/*
 * Shows news details in a horizontal list that snaps page by page, with a step indicator that
 * follows the visible page. init wires the RecyclerView, a PagerSnapHelper and an idle-scroll
 * listener. After each settled scroll, the adapter position of the child under the probe point is
 * pushed to the indicator. setNewsList fills the adapter. scrollToNews selects an item, jumps to
 * it and updates the indicator directly.
 */
package com.telmerio.vls.app.news.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.newsdetail.NewsDetailAdapter
import com.telmerio.cyclocity.vls.domain.model.news.News
import com.telmerio.vls.databinding.ListNewDetailsViewBinding

class ListNewsDetailView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val adapter = NewsDetailAdapter()
    private var binding: ListNewDetailsViewBinding

    init {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // RelativeLayout.
        binding = ListNewDetailsViewBinding.inflate(LayoutInflater.from(context), this, true)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val snapHelper: SnapHelper = PagerSnapHelper()

        binding.listView.adapter = adapter
        binding.listView.setHasFixedSize(true)
        binding.listView.layoutManager = layoutManager
        snapHelper.attachToRecyclerView(binding.listView)
        binding.listView.onFlingListener = snapHelper

        binding.pageIndicator.setPreviousButtonVisible(false)
        binding.pageIndicator.setNextButtonVisible(false)

        binding.listView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Updating only on SCROLL_STATE_IDLE means the indicator changes once per
                        // snapped page, not on every frame of a drag or fling.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            updateCurrentPosition()
                        }
                    }
                }
        )
    }

    private fun updateIndicator(position: Int) {
        binding.listView.adapter?.let {
            binding.pageIndicator.setPosition(position, it.itemCount)
        }
    }

    private fun updateCurrentPosition() {
        // The probe point is the list's horizontal middle; if no child lies under it, NO_POSITION
        // (-1) goes to the indicator.
        val midX = binding.listView.width / 2f
        val midY = binding.listView.top.toFloat()

        val newCenteredItemView: View? = binding.listView.findChildViewUnder(midX, midY)
        val position = if (newCenteredItemView != null) {
            binding.listView.getChildAdapterPosition(newCenteredItemView)
        } else {
            RecyclerView.NO_POSITION
        }

        updateIndicator(position)
    }

    fun setNewsList(list : List<News>) {
        adapter.setItems(list)
    }

    fun scrollToNews(news: News) {
        adapter.setSelectedNews(news)
        val selectedPosition = adapter.selectedPosition
        // Proceeds only for positions 0 to itemCount - 1; with 5 items, a selection of -1 or 5
        // leaves both the list and the indicator as they are.
        if (selectedPosition > RecyclerView.NO_POSITION && selectedPosition < adapter.itemCount) {
            binding.listView.scrollToPosition(selectedPosition)
            updateIndicator(selectedPosition)
        }
    }
}

/**
 * Adapts the indicator's updateIndicators call to the position and count pair used above.
 */
private fun com.telmerio.vls.widget.stepper.StepperIndicatorView.setPosition(position: Int, count: Int) =
    updateIndicators(position, count)
