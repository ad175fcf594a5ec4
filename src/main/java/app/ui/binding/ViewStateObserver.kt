package app.ui.binding

import android.view.View

interface ViewStateObserver {

    /**
     * changed is true when the view's value differs from the one it had when observing began.
     */
    fun onStateChanged(view: View, changed: Boolean)

    companion object {

        // Tag key under which the attached state listener is stored on the view
        val tagKey = -2073293102
        // Tag key of the flag that is set while the view is being changed programmatically
        val listenerKey = 515709229

    }

}
