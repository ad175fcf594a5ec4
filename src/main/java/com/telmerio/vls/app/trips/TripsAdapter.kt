/*
 * Renders a trips list that its SectionedRecyclerViewAdapter base groups into sections. compare
 * orders trips newest first, and the two create methods inflate the section header and trip row
 * layouts for the inner view holders to bind. Trip rows show times for section ids 0 and 1 and a
 * date for every other section. Each row shows the discounted or the full price, and a points
 * badge appears only when the current contract settings enable rewards. bindRewards reads the
 * AppSettings passed to the constructor on every bind, so a settings change shows on the next
 * bind.
 */
package com.telmerio.vls.app.trips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.Section2 as Section
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SectionedRecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.vls.databinding.SectionItemBinding
import com.telmerio.vls.databinding.TripItemBinding
import com.telmerio.vls.ljubljana.R
import app.config.AppSettings
import app.format.Formatting
import app.ui.binding.setHtmlText
import app.ui.binding.setVisibility as visible

class TripsAdapter(val behavior: AppSettings) : SectionedRecyclerViewAdapter<Trip>() {

    /**
     * Orders trips newest first by comparing rhs against lhs. A trip with no start date goes after
     * any dated trip, and two undated trips tie. Example: lhs started yesterday and rhs today, so
     * rhsDate.compareTo(lhsDate) is positive and lhs is placed after rhs.
     */
    override fun compare(lhs: Trip, rhs: Trip): Int {
        val rhsDate = rhs.startDateTime
        val lhsDate = lhs.startDateTime
        return if (rhsDate != null && lhsDate != null) {
            rhsDate.compareTo(lhsDate)
        } else if (rhsDate != null) {
            1
        } else if (lhsDate != null) {
            -1
        } else {
            0
        }
    }

    override fun createSectionViewHolder(parent: ViewGroup, viewType: Int): TripSectionViewHolder {
        return TripSectionViewHolder(SectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        return TripViewHolder(TripItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Header row that shows the section's title.
     */
    inner class TripSectionViewHolder(private val binding: SectionItemBinding) :
        SectionedRecyclerViewAdapter<Trip>.SectionViewHolder(binding.root) {
        override fun bindSection(section: Section) {
            binding.titleTextView.setText(section.title)
        }
    }

    inner class TripViewHolder(private val binding: TripItemBinding) :
        SectionedRecyclerViewAdapter<Trip>.ItemViewHolder(binding.root) {
        override fun onBindItem(item: Trip, position: Int, section: Section) {
            with(itemView) {
                // Each branch sets the visibility of both the date view and the start-time view,
                // so a recycled row never keeps the layout of the other kind of section.
                if (section.id == 0 || section.id == 1) { // section ids 0 and 1 are today and yesterday
                    binding.dateTextView.visibility = View.GONE
                    binding.startTimeTextView.visibility = View.VISIBLE
                    binding.startTimeTextView.text = item.startDateTime?.let { Formatting.Display.formatTime(it, "HH'h'mm") }
                    binding.endTimeTextView.text = item.endDateTime?.let { Formatting.Display.formatTime(it, "HH'h'mm") }
                } else {
                    binding.startTimeTextView.visibility = View.GONE
                    binding.dateTextView.visibility = View.VISIBLE
                    binding.dateTextView.text = item.startDateTime?.let { Formatting.Display.formatDate(it, "dd.MM.yy") }
                    binding.endTimeTextView.text = item.startDateTime?.let { Formatting.Display.formatTime(it, "HH'h'mm") }
                }

                // The duration is converted with toInt before it is formatted into the duration
                // string; a null duration sets null text and leaves the view empty.
                binding.durationTextView.text = item.duration?.let { context.getString(R.string.duration, it.toInt()) }

                // A null or 0.0 discount shows the full price; any other discount shows
                // reducedPrice.
                if (item.discount != null && item.discount != 0.0) {
                    binding.rewards.priceTextView.text = Formatting.Display.formatCurrencyNoDecimals(item.reducedPrice)
                } else {
                    binding.rewards.priceTextView.text = Formatting.Display.formatCurrencyNoDecimals(item.price)
                }

                bindRewards(item)
            }
        }

        private fun bindRewards(item: Trip) {
            with(itemView) {
                val isGamificationActive = behavior.contract.getCurrent().isGamificationActive
                val earned = item.rewardsEarned
                val spent = item.rewardsSpent
                // Hides both points views when rewards are off or either count is missing, so a
                // recycled row never keeps another trip's points.
                if (!isGamificationActive || earned == null || spent == null) {
                    binding.rewards.let {
                        it.rewardsSpentPointsTextView.visibility = View.GONE
                        it.rewardsEarnedPointsTextView.visibility = View.GONE
                    }
                } else {
                    // Net points for the trip. Example: earned 5 and spent 8 give delta -3, which
                    // takes the branch with the negative colour and background.
                    val delta = earned - spent

                    if (delta < 0) {
                        with(binding.rewards.rewardsEarnedPointsTextView) {
                            setHtmlText(itemView.context.getString(R.string.rewards_points, delta))
                            setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                            setBackgroundResource(R.drawable.background_rewards_negative)
                        }
                    } else {
                        with(binding.rewards.rewardsEarnedPointsTextView) {
                            // Only zero and positive deltas get an explicit "+" prefix; a negative
                            // delta is formatted as it stands.
                            setHtmlText("+" + itemView.context.getString(R.string.rewards_points, delta))
                            setTextColor(ContextCompat.getColor(itemView.context, android.R.color.white))
                            setBackgroundResource(R.drawable.background_rewards_positive)
                        }
                    }

                    // A zero delta hides the earned badge even though its text was set; the spent
                    // view shows only when some points were spent.
                    binding.rewards.rewardsEarnedPointsTextView.visible(delta != 0)
                    binding.rewards.rewardsSpentPointsTextView.visible(spent > 0)
                }
            }
        }
    }
}

/**
 * Returns the contract's settings as its current AppConfig; bindRewards reads the rewards flag
 * from it.
 */
private fun contract.Contract.getCurrent(): app.contract2.AppConfig = settings

/**
 * Rewards points are the contract's gamification.
 */
private val app.contract2.AppConfig.isGamificationActive: Boolean get() = isRewardsEnabled()
