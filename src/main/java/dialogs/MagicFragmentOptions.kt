/*
 * Holds an immutable set of display settings for MagicFragment, filled in step by step by the
 * nested Builder and fixed by build. Each setter stores values in the builder's private fields and
 * returns the same builder, so calls chain and a later call of the same setter overwrites the
 * earlier one. Unset fields keep their defaults: 0 for color, icon and header icon, null for the
 * texts, custom view and countdown, and false for the flags.
 */
package dialogs

import android.view.ViewStub
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

/**
 * Display settings for MagicFragment. They can only be created through
 * MagicFragmentOptions.Builder.
 */
class MagicFragmentOptions private constructor(
        val color: Int,
        val title: String?,
        val message: String?,
        val customView: Int?,
        val onCustomViewInflateLister: ViewStub.OnInflateListener?,
        val icon: Int,
        val countDown: Int?,
        val countDownShowed: Int?,
        val isProgressEnabled: Boolean,
        val isSkipEnabled: Boolean,
        val headerIcon: Int?,
        val headerText: String?,
        val isDismissFinishActivity: Boolean
) {
    class Builder {
        /**
         * Passed to setBackgroundResource, so it holds a drawable resource id, as the setter's
         * annotation marks.
         */
        private var color: Int = 0
        private var title: String? = null
        private var message: String? = null
        private var customView: Int? = null
        private var customViewInflateListener: ViewStub.OnInflateListener? = null
        private var icon: Int = 0
        private var countDown: Int? = null
        private var countDownShowed: Int? = null
        private var progressEnabled: Boolean = false
        private var skipEnabled: Boolean = false
        /**
         * Non-null with a default of 0, so options built here always carry a non-null headerIcon.
         */
        private var headerIcon: Int = 0
        private var headerText: String? = null
        private var dismissFinishActivity: Boolean = false

        /**
         * Each call copies the builder's current values into a new options object, so the builder
         * can be reused.
         */
        fun build(): MagicFragmentOptions = MagicFragmentOptions(
                color = color,
                title = title,
                message = message,
                customView = customView,
                onCustomViewInflateLister = customViewInflateListener,
                icon = icon,
                countDown = countDown,
                countDownShowed = countDownShowed,
                isProgressEnabled = progressEnabled,
                isSkipEnabled = skipEnabled,
                headerIcon = headerIcon,
                headerText = headerText,
                isDismissFinishActivity = dismissFinishActivity
        )

        fun setDismissFinishActivity(dismissFinishActivity: Boolean) = apply { this.dismissFinishActivity = dismissFinishActivity }

        /**
         * countDownShowed may be null; MagicFragment then hides the counter but still runs the
         * timer for countDown seconds.
         */
        fun setCountDown(countDown: Int, countDownShowed: Int?) = apply {
            this.countDown = countDown
            this.countDownShowed = countDownShowed
        }

        fun setColor(@DrawableRes color: Int) = apply { this.color = color }

        fun setCustomView(@LayoutRes customView: Int, customViewInflateListener: ViewStub.OnInflateListener? = null) = apply {
            this.customView = customView
            this.customViewInflateListener = customViewInflateListener
        }

        /**
         * MagicFragment keys the header's visibility on headerText, so this call both shows the
         * header row and supplies its start icon.
         */
        fun setHeader(@DrawableRes headerIcon: Int, headerText: String) = apply {
            this.headerText = headerText
            this.headerIcon = headerIcon

        }

        fun setIcon(@DrawableRes icon: Int) = apply { this.icon = icon }

        fun setMessage(message: String) = apply { this.message = message }

        fun enableProgress() = apply { progressEnabled = true }

        fun enableSkip() = apply { skipEnabled = true }
    }
}
