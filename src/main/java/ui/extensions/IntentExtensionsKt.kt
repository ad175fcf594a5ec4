/*
 * Stores and reads a source Class in an Intent under the shared EXTRA_SOURCE key.
 */
package ui.extensions

import android.content.Intent

internal fun Intent.getSourceClass(): Class<*>? {
  // Yields null when the extra is absent.
  return this.getSerializableExtra("EXTRA_SOURCE") as Class<*>?
}

internal fun Intent.putSourceClass(source: Class<*>): Intent {
  return this.putExtra("EXTRA_SOURCE", source)
}
