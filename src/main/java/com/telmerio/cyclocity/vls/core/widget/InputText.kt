/*
 * Composite form field that inflates a layout holding an edit text, an optional flag label, a
 * spinner and an action button, and sets them all up once in the constructor from the InputText
 * styleable attributes. The inputType attribute picks the keyboard type, or turns the field into a
 * tap-to-open date or time picker. actionType decides whether the action button is hidden, always
 * shown, or shown only while there is text. A text watcher sends every change through
 * onTextEdited, which keeps that visibility and the read-only state in step. An optional pin pad,
 * named by resource id, is found in the root view on attach and feeds digits through onPinDigit.
 */
package com.telmerio.cyclocity.vls.core.widget

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.SpinnerAdapter
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat
import com.google.android.material.textfield.TextInputEditText
import com.telmerio.cyclocity.vls.core.databinding.InputTextBinding
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import calendar.day
import calendar.hour
import calendar.millisecond
import calendar.minute
import dates.month
import calendar.plusDays
import calendar.second
import dates.year
import androidx.appcompat.content.res.AppCompatResources as DrawableResources
import app.format.DateParsing
import app.format.Formatting
import com.telmerio.vls.ljubljana.R
import app.ui.binding.ViewStateObserver
import app.ui.binding.getTagBoolean
import app.ui.binding.setVisibility
import app.ui.binding.toggleVisibility
import java.util.Calendar
import java.util.Date

class InputText : LinearLayout {

    /**
     * How the action button's visibility is managed: HIDDEN keeps it gone, ALWAYS keeps it
     * visible, and AUTO ties it to whether the field holds text or pin input.
     */
    enum class ActionType {
        HIDDEN, ALWAYS, AUTO;

        companion object {
            /**
             * Maps the actionType attribute by declaration order, so 0 is HIDDEN, 1 ALWAYS and 2
             * AUTO; any other value throws an index-out-of-bounds exception.
             */
            fun fromOrdinal(ordinal: Int): ActionType = values()[ordinal]
        }
    }

    private val binding = InputTextBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Decides where hints go: true puts them on the floating TextInputLayout label, false on the
     * edit text's own hint; setHint follows the same choice.
     */
    private val hintEnabled: Boolean
    /**
     * Null only until the constructor assigns it; the focus, edit and pin-digit handlers check it
     * for the AUTO case.
     */
    private var actionType: ActionType? = null
    private var datePattern: String? = null
    /**
     * Set only when the date input type was chosen outside the layout editor, so setDate moves the
     * picker only in that case.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Resource id of a PinPad elsewhere in the hierarchy; -1 means none, and the lookups in
     * onAttachedToWindow and hidePinPad then find nothing.
     */
    private var pinPadId = -1

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.inputTextStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Attributes are read through the theme with inputTextStyle as the default style, so
        // themed defaults apply and values set in the layout override them.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.InputText, defStyleAttr, 0)
        val flagValue = typedArray.getText(R.styleable.InputText_flagValue)
        val value = typedArray.getText(R.styleable.InputText_value)
        val hint = typedArray.getText(R.styleable.InputText_hint)
        val inputType = typedArray.getInt(R.styleable.InputText_inputType, 0)
        // -1 marks maxLength and minLines as unset; only other values add a length filter or fix
        // the line count.
        val maxLength = typedArray.getInt(R.styleable.InputText_maxLength, -1)
        val minLines = typedArray.getInt(R.styleable.InputText_minLines, -1)
        val actionType = ActionType.fromOrdinal(typedArray.getInt(R.styleable.InputText_actionType, 0))
        val actionButtonText = typedArray.getText(R.styleable.InputText_actionButtonText)
        val actionButtonBackground = typedArray.getResourceId(R.styleable.InputText_actionButtonBackground, -1)
        pinPadId = typedArray.getResourceId(R.styleable.InputText_pinPad, -1)
        hintEnabled = typedArray.getBoolean(R.styleable.InputText_hintEnabled, false)
        val showMinDate = typedArray.getBoolean(R.styleable.InputText_showMinDate, false)
        val showMaxDate = typedArray.getBoolean(R.styleable.InputText_showMaxDate, false)
        val daysFromToday = typedArray.getInteger(R.styleable.InputText_daysFromToday, 0)
        val daysBehindToday = typedArray.getInteger(R.styleable.InputText_daysBehindToday, 0)
        val spinValues = typedArray.getTextArray(R.styleable.InputText_spinnerValues)
        val inputBackground = typedArray.getResourceId(R.styleable.InputText_textAppearance, -1)
        val rawBackground = typedArray.getDrawable(R.styleable.InputText_background)
        // The default colour and the zero size serve as "absent" markers and become null, so the
        // edit text receives null when an attribute is missing.
        val pinHintColor = typedArray.getColor(R.styleable.InputText_pinHintColor, 0x123456).takeIf { it != 0x123456 }
        val pinTextSize = typedArray.getDimension(R.styleable.InputText_pinTextSize, 0.0f).takeIf { it != 0.0f }
        val pinFontEnabled = typedArray.getBoolean(R.styleable.InputText_pinOverrideFontFamily, false)
        typedArray.recycle()
        binding.inputContainer.background = rawBackground
        binding.spinnerContainer.background = rawBackground

        // The flag label is shown only when a flag value is given; setFlagValue later changes its
        // text but not its visibility.
        flagValue?.let {
            binding.flag.text = it
            binding.flag.setVisibility(VISIBLE)
        } ?: binding.flag.setVisibility(GONE)

        binding.textInputLayout.isHintEnabled = hintEnabled
        binding.editText.setText(value)
        binding.editText.setPinTextSize(pinTextSize)
        binding.editText.setPinHintColor(pinHintColor)
        binding.editText.setPinOverrideFontFamily(pinFontEnabled)

        if (hintEnabled) {
            binding.textInputLayout.hint = hint
        } else {
            binding.editText.hint = hint
        }

        // Maps the inputType attribute to Android input types, e.g. 4 becomes a numeric password.
        // An unset attribute gives 0 and therefore TYPE_NULL, and values above 8 leave the type as
        // inflated.
        when (inputType) {
            0 -> binding.editText.inputType = InputType.TYPE_NULL
            1 -> binding.editText.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            2 -> binding.editText.inputType = InputType.TYPE_TEXT_VARIATION_URI
            3 -> binding.editText.inputType = InputType.TYPE_CLASS_NUMBER
            4 -> binding.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            5 -> binding.editText.inputType = InputType.TYPE_CLASS_TEXT
            6 -> {
                binding.editText.inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
                // Skipped in the layout editor, so no dialog or click listeners are created during
                // preview.
                if (!isInEditMode) {
                    showDatePicker(showMinDate, showMaxDate, daysFromToday, daysBehindToday)
                }
            }
            7 -> binding.editText.inputType = InputType.TYPE_CLASS_PHONE
            8 -> {
                binding.editText.inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_TIME
                if (!isInEditMode) {
                    showTimePicker()
                }
            }
        }

        val filters = mutableListOf<InputFilter>()
        if (maxLength != -1) {
            filters.add(InputFilter.LengthFilter(maxLength))
        }

        // minLines sets both the minimum and the maximum line count, so the field is exactly that
        // many lines tall; for example, 3 gives a fixed three-line box.
        if (minLines != -1) {
            binding.editText.inputType = binding.editText.inputType xor InputType.TYPE_TEXT_FLAG_MULTI_LINE
            binding.editText.minLines = minLines
            binding.editText.maxLines = minLines
        }


        // Assigned even when the list is empty, which replaces any filters the edit text had with
        // none.
        binding.editText.filters = filters.toTypedArray()
        binding.actionButtonText.text = actionButtonText
        // The icon keeps whatever drawable the layout gave it unless an actionButtonBackground
        // resource was supplied.
        binding.actionButtonIcon.takeIf { actionButtonBackground != -1 }
            ?.setImageDrawable(DrawableResources.getDrawable(context, actionButtonBackground))

        // Runs after every change, including those made by setText and by the pickers, so AUTO
        // visibility and the read-only state follow the current text.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onTextEdited()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Do nothing
            }
        })

        // The IME "next" key acts as a tap on the action button and consumes the event; other
        // editor actions return false and get default handling.
        binding.editText.setOnEditorActionListener { textView, actionId, keyEvent ->
            when {
                actionId == EditorInfo.IME_ACTION_NEXT -> {
                    binding.actionButton.performClick()
                    return@setOnEditorActionListener true
                }
            }
            false
        }

        // Without spinnerValues the spinner container stays gone until setSpinnerAdapterAndSelect
        // shows it.
        spinValues?.let(::setSpinnerAdapter) ?: binding.spinnerContainer.setVisibility(GONE)
        // Despite the variable name, this applies the textAppearance style resource to the edit
        // text when one was given.
        inputBackground.takeIf { it != -1 }?.let { TextViewCompat.setTextAppearance(binding.editText, it) }

        this.actionType = actionType

        when (actionType) {
            // In AUTO mode the button starts visible only when the initial value has non-blank
            // text.
            ActionType.AUTO -> binding.actionButton.setVisibility(!value.isNullOrBlank())
            ActionType.ALWAYS -> binding.actionButton.setVisibility(VISIBLE)
            ActionType.HIDDEN -> binding.actionButton.setVisibility(GONE)
        }

        binding.readOnlyIcon.setVisibility(GONE)

        // Default action: move to the next focusable view or hide the keyboard.
        // setActionButtonClickListener replaces it.
        binding.actionButton.setOnClickListener { moveFocusOrHideKeyboard(true) }

        // Focus given to the container is passed on to the edit text, with the caret moved to the
        // end of its text.
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.editText.requestFocus()
                binding.editText.text?.length?.let(binding.editText::setSelection)
            }
        }
    }

    fun setHint(hint: String) {
        if (hintEnabled) {
            binding.textInputLayout.hint = hint
        } else {
            binding.editText.hint = hint
        }
    }

    fun setHint(@StringRes hintResId: Int) {
        setHint(context.getString(hintResId))
    }

    fun setText(@StringRes resId: Int) {
        binding.editText.setText(resId)
    }

    /**
     * Changes only the label text; the flag stays hidden if no flagValue attribute was set.
     */
    fun setFlagValue(flag: Int) {
        binding.flag.text = flag.toString()
    }

    /**
     * Disables editing and swaps the action button for the read-only icon; the next text change
     * runs onTextEdited, which enables the field again and hides the icon.
     */
    fun setReadOnly() {
        binding.editText.isEnabled = false
        binding.actionButton.setVisibility(GONE)
        binding.readOnlyIcon.setVisibility(VISIBLE)
    }

    fun setActionButtonBackground(@DrawableRes background: Int) {
        binding.actionButtonIcon.setImageDrawable(DrawableResources.getDrawable(context, background))
    }

    fun setActionButtonText(text: String) {
        binding.actionButtonText.text = text
    }

    fun setActionButtonText(@StringRes text: Int) {
        binding.actionButtonText.setText(text)
    }

    /**
     * Replaces the default action. The keyboard is hidden before the listener runs; afterwards
     * focus moves to the nextFocusDown view if it can take focus, or else the keyboard is hidden
     * when hideKeyboard is true.
     */
    fun setActionButtonClickListener(listener: OnClickListener, hideKeyboard: Boolean = true) {
        binding.actionButton.setOnClickListener {
            if (hideKeyboard) {
                AndroidUtils.hideKeyboard(binding.editText)
            }

            listener.onClick(it)
            moveFocusOrHideKeyboard(hideKeyboard)
        }
    }

    /**
     * Returns the wrapped listener's result, so that listener decides whether the long click is
     * consumed.
     */
    fun setActionButtonLongClickListener(listener: OnLongClickListener, hideKeyboard: Boolean) {
        binding.actionButton.setOnLongClickListener {
            if (hideKeyboard) {
                AndroidUtils.hideKeyboard(binding.editText)
            }

            listener.onLongClick(it)
        }
    }

    /**
     * When notify is false, the listenerKey tag on the edit text is forced to true while the text
     * is set and then restored to its earlier value. Hint animation is off for the same span, so
     * the label moves without animating. The text watcher still runs.
     */
    fun setText(text: CharSequence?, notify: Boolean = true) {
        binding.textInputLayout.setHintAnimationEnabled(false)
        val listenersEnabled = binding.editText.getTagBoolean(ViewStateObserver.listenerKey)
        binding.editText.setTag(ViewStateObserver.listenerKey, listenersEnabled || !notify)
        binding.editText.setText(text)
        binding.editText.setTag(ViewStateObserver.listenerKey, listenersEnabled)
        binding.textInputLayout.setHintAnimationEnabled(true)
    }

    /**
     * Never null: missing content gives an empty string.
     */
    val text: String
        get() = binding.editText.content?.toString().orEmpty()

    /**
     * Blank counts as empty, so "   " is empty and isNotEmpty returns false for it.
     */
    val isEmpty: Boolean
        get() = binding.editText.content.isNullOrBlank()

    fun isNotEmpty(): Boolean =
        !isEmpty

    /**
     * Moves the picker's shown date (Calendar months are zero-based, as the picker expects) and
     * writes the formatted text. getDate parses with the stored datePattern, not with the pattern
     * given here, so the two should agree.
     */
    fun setDate(date: Calendar, pattern: String?) {
        datePickerDialog?.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE))
        setText(Formatting.Display.formatDate(date.time, pattern))
    }

    fun setDatePattern(pattern: String?) {
        datePattern = pattern
    }

    /**
     * Parses the current text with the pattern last set by setDatePattern; the result may be null.
     */
    fun getDate(): Date? {
        return DateParsing.parseDateUtc(text, datePattern)
    }

    fun getTime(): Date {
        return DateParsing.parseTime(text)
    }

    fun setSelectedSpinnerItem(selectedPosition: Int) {
        // Out-of-range positions, including the default -1, leave the selection unchanged; for
        // example, with 3 items only 0 to 2 are applied.
        if (selectedPosition > -1 && selectedPosition < binding.spinner.adapter.count) {
            binding.spinner.setSelection(selectedPosition)
        }
    }

    fun setSpinnerAdapterAndSelect(adapter: SpinnerAdapter, selectedPosition: Int = -1) {
        binding.spinner.adapter = adapter
        binding.spinnerContainer.setVisibility(VISIBLE)
        setSelectedSpinnerItem(selectedPosition)
    }

    /**
     * The cast is unchecked, so a wrong T surfaces as a ClassCastException where the caller uses
     * the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getSpinnerAdapter(): T {
        return binding.spinner.adapter as T
    }

    /**
     * Wraps plain entries in an ArrayAdapter with the platform spinner layouts and applies no
     * selection of its own.
     */
    fun setSpinnerAdapter(entries: Array<CharSequence>) {
        val spinAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, entries)
        spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        setSpinnerAdapterAndSelect(spinAdapter)
    }

    val selectedSpinnerItem: Int
        get() = binding.spinner.selectedItemPosition

    @Suppress("UNCHECKED_CAST")
    fun <T> getSpinnerValue(): T {
        return binding.spinner.selectedItem as T
    }

    /**
     * Replaces any earlier listener. After reporting the selected item, it moves the caret to the
     * end and opens the keyboard, but only if the edit text can take focus and is shown. Date and
     * time fields, made unfocusable, skip that step.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> setSpinnerListener(listener: OnValueSelectedListener<in T>?) {
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                listener?.onValueSelected(parent.selectedItem as T, position)

                if (binding.editText.isFocusable && binding.editText.isShown) {
                    binding.editText.text?.length?.let(binding.editText::setSelection)
                    AndroidUtils.showKeyboard(binding.editText)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }
    }

    val editText: TextInputEditText
        get() = binding.editText

    fun setEditable(editable: Boolean) {
        binding.editText.isEnabled = editable
    }

    fun showPassword() {
        binding.editText.transformationMethod = null
    }

    fun hidePassword() {
        binding.editText.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    // While loading the field and its button take no input; resetState gives it back and clears
    // the error.
    fun setLoading() {
        binding.editText.isEnabled = false
        binding.actionButton.isEnabled = false
    }

    fun resetState() {
        binding.editText.isEnabled = true
        binding.actionButton.isEnabled = true
        binding.textInputLayout.error = null
    }

    /**
     * In AUTO mode the button follows the text only while pin input is not focused; otherwise its
     * visibility is left to onPinDigit.
     */
    fun onFocusGained() {
        binding.editText.deleteLastChar()

        if (actionType == ActionType.AUTO && !binding.editText.pinInputFocused) {
            binding.actionButton.setVisibility(!isEmpty)
        }
    }

    /**
     * In AUTO mode hides the action button unless pin input is focused.
     */
    public override fun onFocusLost() {
        binding.editText.clearText()

        if (actionType == ActionType.AUTO && !binding.editText.pinInputFocused) {
            binding.actionButton.setVisibility(false)
        }
    }

    /**
     * Called from the text watcher, so any text change undoes the disabled state and the icon set
     * by setReadOnly.
     */
    fun onTextEdited() {
        binding.editText.isEnabled = true
        binding.readOnlyIcon.setVisibility(GONE)

        if (actionType == ActionType.AUTO) {
            binding.actionButton.setVisibility(!binding.editText.text.isNullOrBlank())
        }
    }

    /**
     * Tap handler registered with the pin pad in attachPinPad. It appends the digit and, in AUTO
     * mode while pin input is focused, shows the action button.
     */
    fun onPinDigit(char: Char) {
        binding.editText.appendChar(char)

        if (actionType == ActionType.AUTO && binding.editText.pinInputFocused) {
            binding.actionButton.setVisibility(true)
        }
    }

    /**
     * Looks up nextFocusDownId among the parent's descendants, so the parent must be a View. With
     * no id set the lookup finds nothing, and the keyboard is hidden only when asked.
     */
    private fun moveFocusOrHideKeyboard(hideKeyboard: Boolean) {
        val nextView = (parent as View).findViewById<View>(nextFocusDownId)

        if (nextView != null && nextView.isFocusable) {
            nextView.requestFocus()
        } else if (hideKeyboard) {
            AndroidUtils.hideKeyboard(binding.editText)
        }
    }

    /**
     * A tap on the field moves focus to the container and hides the system keyboard, then toggles
     * the pin pad. pinInputFocused mirrors the pad's new visibility, and each opening reshuffles
     * the pad.
     */
    private fun attachPinPad(pinPad: PinPad) {
        binding.editText.setPinMode(true)
        binding.editText.setOnClickListener {
            binding.inputContainer.requestFocus()
            AndroidUtils.hideKeyboard(binding.editText)
            val pinPadVisible = pinPad.toggleVisibility()
            binding.editText.pinInputFocused = pinPadVisible

            if (pinPadVisible) {
                pinPad.shuffle()
            }
        }

        pinPad.setOnTapListener(::onPinDigit)
    }

    /**
     * The pin pad lies outside this view, so it can only be found through the root view once
     * attached. A missing view or one that is not a PinPad leaves the field in normal mode. Each
     * attach registers the listeners again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val pinPad = rootView.findViewById<View>(pinPadId)

        if (pinPad is PinPad) {
            attachPinPad(pinPad)
        }
    }

    /**
     * Builds one dialog in advance. Choosing a date stores it in cal, whose time of day stays as
     * it was when built, and writes the formatted text with a one-based month; for example, March
     * arrives as 2 and is passed as 3.
     */
    private fun showDatePicker(showMinDate: Boolean, showMaxDate: Boolean, daysFromToday: Int, daysBehindToday: Int) {
        val cal = Calendar.getInstance()
        val dialog = DatePickerDialog(context, R.style.DatePickerTheme, { _, selectedYear, selectedMonth, selectedDay ->
            cal[selectedYear, selectedMonth] = selectedDay
            binding.editText.setText(Formatting.Display.formatCalendarDate(selectedYear, selectedMonth + 1, selectedDay, datePattern))
        }, cal.year, cal.month, cal.day)
        datePickerDialog = dialog

        // The bounds are recomputed from the current moment on each tap. showMinDate makes today
        // the minimum; otherwise a nonzero daysFromToday is applied with plusDays, e.g. 7 gives
        // today.plusDays(7). daysBehindToday goes to plusDays unchanged for the maximum.
        val onClickListener = OnClickListener {
            val today = Calendar.getInstance()

            val calFromToday: Calendar? = if (showMinDate) {
                today
            } else if (daysFromToday != 0) {
                today.plusDays(daysFromToday)
            } else {
                null
            }

            val calBehindToday: Calendar? = if (showMaxDate) {
                today
            } else if (daysBehindToday != 0) {
                today.plusDays(daysBehindToday)
            } else {
                null
            }

            val datePicker = dialog.datePicker
            // The dialog is shown first, and the bounds are applied to its DatePicker afterwards.
            dialog.show()

            calFromToday?.let { fromToday ->
                // Copy the selected time of day onto the bound
                if (cal < fromToday) {
                    fromToday.hour = cal.hour
                    fromToday.minute = cal.minute
                    fromToday.second = cal.second
                    fromToday.millisecond = cal.millisecond
                }

                // The minimum is the bound's instant in milliseconds; it carries the selected time
                // of day only when the selected date fell before the bound.
                datePicker.minDate = fromToday.timeInMillis
            }

            calBehindToday?.let { behindToday: Calendar ->
                // Copy the selected time of day onto the bound
                if (cal > behindToday) {
                    behindToday.hour = cal.hour
                    behindToday.minute = cal.minute
                    behindToday.second = cal.second
                    behindToday.millisecond = cal.millisecond
                }

                datePicker.maxDate = behindToday.timeInMillis
            }

        }

        // The field takes no keyboard focus, so a tap reaches the click listener and opens the
        // dialog instead of typing.
        binding.editText.setFocusable(false)
        binding.editText.setOnClickListener(onClickListener)
        binding.actionButton.setOnClickListener(onClickListener)
    }

    /**
     * Starts at the clock time when the field was built, in 24-hour mode; the chosen hour and
     * minute replace the text.
     */
    private fun showTimePicker() {
        val cal = Calendar.getInstance()
        val timePickerDialog = TimePickerDialog(context,
            R.style.TimePickerTheme,
            { _, selectedHour, selectedMinute ->
                binding.editText.setText(Formatting.Display.formatTimeOfDay(selectedHour, selectedMinute))
            },
            cal.get(Calendar.HOUR_OF_DAY),
            cal.get(Calendar.MINUTE),
            true)

        val onClick = OnClickListener { timePickerDialog.show() }
        binding.editText.setFocusable(false)
        binding.editText.setOnClickListener(onClick)
        binding.actionButton.setOnClickListener(onClick)
    }

    /**
     * Hides the pad and clears pinInputFocused, so AUTO focus handling follows the text again;
     * does nothing if no PinPad is found.
     */
    fun hidePinPad() {
        val pinPad = rootView.findViewById<View>(pinPadId)

        if (pinPad is PinPad) {
            pinPad.setVisibility(false)
            binding.editText.pinInputFocused = false
        }
    }

    /**
     * Callback for setSpinnerListener; it receives the selected item cast to T and its position.
     */
    interface OnValueSelectedListener<T> {
        fun onValueSelected(value: T, position: Int)
    }
}
