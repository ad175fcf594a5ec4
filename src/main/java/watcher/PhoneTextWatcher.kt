package watcher

import android.text.Editable
import android.text.TextWatcher
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode

/**
 * Formats the number as it is typed, by the rules of phoneCode's country. Only digits and '+' are
 * kept; the text is rewritten when the formatted form differs.
 */
class PhoneTextWatcher(var phoneCode: PhoneCode) : TextWatcher {

    // Set while this watcher rewrites the text, so the rewrite is not formatted again.
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val formatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(phoneCode.country)
        var formatted = ""
        s.filter { it.isDigit() || it == '+' }.forEach { formatted = formatter.inputDigit(it) }
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }
}
