package startup

import android.content.Context

/**
 * The application's first start-up step, run before the other libraries are set up. No library
 * of this build needs work at that point, so it does nothing.
 */
object LibraryInitializer {
    fun initialize(context: Context) {
    }
}
