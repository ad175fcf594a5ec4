/*
 * Single-choice row of three checkable options whose icons come from styled attributes. Clicks and
 * selectChoice share one path, which checks only the chosen option, stores its index in choice and
 * tells the single registered listener unless asked not to.
 */
package com.telmerio.vls.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.telmerio.vls.databinding.CivilityChoiceBoxBinding
import com.telmerio.vls.ljubljana.R

class CivilityChoiceBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = CivilityChoiceBoxBinding.inflate(LayoutInflater.from(context), this, true)

    private val choiceViews = ArrayList<CheckedTextView>()

    /**
     * Stays at -1 until something is selected; selectChoice stores any value it is given, and a
     * value outside 0..2 leaves every option unchecked.
     */
    var choice = -1
        private set

    private var listener: OnChoiceChangedListener? = null

    init {
        val theme = context.theme
        val style =
            theme.obtainStyledAttributes(attrs, R.styleable.CivilityChoiceBox, defStyle, 0)

        // Indices follow the CivilityChoiceBox styleable order; an unset attribute gives null, so
        // that option shows no icon.
        val femaleDrawable = style.getDrawable(0)
        val maleDrawable = style.getDrawable(1)
        val otherChoiceDrawable = style.getDrawable(2)

        // The TypedArray is recycled as soon as it has been read and must not be used afterwards.
        style.recycle()

        binding.checkFemale.setCompoundDrawablesWithIntrinsicBounds(femaleDrawable, null, null, null)
        binding.checkMale.setCompoundDrawablesWithIntrinsicBounds(maleDrawable, null, null, null)
        binding.checkOther.setCompoundDrawablesWithIntrinsicBounds(otherChoiceDrawable, null, null, null)

        // The position in this list is the index reported by selectChoice and the listener.
        // In Sex order (MALE, FEMALE, OTHER): the screens read the index as the Sex ordinal minus one.
        choiceViews.add(binding.checkMale)
        choiceViews.add(binding.checkFemale)
        choiceViews.add(binding.checkOther)

        choiceViews.forEachIndexed { index, checkedTextView ->
            checkedTextView.setOnClickListener { onChoiceClicked(index, it) }
        }
    }

    private fun onChoiceClicked(index: Int, view: View) {
        selectChoice(index)
    }

    fun selectChoice(choice: Int, notifyListener: Boolean = true) {
        choiceViews.forEachIndexed { i, checkedTextView ->
            checkedTextView.isChecked = choice == i
        }

        this.choice = choice

        // Passing false lets a screen restore a saved choice without firing the listener.
        if (notifyListener) {
            listener?.onChoiceChanged(choice)
        }
    }

    fun setOnChoiceChangedListener(listener: OnChoiceChangedListener) {
        // Only one listener is kept; a later call replaces it.
        this.listener = listener
    }

    fun interface OnChoiceChangedListener {
        fun onChoiceChanged(index: Int)
    }

    companion object
}
