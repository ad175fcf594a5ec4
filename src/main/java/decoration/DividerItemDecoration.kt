package decoration

import android.content.Context
import androidx.core.content.ContextCompat
import com.telmerio.vls.ljubljana.R

/**
 * A thin grey line under every row of a vertical list, the last one included.
 */
class DividerItemDecoration(context: Context) :
    androidx.recyclerview.widget.DividerItemDecoration(context, VERTICAL) {

    init {
        setDrawable(ContextCompat.getDrawable(context, R.drawable.horizontal_divider_background)!!)
    }
}
