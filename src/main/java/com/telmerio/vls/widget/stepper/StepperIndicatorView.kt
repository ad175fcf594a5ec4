/*
 * A stepper's navigation bar: previous and next buttons around a row of dot images and a page
 * label. Its options come from StepperIndicatorView attributes at construction and can later be
 * changed through the public setters. updateIndicators rebuilds the dots from the drawable stored
 * by setIndicatorDrawable, so that setter only affects the next rebuild. Click handling is left to
 * the owner through the two listener setters.
 */
package com.telmerio.vls.widget.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.binding.setVisibility
import com.telmerio.vls.databinding.StepIndicatorBinding
import com.telmerio.vls.ljubljana.R

class StepperIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers and init run in declaration order, so binding is already inflated when
     * init configures the buttons.
     */
    private val binding = StepIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This stays -1 only until init stores either the XML drawable or
     * R.drawable.stepper_indicator.
     */
    private var indicatorDrawableRes: Int = -1

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.StepperIndicatorView, defStyleAttr, 0
        )
        val indicatorDrawable =
            a.getResourceId(1, R.drawable.stepper_indicator)
        // The default 0 selects HORIZONTAL.
        val direction = Direction.fromOrdinal(
            a.getInt(0, 0)
        )
        val previousButtonEnabled =
            a.getBoolean(5, true)
        val nextButtonEnabled =
            a.getBoolean(2, true)
        val previousButtonVisible =
            a.getBoolean(6, true)
        val nextButtonVisible =
            a.getBoolean(3, true)
        val pageTextEnabled =
            a.getBoolean(4, true)
        a.recycle()

        setIndicatorDrawable(indicatorDrawable)
        setPreviousButtonEnabled(previousButtonEnabled)
        setNextButtonEnabled(nextButtonEnabled)
        setPreviousButtonVisible(previousButtonVisible)
        setNextButtonVisible(nextButtonVisible)
        setPageTextEnabled(pageTextEnabled)

        // Previous is always rotated half a turn from next, so the two arrows point opposite ways.
        // Horizontal gives 0 and -180, vertical gives 90 and -90.
        val angle = if (direction == Direction.HORIZONTAL) 0f else 90f
        binding.nextButton.rotation = angle
        binding.previousButton.rotation = angle - 180
    }

    fun setIndicatorDrawable(indicatorDrawable: Int) {
        indicatorDrawableRes = indicatorDrawable
    }

    fun setPreviousButtonEnabled(enabled: Boolean) {
        binding.previousButton.isEnabled = enabled
        // A disabled button stays visible but is drawn at 40% opacity.
        binding.previousButton.alpha = if (enabled) 1f else 0.4f
    }

    fun setNextButtonEnabled(enabled: Boolean) {
        binding.nextButton.isEnabled = enabled
        binding.nextButton.alpha = if (enabled) 1f else 0.4f
    }

    fun setPreviousButtonVisible(visible: Boolean) {
        binding.previousButton.setVisibility(visible)
    }

    fun setNextButtonVisible(visible: Boolean) {
        binding.nextButton.setVisibility(visible)
    }

    fun setPageTextEnabled(enabled: Boolean) {
        binding.pageText.setVisibility(enabled)
    }

    fun setOnNextButtonClickListener(listener: OnClickListener) {
        binding.nextButton.setOnClickListener(listener)
    }

    fun setOnPreviousButtonClickListener(listener: OnClickListener) {
        binding.previousButton.setOnClickListener(listener)
    }

    /**
     * Each call clears the row and recreates count dots. Dots up to and including current are
     * activated, and only the current one bounces. For example, current 1 and count 4 give four
     * dots with the first two activated and the second animating. count 0 leaves the row empty.
     */
    fun updateIndicators(current: Int, count: Int) {
        binding.indicatorContainer.removeAllViews()
        for (i in 0 until count) {
            val imageView = ImageView(context)
            imageView.setBackgroundResource(indicatorDrawableRes)
            imageView.isActivated = i <= current

            if (i == current) {
                imageView.startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.step_indicator_bounce)
                )
            }

            binding.indicatorContainer.addView(imageView)
        }

        // The label is one-based: current 1 and count 4 format the string with 2 and 4.
        binding.pageText.text = context.getString(R.string.step_indicator_page, current + 1, count)
    }

    enum class Direction {
        HORIZONTAL, VERTICAL;

        companion object {
            /**
             * This indexes values() directly: 0 gives HORIZONTAL, 1 gives VERTICAL, and any other
             * number throws ArrayIndexOutOfBoundsException.
             */
            fun fromOrdinal(ordinal: Int): Direction {
                return values()[ordinal]
            }
        }
    }
}
