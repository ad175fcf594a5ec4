/*
 * Tells the observer whether a compound button's checked state differs from the state captured
 * when the listener was created.
 */
package app.ui.binding

import android.widget.CompoundButton

class CheckedStateListener(private val observed: CompoundButton, private val observer: ViewStateObserver) : CompoundButton.OnCheckedChangeListener {

    private val initialChecked = observed.isChecked

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        observer.onStateChanged(observed, initialChecked != isChecked)
    }
}
