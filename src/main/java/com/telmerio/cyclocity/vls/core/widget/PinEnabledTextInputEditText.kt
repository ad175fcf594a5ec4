package com.telmerio.cyclocity.vls.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.GetChars
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.telmerio.vls.ljubljana.R.styleable as StyleableIds
import com.telmerio.vls.ljubljana.R.attr as DefaultStyleAttrs
import app.ui.binding.getMaxLengthOrDefault
import kotlin.math.max

/**
 * Custom TextInputEditText implementation that supports a PIN mode, enabled programmatically
 * with [pinMode].
 *
 * When the PIN mode is enable, the widget gets non-focusable and non-selectable, and can display a masked content.
 * The characters to be shown on the mask are to be set in the XML attributes, with names
 * [StyleableIds.pinEnabledTextInputEditTextMaskChar] and [StyleableIds.pinEnabledTextInputEditTextBlankChar].
 * Several helper methods are available, like [appendChar] and [deleteLastChar], to interact with
 * the mask.
 *
 * Any interaction through the API will recalculate the mask content and redraw the widget, according to the
 * focus status plus the current content.
 */
class PinEnabledTextInputEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = DefaultStyleAttrs.editTextStyle,
) : TextInputEditText(context, attrs, defStyleAttr) {

    private var defaultInputType = 0
    private var textBackup: Editable? = null
    private var transformationBackup: TransformationMethod? = null
    private var focusableBackup = false
    private var focusableInTouchModeBackup = false
    private var textSelectableBackup = false

    private val pinMaskChar: String
    private val pinBlankChar: String
    private var pinFocusPending = false
    private var initialized = false
    /**
     * A value of -1 means no length limit: appendChar accepts any count and no blank slots are
     * drawn.
     */
    private var pinLength = filters.getMaxLengthOrDefault(-1)

    /**
     * The internal PIN code holding, that provides all the mechanism for storing and displaying the mask.
     */
    private val pinContent = StringBuilder()

    override fun setFocusable(focusable: Boolean) {
        // While pin mode is on, focusability is forced off so the keyboard cannot edit the text.
        // The value from before pin mode is restored when it ends.
        if (pinMode) {
            // pinMode's requirement
            super.setFocusable(false)
        } else {
            super.setFocusable(focusable)
        }
    }

    @SuppressLint("InlinedApi")
    override fun setFocusable(focusable: Int) {
        if (pinMode) {
            // pinMode's requirement
            super.setFocusable(View.NOT_FOCUSABLE)
        } else {
            super.setFocusable(focusable)
        }
    }

    /**
     * Calls can come from the superclass constructor before this class's init runs. In that case
     * the update is deferred and replayed at the end of init.
     */
    private fun refreshPin(inputFocused: Boolean) {
        if (initialized) {
            updateMaskedText(inputFocused)
        } else {
            pinFocusPending = true
        }
    }

    /**
     * Saves input type, text, transformation and focus or selection flags on entry and restores
     * them on exit. The entered PIN is cleared in both directions.
     */
    private fun applyPinMode(pinMode: Boolean) {
        // Reset the entered PIN
        pinContent.setLength(0)

        if (pinMode) {
            defaultInputType = inputType
            inputType = InputType.TYPE_NULL

            textBackup = text
            // PIN characters are kept in pinContent, never in the view's text.
            setText(null as CharSequence?)

            transformationBackup = transformationMethod
            transformationMethod = MaskTransformationMethod()

            focusableBackup = isFocusable
            super.setFocusable(false)
            focusableInTouchModeBackup = isFocusableInTouchMode
            super.setFocusableInTouchMode(false)
            textSelectableBackup = isTextSelectable
            super.setTextIsSelectable(false)
        } else {
            inputType = defaultInputType
            setText(textBackup)

            transformationMethod = transformationBackup

            super.setFocusable(focusableBackup)
            super.setFocusableInTouchMode(focusableInTouchModeBackup)
            super.setTextIsSelectable(textSelectableBackup)
        }
    }

    var pinTextSize: Float? = null
        /**
         * Size of the mask's different characters.
         */
        set(value) {
            field = value
            if (pinMode) invalidate()
        }

    var pinMode = false
        /**
         * Whether PIN mode (masked inputs or else) should be enabled or disabled.
         */
        set(value) {
            // Only real changes apply, because a repeated true would back up the already-cleared
            // text and input type.
            if (field != value) {
                field = value
                applyPinMode(value)
            }
        }

    var pinHintColor: Int? = null
        /**
         * The color with which to display the "empty" characters in the mask.
         *
         * Defaults to [hintTextColors] if none is specified.
         */
        set(value) {
            field = value
            if (pinMode) invalidate()
        }

    var pinOverrideFontFamily = false
        /**
         * Whether to default to the system font instead of the app's default font.
         */
        set(value) {
            field = value
            if (pinMode) invalidate()
        }

    /**
     * The text only holds placeholder characters, which the mask transformation renders invisible;
     * onDraw paints the visible mask. The text is null when unfocused and empty, so the hint can
     * show.
     */
    private fun updateMaskedText(displayBlanks: Boolean) {
        text = (
            if (displayBlanks || pinContent.isNotEmpty()) {
                SpannableStringBuilder(
                    MaskedCharSequence(
                        max(1, pinLength),
                        '?', // Dummy char that will NOT be displayed
                    )
                )
            } else null
            )
    }

    /**
     * Reads false and ignores writes outside pin mode.
     */
    var pinInputFocused = false
        get() = pinMode && field
        set(value) {
            if (pinMode) {
                field = value
                updateMaskedText(value)
            }
        }

    /**
     * Reports focus while pinInputFocused is set, even though the view cannot take real focus in
     * pin mode.
     */
    override fun isFocused() = super.isFocused() || pinInputFocused

    /**
     * Appends a character to the current masked input.
     */
    fun appendChar(char: Char) {
        if (pinMode) {
            // Input stops once pinLength characters are entered, unless pinLength is -1.
            if (pinLength == -1 || pinContent.length < pinLength) {
                pinContent.append(char)
                updateMaskedText(pinInputFocused)
            }
        } else {
            append(char.toString())
        }
    }

    /**
     * Clears the currently entered masked input.
     */
    fun clearText() {
        if (pinMode) {
            pinContent.setLength(0)
            updateMaskedText(pinInputFocused)
        } else {
            setText(null as CharSequence?)
        }
    }

    /**
     * Un-appends the last character in the masked input.
     */
    fun deleteLastChar() {
        if (pinMode) {
            val length = pinContent.length
            if (length > 0) {
                pinContent.deleteCharAt(length - 1)
                updateMaskedText(pinInputFocused)
            }
        } else {
            setText(text?.dropLast(1))
        }
    }

    fun getContent(): CharSequence? {
        return if (pinMode) pinContent.toString() else text
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pinMode) text?.takeUnless { it.isEmpty() }?.let {
            val (drawableLeft, drawableTop, drawableRight, drawableBottom) = compoundDrawables
            val drawablePadding = compoundDrawablePadding

            val drawablePaddingLeft = drawableLeft?.let { it.bounds.width() + drawablePadding } ?: 0
            val drawablePaddingTop = drawableTop?.let { it.bounds.height() + drawablePadding } ?: 0
            val drawablePaddingRight = drawableRight?.let { it.bounds.width() + drawablePadding } ?: 0
            val drawablePaddingBottom = drawableBottom?.let { it.bounds.height() + drawablePadding } ?: 0

            // Space available for the PIN characters
            val viewGroupContainerWidth = width - paddingLeft - drawablePaddingLeft - paddingRight - drawablePaddingRight
            val viewGroupContainerHeight = height - paddingTop - drawablePaddingTop - paddingBottom - drawablePaddingBottom
            // Slot count is the larger of entered characters and pinLength. For example, 300 px of
            // free width with pinLength 4 gives a charWidth of 75.
            val pinGroupContentLengthEffective = max(pinContent.length, pinLength)
            // Guards against division by zero when there is no limit and nothing has been entered.
            val charWidth = if (pinGroupContentLengthEffective > 0) {
                viewGroupContainerWidth.toFloat() / pinGroupContentLengthEffective.toFloat()
            } else 0f
            val forcedPinTextSize = pinTextSize
            val overrideFontFamily = pinOverrideFontFamily
            val textPaint = paint
            val typeface = textPaint.typeface
            val textSize = textPaint.textSize
            // Typeface and size are changed on the shared paint and put back at the end, so later
            // draws by the superclass are unaffected.
            if (overrideFontFamily) textPaint.typeface = null
            forcedPinTextSize?.let { textPaint.textSize = forcedPinTextSize }
            val effectiveTextSize = forcedPinTextSize ?: textSize

            // We just want to draw the text horizontally centered within the character width, so that all spaces can be
            // aligned appropriately.
            val mask = pinMaskChar
            // Centers the glyph in its slot. For example, charWidth 75 and a mask width of 15 give
            // an x of 30 past the left padding and drawable.
            val contentDrawableX = charWidth.let { (it - textPaint.measureText(mask)) / 2 } + paddingLeft + drawablePaddingLeft
            // Puts the baseline half a text size below the vertical center. For example, height
            // 100 and size 40 give 70 plus the top offsets.
            val position = (viewGroupContainerHeight + effectiveTextSize) / 2f + paddingTop + drawablePaddingTop
            // Render each character of the entered PIN code, where applicable
            (0 until pinContent.length).forEach { index ->
                // Draw each character at an appropriate position
                canvas.drawText(mask, contentDrawableX + index * charWidth, position, textPaint)
            }
            // Remaining positions are displayed with the blank character in the hint color
            ((pinContent.length until pinLength).takeUnless { it.isEmpty() })?.let {
                val textColor = textPaint.color
                // Uses pinHintColor, or the hint color for the current drawable state. The
                // original color is restored after the blanks are drawn.
                textPaint.color = pinHintColor ?: hintTextColors.getColorForState(drawableState, 0)
                val blank = pinBlankChar
                val contentDrawableXInsert = charWidth.let { (it - textPaint.measureText(blank)) / 2 } + paddingLeft + drawablePaddingLeft
                it.forEach { index ->
                    // Draw the blank character at its position
                    canvas.drawText(blank, contentDrawableXInsert + index * charWidth, position, textPaint)
                }
                textPaint.color = textColor
            }
            if (overrideFontFamily) textPaint.typeface = typeface
            forcedPinTextSize?.let { textPaint.textSize = textSize }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is SavedState -> {
                super.onRestoreInstanceState(state.superState)
                (state.savedText?.let { pinContent.append(it) })
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return super.onSaveInstanceState().let {
            // savedText is non-null only when pin mode was on at save time.
            SavedState(it).apply { savedText = pinContent.takeIf { pinMode }?.toString() }
        }
    }

    override fun setFilters(filters: Array<out InputFilter>?) {
        // pinLength follows the filters and falls back to -1. It is stored before the refresh so
        // the new length is drawn.
        pinLength = filters.getMaxLengthOrDefault(-1)
        if (pinMode) refreshPin(pinInputFocused)
        super.setFilters(filters)
    }

    override fun setFocusableInTouchMode(focusable: Boolean) {
        if (pinMode) {
            // pinMode's requirement
            super.setFocusableInTouchMode(false)
        } else {
            super.setFocusableInTouchMode(focusable)
        }
    }

    override fun setTextIsSelectable(selectable: Boolean) {
        if (pinMode) {
            // pinMode's requirement
            super.setTextIsSelectable(false)
        } else {
            super.setTextIsSelectable(selectable)
        }
    }

    /**
     * A `TransformationMethod` that returns a [CharSequence] where every character is
     * replaced by a non-rendered character.
     *
     * This trick enables default behavior from the system: Hide entered characters.
     */
    private class MaskTransformationMethod : TransformationMethod {
        override fun getTransformation(source: CharSequence?, view: View?): CharSequence? =
            source?.let { MaskedCharSequence(it.length, '\uFEFF') }

        override fun onFocusChanged(
            view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int,
            previouslyFocusedRect: Rect?,
        ) {
        }
    }

    /**
     * A helper [CharSequence] implementation that returns the same character for every element.
     */
    private class MaskedCharSequence(
        override val length: Int,
        private val mask: Char,
    ) : CharSequence, GetChars {

        override fun get(index: Int) = mask

        /**
         * A reversed range gives an empty sequence instead of a negative length.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): MaskedCharSequence =
            MaskedCharSequence(max(0, endIndex - startIndex), mask)

        override fun getChars(start: Int, end: Int, dest: CharArray, destoff: Int) {
            // Fills end - start slots starting at destoff with the mask character.
            dest.fill(mask, destoff, destoff + end - start)
        }
    }

    /**
     * A helper [View.BaseSavedState] subclass to be used for preserving the currently entered
     * PIN code throughout the instance lifecycle.
     */
    class SavedState : View.BaseSavedState {

        var savedText: String? = null

        constructor(superState: Parcelable?) : super(superState)

        /**
         * The read order must match writeToParcel: superclass state first, then savedText.
         */
        constructor(`in`: Parcel) : super(`in`) {
            savedText = `in`.readString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeString(savedText)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    init {
        val a = this.context.obtainStyledAttributes(attrs, StyleableIds.pinEnabledTextInputEditText, defStyleAttr, 0)
        // These fallbacks apply when the style attributes are unset.
        pinMaskChar = a.getString(StyleableIds.pinEnabledTextInputEditText_pinMaskChar) ?: "\u2022"
        pinBlankChar = a.getString(StyleableIds.pinEnabledTextInputEditText_pinBlankChar) ?: "_"
        a.recycle()

        // From here refreshPin updates immediately. A refresh deferred during super construction
        // is replayed only if pinMode is already on.
        initialized = true
        if (pinFocusPending && pinMode) {
            updateMaskedText(pinInputFocused)
        }
    }
}

/** The unmasked content, as [PinEnabledTextInputEditText.getContent] gives it. */
val PinEnabledTextInputEditText.content: CharSequence?
    get() = getContent()

fun PinEnabledTextInputEditText.setPinTextSize(size: Float?) {
    pinTextSize = size
}

fun PinEnabledTextInputEditText.setPinHintColor(color: Int?) {
    pinHintColor = color
}

fun PinEnabledTextInputEditText.setPinOverrideFontFamily(enabled: Boolean) {
    pinOverrideFontFamily = enabled
}

fun PinEnabledTextInputEditText.setPinMode(enabled: Boolean) {
    pinMode = enabled
}
