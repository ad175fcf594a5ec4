/*
 * Shows a station's bikes in a RecyclerView under collapsible section headers. A row is either a
 * BikeItem or a CargoBike, and both kinds share one row holder, so each bind path must reset what
 * the other path changed. compare ranks two items for the base adapter, getItemIdForItem supplies
 * stable ids, and onBindItem sends each row to bindBike or bindPlaceholder by its type. The
 * adapter keeps one piece of shared state, bookedFlag: notifyBookedBikesChanged updates it and
 * bindMenu reads it, so it must be up to date before rows rebind. Popup menu clicks go to a
 * listener that the host sets, and that listener is read when the click happens.
 */
package com.telmerio.vls.app.station.adapter

import java.util.Date
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import cargo.AdapterItem
import cargo.Cargo as CargoBike
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.Section2 as Section
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SectionedRecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.bike.BikeBattery
import com.telmerio.cyclocity.vls.core.domain.model.bike.BikeItem
import com.telmerio.vls.databinding.BikeItemBinding
import com.telmerio.vls.databinding.BikeSectionItemBinding
import com.telmerio.vls.ljubljana.R
import app.config.AppSettings
import dates.millisSince
import dates.millisUntil
import app.format.Formatting
import kotlin.math.floor
import app.ui.binding.setVisibility

/**
 * behavior supplies the contract's feature switches. Only bindMenu reads it, to decide whether the
 * booking overflow menu is offered.
 */
class BikesAdapter(private val behavior: AppSettings) : SectionedRecyclerViewAdapter<AdapterItem>(true, true) {

    init {
        // With stable ids, RecyclerView can keep a row's identity across a full
        // notifyDataSetChanged. The ids come from getItemIdForItem.
        setHasStableIds(true)
    }

    override fun createSectionViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SectionedRecyclerViewAdapter<AdapterItem>.SectionViewHolder {
        // Section headers inflate their own layout, separate from bike rows.
        return SectionViewHolder(
            BikeSectionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BikeViewHolder {
        // viewType is ignored: BikeItem and CargoBike rows both get this holder, and onBindItem
        // decides how to fill it.
        return BikeViewHolder(
            BikeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun compare(lhs: AdapterItem, rhs: AdapterItem): Int {
        // Two regular bikes compare by stand number. A bike without a stand number ranks before
        // any bike that has one, and two such bikes fall back to their bike numbers. For example,
        // stand 3 against no stand returns 1, so the bike without a stand comes first.
        if (lhs is BikeItem && rhs is BikeItem) {
            val lhsNumber = lhs.bike.standNumber
            val rhsNumber = rhs.bike.standNumber

            return if (lhsNumber == null && rhsNumber == null) {
                 lhs.bike.number.compareTo(rhs.bike.number)
             } else if (lhsNumber != null && rhsNumber != null) {
                 lhsNumber.compareTo(rhsNumber)
             } else if (lhsNumber != null) {
                 1
             } else {
                 -1
             }
        } else if (lhs is CargoBike && rhs is CargoBike) {
            // Two cargo bikes compare by their id.
            return lhs.id.compareTo(rhs.id)
        }
        // Any mixed or other pair returns -1 whichever side each item is on.
        return -1
    }

    /**
     * Bike rows use their bike number as the stable id, so a row keeps its id when sorting moves
     * it. Other items fall back to a negative id derived from their position.
     */
    override fun getItemIdForItem(position: Int, item: AdapterItem): Long = when (item) {
        is BikeItem -> item.bike.number.toLong()
        else -> -(position.toLong() + 1)
    }

    /**
     * True when, at the last notifyBookedBikesChanged, some bike was booked by this user and the
     * booking had not expired. It starts false. While it is true, bindMenu hides the overflow menu
     * on every bike row.
     */
    private var bookedFlag = false

    fun notifyBookedBikesChanged() {
        // Recomputed over all items, with the same "booked by me and not expired" test that
        // bindBike uses for highlighting.
        val bookedNow = anyItemMatches { it is BikeItem && it.isBookedWithoutReservation && !it.isBookingExpired }
        // A flip of the flag changes the menu visibility of every row, not just booked ones, so
        // only a full refresh is enough.
        if (bookedFlag != bookedNow) {
            bookedFlag = bookedNow

            // Need to refresh all bikes because reservation has been made or expired
            notifyDataSetChanged()
        } else {
            // With no flip, only booked rows are redrawn, for example to update their
            // remaining-time text. This test leaves out the expiry check, so rows whose booking
            // just expired are repainted as well.
            findPositionsOf { it is BikeItem && it.isBookedWithoutReservation }
                .forEach { notifyItemChanged(it.toInt()) }
        }
    }

    /**
     * Lets header binding ask whether this section is currently shown, using isSectionVisible.
     */
    private val Section.isExpanded: Boolean get() = isSectionVisible(this)

    inner class SectionViewHolder(
        private val binding: BikeSectionItemBinding
    ) : SectionedRecyclerViewAdapter<AdapterItem>.SectionViewHolder(binding.root) {

        // A visible section gets the downward chevron and a hidden one the upward chevron.
        private fun getChevronResId(isVisible: Boolean) =
            if (isVisible) R.drawable.ic_chevron_bottom else R.drawable.ic_chevron_top

        override fun bindSection(section: Section) {
            val context = itemView.context

            // The chevron is set again on tap from the section's visibility as it is at that
            // moment.
            binding.headerLayout.setOnClickListener {
                val isVisible = isSectionVisible(section)
                binding.chevronImageView.setImageResource(getChevronResId(isVisible))
            }
            binding.titleTextView.text = section.sectionTitle
            // The header shows the section's item count through the number_in_parenthesis format.
            binding.numberTextView.text =
                context.resources.getString(R.string.number_in_parenthesis, section.sectionItemCount)
            binding.chevronImageView.setImageResource(getChevronResId(section.isExpanded))
        }
    }

    inner class BikeViewHolder(
        private val binding: BikeItemBinding
    ) : SectionedRecyclerViewAdapter<AdapterItem>.ItemViewHolder(binding.root) {

        private fun bindBattery(
            bike: Bike
        ) {
            // The level is set even when the view ends up hidden. The icon shows only for
            // electrical bikes with an internal battery.
            binding.batteryLevelImageView.setImageLevel(bike.battery.level)
            binding.batteryLevelImageView.setVisibility(
                bike.type == Bike.Type.ELECTRICAL && (bike.battery.type == BikeBattery.Type.INTERNAL), true)
        }

        private fun bindBike(
            bikeItem: BikeItem
        ) {
            val context = itemView.context
            val bike = bikeItem.bike

            // A bike booked by this user and not yet expired gets the primary background with
            // white text. Every other bike is white with black text, and the same test recurs
            // below for each text color.
            binding.backgroundLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context, if (bikeItem.isBookedWithoutReservation && !bikeItem.isBookingExpired)
                        R.color.colorPrimary
                    else
                        android.R.color.white
                )
            )
            binding.standNumberTextView.text = context.getString(R.string.bike_number, bike.standNumber)
            binding.standNumberTextView.setTextColor(
                ContextCompat.getColor(
                    context, if (bikeItem.isBookedWithoutReservation && !bikeItem.isBookingExpired)
                        android.R.color.white
                    else
                        android.R.color.black
                )
            )
            // This layout is shown again because bindPlaceholder hides it and holders are recycled
            // between both row kinds. A stand number hides the overflow image, and no stand number
            // shows it.
            binding.standNumberLayout.setVisibility(true, true)
            binding.standNumberTextView.setVisibility(bike.standNumber != null, true)
            binding.overflowImageView.setVisibility(bike.standNumber == null, true)

            binding.bikeNumberTextView.text = context.getString(R.string.bike_number, bike.number)
            binding.bikeNumberTextView.setTextColor(
                ContextCompat.getColor(
                    context, if (bikeItem.isBookedWithoutReservation && !bikeItem.isBookingExpired)
                        android.R.color.white
                    else
                        android.R.color.black
                )
            )

            // Icon priority: booked by me, then reserved by someone else, then electric, then
            // plain.
            val iconResId = if (bikeItem.isBookedWithoutReservation && !bikeItem.isBookingExpired)
                R.drawable.ic_bike_booked_by_me
            else if (bikeItem.isReservedWithoutBooking)
                R.drawable.ic_bike_booked
            else
                if (bike.type == Bike.Type.ELECTRICAL)
                    R.drawable.ic_bike_electric
                else
                    R.drawable.ic_bike

            binding.bikeImageView.setImageDrawable(
                ContextCompat.getDrawable(context, iconResId)
            )

            bindBattery(bike)
            // This is re-shown for the same recycling reason, since bindPlaceholder hides the
            // rating area and the menu button.
            binding.ratingAndCheckedLayout.setVisibility(true)
            bindRating(bikeItem)
            bindBooking(bikeItem)
            bindMenu(bikeItem)
        }

        private fun bindBooking(bikeItem: BikeItem) {
            val context = itemView.context
            // The "booked by me" text depends only on isBookedWithoutReservation, so it stays
            // after the booking expires. The other case reads as booked by another user.
            binding.bookingTextView.text = if (bikeItem.isBookedWithoutReservation)
                context.getString(R.string.booked_by_me, context.getString(R.string.product_name))
            else
                context.getString(R.string.booked_by_other)
            binding.bookingTextView.setTextColor(
                ContextCompat.getColor(
                    context, if (bikeItem.isBookedWithoutReservation && !bikeItem.isBookingExpired)
                        android.R.color.white
                    else
                        android.R.color.black
                )
            )
            // The remaining time is floored to whole seconds, and that same total is passed to
            // both formatters. For example, 90_500 ms left becomes 90. Without a booking the text
            // is null.
            binding.bookingDurationTextView.text = bikeItem.booking?.let { booking ->
                val millis = booking.endDate.millisUntil()
                context.getString(
                    R.string.reserved_duration,
                    Formatting.Display.formatHours(floor(millis / 1_000.0).toLong()),
                    Formatting.Display.formatSeconds(floor(millis / 1_000.0).toLong())
                )
            }
            binding.bookingDurationTextView.setVisibility(
                bikeItem.isBookedWithoutReservation && !bikeItem.isBookingExpired
            )
            // The whole booking block follows isReservationActive, while the duration line also
            // needs an unexpired booking made by this user.
            binding.bookingLayout.setVisibility(bikeItem.isReservationActive, true)
        }

        /**
         * Cargo rows reuse the bike layout. They hide the stand number, menu and rating areas and
         * show the id in place of a bike number.
         */
        private fun bindPlaceholder(bike: CargoBike) {
            val context = itemView.context
            binding.backgroundLayout.setBackgroundColor(
                ContextCompat.getColor(context, android.R.color.white)
            )
            binding.overflowImageView.setVisibility(false, true)
            binding.standNumberLayout.setVisibility(false, true)
            binding.bikeMenuButton.setVisibility(false)
            binding.ratingAndCheckedLayout.setVisibility(false)
            binding.checkedTextView.setVisibility(false)
            binding.ratingLayout.setVisibility(false)

            binding.bikeImageView.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_velo_synetor_svg)
            )

            binding.bikeNumberTextView.text = bike.id
            binding.bikeNumberTextView.setTextColor(
                ContextCompat.getColor(context, android.R.color.black)
            )

            // A reserved cargo bike always reads as booked by another user, with no duration line.
            if (bike.isReserved) {
                binding.bookingLayout.setVisibility(true, true)
                binding.bookingTextView.text = context.getString(R.string.booked_by_other)
                binding.bookingTextView.setTextColor(
                    ContextCompat.getColor(context, android.R.color.black)
                )
                binding.bookingDurationTextView.setVisibility(false)
            } else {
                binding.bookingLayout.setVisibility(false, true)
            }

            binding.batteryLevelImageView.setVisibility(true)
            // Maps the state of charge percentage to the battery drawable level
            val batteryLevel = when (bike.stateOfCharge?.toInt()) {
                null -> -1
                0 -> 0
                in 1..25 -> 1
                in 26..50 -> 2
                in 51..75 -> 3
                in 76..100 -> 4
                else -> -1
            }
            // The charge is truncated by toInt before bucketing. For example, 25.9 becomes 25,
            // which gives level 1, and 40 gives level 2. A missing charge, or one outside 0..100,
            // gives -1.
            binding.batteryLevelImageView.setImageLevel(batteryLevel)
        }

        private fun bindMenu(bikeItem: BikeItem) {
            val context = itemView.context
            val bookingEnabled = behavior.contract.features.bookingEnabled
            // The menu is offered only if the contract enables booking, no bike is currently
            // booked by this user, and this bike is returnable.
            val showOverflowMenu = bookingEnabled && !bookedFlag && bikeItem.isReturnable
            binding.bikeMenuButton.setVisibility(showOverflowMenu, bookingEnabled)
            binding.bikeMenuButton.setImageResource(
                if (bikeItem.isBookedWithoutReservation && !bikeItem.isBookingExpired)
                    R.drawable.ic_menu_more_reserved
                else
                    R.drawable.ic_menu_more
            )
            if (showOverflowMenu) {
                // A new PopupMenu is built on each bind, and its book entry's title is filled with
                // the product name.
                val menu = PopupMenu(context, binding.bikeMenuButton)
                menu.inflate(R.menu.menu_bike_options)
                menu.menu.findItem(R.id.bookBike)
                    .setTitle(context.getString(R.string.reserve_bike, context.getString(R.string.product_name)))

                menu.setOnMenuItemClickListener {
                    menu.dismiss()
                    // The menu is dismissed first and the click is then passed on. With no
                    // listener set, the click returns false.
                    menuItemListener?.invoke(it, bikeItem) ?: false
                }
                binding.bikeMenuButton.setOnClickListener { menu.show() }
            }
        }

        private fun bindRating(
            bikeItem: BikeItem
        ) {
            val context = itemView.context
            // If bike has been checked, display a checked icon instead of the ratings
            if (bikeItem.isReservationActive || !bikeItem.bike.checked) {
                binding.checkedTextView.setVisibility(false)
                binding.checkedImageView.setVisibility(false)
                val rating = bikeItem.bike.rating
                // With no last rating date, the age counts as 0 ms and shows in the minutes
                // wording.
                val millisSinceLastUpdate = rating.lastDate?.millisSince() ?: 0L

                // The rating value is scaled by the star count. For example, 0.8 with 5 stars
                // fills 4 stars.
                binding.ratingBar.rating = rating.value * binding.ratingBar.numStars
                binding.ratingBar.setVisibility(!bikeItem.isReservationActive, true)

                binding.ratingCountTextView.text = rating.count.toString()
                binding.ratingLabelTextView.text = context.resources.getQuantityString(
                    R.plurals.bike_rating_count, rating.count
                )
                binding.lastUpdateTextView.text = formatLastUpdate(millisSinceLastUpdate)

                // The rating details show only without an active reservation and with at least one
                // rating.
                binding.ratingLayout.setVisibility(
                    (!bikeItem.isReservationActive && rating.count > 0),
                    !bikeItem.isReservationActive
                )
            } else {
                binding.checkedTextView.setVisibility(true)
                binding.checkedImageView.setVisibility(true)
                binding.ratingBar.setVisibility(false, true)
                binding.ratingLayout.setVisibility(false, true)
            }
        }

        private fun formatLastUpdate(millisSinceLastUpdate: Long): CharSequence {
            val resources = itemView.resources

            // Milliseconds become whole seconds by integer division, and each branch floors to its
            // unit. For example, 5_400_000 ms is 5400 s, which lands in the hour branch as 5400 /
            // 3600 = 1. An age of 30 days or more uses the fixed "too old" text.
            val period = millisSinceLastUpdate / 1_000
            return when {
                // Less than 1 hour
                period < DateUtils.HOUR_IN_SECONDS -> resources.getQuantityString(
                    R.plurals.bike_rating_last_update_minutes,
                    (period / DateUtils.MINUTE_IN_SECONDS).toInt(),
                    (period / DateUtils.MINUTE_IN_SECONDS).toInt()
                )
                // Less than 1 day
                period < DateUtils.DAY_IN_SECONDS -> resources.getQuantityString(
                    R.plurals.bike_rating_last_update_hours,
                    (period / DateUtils.HOUR_IN_SECONDS).toInt(),
                    (period / DateUtils.HOUR_IN_SECONDS).toInt()
                )
                // Less than 1 month
                period < DateUtils.DAY_IN_SECONDS * 30 -> resources.getQuantityString(
                    R.plurals.bike_rating_last_update_days,
                    (period / DateUtils.DAY_IN_SECONDS).toInt(),
                    (period / DateUtils.DAY_IN_SECONDS).toInt()
                )
                else -> resources.getString(R.string.bike_rating_last_update_too_old)
            }
        }

        override fun onBindItem(
            item: AdapterItem,
            position: Int,
            section: Section
        ) {
            // Items of any other type bind nothing, so the recycled views keep their previous
            // content.
            when (item) {
                is BikeItem -> bindBike(item)
                is CargoBike -> bindPlaceholder(item)
            }
        }
    }

    /**
     * Null until the host sets it. Popup lambdas read this field when clicked, so a replacement
     * also applies to menus that are already built.
     */
    private var menuItemListener: ((MenuItem, AdapterItem) -> Boolean)? = null

    fun setOnMenuItemClickListener(listener: ((MenuItem, AdapterItem) -> Boolean)?) {
        menuItemListener = listener
    }
}

// The names this adapter reads, on the types that hold them under other names.

private val BikeItem.bike: Bike get() = getBike()

private val Section.sectionTitle: CharSequence get() = title

private val Section.sectionItemCount: Int get() = itemCount

/**
 * A booking always carries its end.
 */
private fun Date?.millisUntil(): Long = this!!.millisUntil()

/**
 * Spans of time in seconds, for the age of a bike rating.
 */
private object DateUtils {
    // Second counts for the rating-age buckets in formatLastUpdate. The month cutoff is 30 days,
    // which is 2_592_000 seconds.
    const val MINUTE_IN_SECONDS = 60L
    const val HOUR_IN_SECONDS = 3_600L
    const val DAY_IN_SECONDS = 86_400L
}
