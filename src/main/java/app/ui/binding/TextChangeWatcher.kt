package app.ui.binding

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class TextChangeWatcher
/**
 * @param observed вью, которая будет наблюдаться
 * @param observer интерфейс, который будет вызываться при изменении состоняия вью.
 */
(private val observed: EditText, private val observer: ViewStateObserver) : TextWatcher {

    // Whole-text comparison against this, so typing and then deleting back to it reports
    // unchanged.
    private val initialText = observed.getTextString()

    // Only the final text matters, so these callbacks do nothing.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // не проапдейтить состояние объекта если мы сами меняем состояние его вью
        if (observed.getTagBoolean(ViewStateObserver.listenerKey)) return

        observer.onStateChanged(observed, initialText != s.toString())
    }
}
