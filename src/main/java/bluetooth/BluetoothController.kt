/*
 * Puts a possibly null BluetoothAdapter behind a small interface for reading and switching
 * Bluetooth state. A missing adapter reads as disabled and refuses every change.
 */
package bluetooth

import android.bluetooth.BluetoothAdapter

interface BluetoothController {

    val isEnabled: Boolean

    fun setEnabled(enabled: Boolean): Boolean

    class BluetoothAdapterController(
            private val adapter: BluetoothAdapter?
    ) : BluetoothController {

        override val isEnabled: Boolean
            get() = adapter?.isEnabled() ?: false

        override fun setEnabled(enabled: Boolean): Boolean {
            // Returns the adapter's own result; with no adapter, nothing is tried and false is
            // returned.
            return if (adapter == null) {
                false
            } else if (enabled) {
                adapter.enable()
            } else {
                adapter.disable()
            }
        }
    }
}
