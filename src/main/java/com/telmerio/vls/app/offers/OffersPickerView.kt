/*
 * A horizontal list of offers that snaps page by page, with previous and next buttons, which
 * enlarges the text of the offer at the list's centre. Scroll events and taps call
 * updateFocusedOffer. It compares the centred child's adapter position with selectedPosition,
 * restores the old item's text sizes, enlarges the new item's text, and refreshes the navigation
 * buttons and indicators. selectedPosition starts at -2, so the first scroll or tap only moves it
 * to -1 and does nothing else. setAdapter installs the adapter and its tap handlers.
 */
package com.telmerio.vls.app.offers

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.vls.databinding.OfferPickerviewLayoutBinding
import com.telmerio.vls.ljubljana.R
import app.offers.ui.OffersAdapter

class OffersPickerView : RelativeLayout {

    /**
     * Inflated in the constructor with this view as parent, so listView and navigation become
     * children of this RelativeLayout.
     */
    private var binding: OfferPickerviewLayoutBinding

    // Position of the focused offer, -2 until the picker is first used
    private var selectedPosition: Int = -2

    private var offerSelectedListener: ((view: View, offer: Offer, position: Int) -> Unit)? = null
    private var pageSelectedListener: ((position: Int) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val inflater = LayoutInflater.from(context)
        binding = OfferPickerviewLayoutBinding.inflate(inflater, this, true)

        binding.listView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // PagerSnapHelper makes each scroll or fling settle with one item snapped into place,
            // and updateFocusedOffer then looks up the child at the horizontal centre.
            val helper: SnapHelper = PagerSnapHelper()
            helper.attachToRecyclerView(this)
            onFlingListener = helper

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // While selectedPosition is still -2, the first scroll is swallowed and only
                    // clears the sentinel. From then on, every scroll step recomputes the focus.
                    if (selectedPosition != -2) {
                        updateFocusedOffer()
                    } else {
                        selectedPosition = -1
                    }
                }
            })
        }

        binding.navigation.setOnPreviousButtonClickListener { scrollToPrevious() }
        binding.navigation.setOnNextButtonClickListener { scrollToNext() }
        binding.navigation.setPreviousButtonVisible(false)
        binding.navigation.setNextButtonVisible(false)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun updateFocusedOffer() {
        val centerX = binding.listView.width / 2f
        // The child under the list's horizontal centre counts as focused. If no child is there,
        // the position becomes NO_POSITION, which is -1.
        val focused = binding.listView.findChildViewUnder(centerX, binding.listView.top.toFloat())
        val newPosition = focused?.let { binding.listView.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION

        if (selectedPosition != newPosition) {

            // unfocus the current
            val view = binding.listView.layoutManager?.findViewByPosition(selectedPosition)
            // The previously focused item may be off screen or recycled, so findViewByPosition
            // returns null and no sizes are reset. When the item is found, it must contain both
            // text views because of the non-null assertions below.
            view?.apply {
                val nameTextView = findViewById<TextView>(R.id.titleTextView)!!
                val descriptionTextView = findViewById<TextView>(R.id.descriptionTextView)!!

                nameTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@OffersPickerView.resources.getDimension(R.dimen.badge_item_name)
                )
                descriptionTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@OffersPickerView.resources.getDimension(R.dimen.badge_item_description)
                )
            }

            // focus the new offer
            focused?.apply {
                findViewById<TextView?>(R.id.titleTextView)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@OffersPickerView.resources.getDimension(R.dimen.badge_item_name_focused)
                )
                findViewById<TextView?>(R.id.descriptionTextView)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@OffersPickerView.resources.getDimension(R.dimen.badge_item_description_focused)
                )
            }

            // saved the new focused position
            selectedPosition = newPosition

            // update the page indicator
            binding.listView.adapter?.let { adapter ->
                val size = adapter.itemCount
                // For example, with 3 items, position 0 enables only next and position 2 enables
                // only previous. With NO_POSITION, previous is off, and next is on whenever there
                // is more than one item.
                binding.navigation.setPreviousButtonEnabled(size > 1 && newPosition > 0)
                binding.navigation.setNextButtonEnabled(size > 1 && newPosition < size - 1)
                binding.navigation.updateIndicators(newPosition, size)
            }

            // notify the listener about the changes
            if (newPosition >= 0)
                // Only real adapter positions are reported, so NO_POSITION never reaches the page
                // listener.
                pageSelectedListener?.invoke(newPosition)
        }
    }

    private fun scrollToPosition(position: Int) {
        binding.listView.adapter?.let { adapter ->
            if (position > -1 && position < adapter.itemCount) {
                // Out-of-range positions are dropped by the check above, such as -1 from
                // scrollToPrevious at the first item or itemCount from scrollToNext at the last
                // one.
                binding.listView.smoothScrollToPosition(position)
            }
        }
    }

    private fun scrollToNext() {
        val llm = binding.listView.layoutManager as LinearLayoutManager
        // The step is based on the first visible item, not on selectedPosition. For example, if
        // the first visible item is 2, the list scrolls to 3.
        val next = llm.findFirstVisibleItemPosition() + 1
        scrollToPosition(next)
    }

    private fun scrollToPrevious() {
        val llm = binding.listView.layoutManager as LinearLayoutManager
        val previous = llm.findFirstVisibleItemPosition() - 1
        scrollToPosition(previous)
    }

    fun reset() {
        selectPosition(0)
    }

    fun selectPosition(position: Int) {
        scrollToPosition(position)
        // Focus is refreshed at once from the current layout. The smooth scroll then fires
        // onScrolled, which refocuses as the list moves.
        updateFocusedOffer()
    }

    fun setAdapter(adapter: OffersAdapter) {
        adapter.setOnItemClickListener { _, _, position ->
            if (selectedPosition != -2) {
                // Tapping an item scrolls it to the centre, and the focus follows through the
                // scroll listener.
                scrollToPosition(position)
            } else {
                selectedPosition = -1
            }
        }
        adapter.setOnOfferClickListener { view, offer, position ->
            if (selectedPosition != -2) {
                // An offer tap goes to the external listener first, and then the focus is
                // recomputed.
                offerSelectedListener?.invoke(view, offer, position)
                updateFocusedOffer()
            } else {
                selectedPosition = -1
            }
        }

        binding.listView.adapter = adapter
    }

    fun setOnOfferSelectedListener(listener: (view: View, offer: Offer, position: Int) -> Unit) {
        this.offerSelectedListener = listener
    }
}
