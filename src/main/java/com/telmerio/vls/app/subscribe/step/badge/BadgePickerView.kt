/*
 * Shows badges as a horizontal carousel whose selection follows either the previous/next buttons
 * or wherever a swipe comes to rest. The init block connects the inflated RecyclerView, a snap
 * helper, the single-selection adapter and a scroll listener. Buttons move the selection one step
 * from the first visible item. When a swipe stops, the listener selects the item the snap helper
 * settled on. The adapter is the only store of badges, logos and the selection, and callers reach
 * it only through the public methods.
 */
package com.telmerio.vls.app.subscribe.step.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.subscribe.badge.BadgeItem
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.vls.databinding.BadgePickerviewLayoutBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.LinearLayoutCustomManager
import app.report.ReportDocument

class BadgePickerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Shared with ScrollListener, which reaches it through the picker reference, so both scroll
     * paths and the buttons change the same selection.
     */
    private val adapter = BadgesAdapter()
    private lateinit var binding: BadgePickerviewLayoutBinding

    init {
        binding = BadgePickerviewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // selectNext and selectPrevious cast this manager to LinearLayoutManager, so any
        // replacement must stay a subclass of it or the buttons will throw.
        binding.recyclerView.layoutManager = LinearLayoutCustomManager(
                context, RecyclerView.HORIZONTAL, resources.displayMetrics.widthPixels,
                resources.getDimension(R.dimen.badge_item_width).toInt()
        )

        // After a fling the snap helper brings one item to rest; ScrollListener asks this same
        // instance which view that is.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)

        // With single selection, each select call replaces the previous choice rather than adding
        // to it.
        adapter.setSelectionMode(SelectionMode.SINGLE)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)

        binding.recyclerView.addOnScrollListener(ScrollListener(snapHelper, this))

        binding.previousButton.setOnClickListener { onPreviousClick(it) }
        binding.nextButton.setOnClickListener { onNextClick(it) }
    }

    private fun onPreviousClick(previousButton: View) {
        selectPrevious()
    }

    private fun onNextClick(nextButton: View) {
        selectNext()
    }

    /**
     * The step is taken from the first visible position, not from the current selection: with item
     * 2 first visible, the next button selects 3.
     */
    private fun selectNext() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        this.setSelectedBadge(layoutManager.findFirstVisibleItemPosition() + 1)
    }

    private fun selectPrevious() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        this.setSelectedBadge(layoutManager.findFirstVisibleItemPosition() - 1)
    }

    /**
     * Positions outside the list are ignored, so the previous button does nothing at item 0 (-1)
     * and the next button does nothing at the last item. The adapter selection is set directly
     * here rather than left to ScrollListener.
     */
    private fun setSelectedBadge(position: Int) {
        if (position > -1 && position < adapter.itemCount) {
            binding.recyclerView.scrollToPosition(position)
            binding.recyclerView.onScrollStateChanged(0)
            adapter.select(position)
        }
    }

    /**
     * Null while no badge is selected, including after an empty list was set.
     */
    val badgeSelected: BadgeItem?
        get() = adapter.getSelectedItemOrNull()

    fun updateBadgeLogo(badge: Badge, document: ReportDocument) {
        adapter.showLogo(badge, document)
    }

    /**
     * Item 0 is selected right after the list is replaced; for an empty list the range check fails
     * and nothing is selected.
     */
    fun setItems(badges: List<BadgeItem>) {
        adapter.setItems(badges)
        setSelectedBadge(0)
    }

    fun setOnLoadImageListener(loader: BadgesAdapter.OnLoadImageListener) {
        adapter.setOnLoadImageListener(loader)
    }

    // Selects the badge the snap helper settled on once scrolling stops.
    private class ScrollListener(private val snapHelper: LinearSnapHelper, private val picker: BadgePickerView) : RecyclerView.OnScrollListener() {
        /**
         * Only the idle state matters, so the selection changes once per completed scroll and not
         * on every frame; a null snap view leaves the selection unchanged.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                val centerView = snapHelper.findSnapView(picker.binding.recyclerView.layoutManager)
                if (centerView != null) {
                    val position = picker.binding.recyclerView.getChildAdapterPosition(centerView)
                    picker.adapter.select(position)
                }
            }
        }
    }
}
