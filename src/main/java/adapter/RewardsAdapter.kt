/*
 * Shows reward configurations in a recycler list with one row per Configuration. Each row picks a
 * localized description from the configuration's name, inserting the product name into the texts
 * that take it, and shows the reward points as a badge. VALUATION entries get a minus sign,
 * primary text colour and a negative background, while every other type gets a plus sign, white
 * text and a positive background.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.vls.databinding.LearnmoreRewardItemBinding
import com.telmerio.vls.ljubljana.R
import app.ui.binding.setHtmlText

class RewardsAdapter : RecyclerViewAdapter<Configuration>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            RewardViewHolder(LearnmoreRewardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class RewardViewHolder(private val binding: LearnmoreRewardItemBinding) : ItemViewHolder(binding.root) {
        override fun bind(item: Configuration, position: Int) {
            // The product name is read once per bind and passed as a format argument only to the
            // descriptions that mention it.
            val productName = binding.root.context.getString(R.string.product_name)
            // Names not listed fall to the else branch, which sets the text to null, so a recycled
            // row does not keep an earlier description.
            binding.rewardDescriptionTextView.text = when (item.name) {
                Configuration.Name.START_STATION_FULL   -> binding.root.context.getString(R.string.reward_taking_bike_from_full_station, productName)
                Configuration.Name.END_STATION_EMPTY    -> binding.root.context.getString(R.string.reward_parcking_bike_empty_station, productName)
                Configuration.Name.CURRENCY             -> binding.root.context.getString(R.string.reward_discount_payable_trip)
                Configuration.Name.PROMOCODE            -> binding.root.context.getString(R.string.reward_inviting_friend)
                Configuration.Name.START_TRIP_OVERFLOW  -> binding.root.context.getString(R.string.reward_taking_overflow_bike_from_full_station, productName)
                Configuration.Name.BIKE_BOOKING         -> binding.root.context.getString(R.string.rewards_bike_booking)
                Configuration.Name.RATE_BIKE            -> binding.root.context.getString(R.string.reward_rate_bike)
                Configuration.Name.TRIP_BONUS           -> binding.root.context.getString(R.string.reward_parking_bike_bonus_station, productName)
                else                                    -> null
            }
            val rewards = item.reward
            // The sign is a literal prefix to the formatted points text. Colour and background are
            // set in both branches, so a reused row never keeps the other style.
            if (item.type == Configuration.Type.VALUATION) {
                binding.rewardPtsTextView.setHtmlText("-${binding.root.context.getString(R.string.rewards_points, rewards)}")
                binding.rewardPtsTextView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
                binding.rewardPtsTextView.setBackgroundResource(R.drawable.background_rewards_negative)
            } else {
                binding.rewardPtsTextView.setHtmlText("+${binding.root.context.getString(R.string.rewards_points, rewards)}")
                binding.rewardPtsTextView.setTextColor(ContextCompat.getColor(binding.root.context, android.R.color.white))
                binding.rewardPtsTextView.setBackgroundResource(R.drawable.background_rewards_positive)
            }
        }
    }
}
