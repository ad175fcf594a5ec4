// Stand-in for the Didomi consent SDK (not served by the registry): a list row of plain text.
package io.didomi.sdk

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TextItemViewHolder private constructor(private val textView: TextView) : RecyclerView.ViewHolder(textView) {

    fun bind(text: String) {
        textView.text = text
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): TextItemViewHolder = TextItemViewHolder(
            TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )
    }
}
