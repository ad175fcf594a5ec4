/*
 * Wraps an adapter view's existing item-selected listener and tells the observer whether the
 * selection differs from the position at creation. Each event is then forwarded to the wrapped
 * listener.
 */
package app.ui.binding

import android.view.View
import android.widget.AdapterView

class SpinnerSelectionListener(private val observed: AdapterView<*>, private val observer: ViewStateObserver) : AdapterView.OnItemSelectedListener {

    private val initialPosition = observed.selectedItemPosition
    /**
     * Captured before observe() replaces the listener, so clearListeners() can restore it.
     */
    val delegate = observed.onItemSelectedListener

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        observer.onStateChanged(observed, initialPosition != position)
        delegate?.onItemSelected(parent, view, position, id)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // Counts as a change unless the initial position was already INVALID_POSITION.
        observer.onStateChanged(observed, initialPosition != AdapterView.INVALID_POSITION)
        delegate?.onNothingSelected(parent)
    }
}
