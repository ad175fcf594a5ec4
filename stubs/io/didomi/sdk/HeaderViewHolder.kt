// Stand-in for the Didomi consent SDK (not served by the registry): the empty row at the top of the SDK's lists.
package io.didomi.sdk

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): HeaderViewHolder = HeaderViewHolder(
            View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )
    }
}
