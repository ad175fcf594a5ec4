// Stand-in for the Didomi consent SDK (not served by the registry): a list row with a title above a description.
package io.didomi.sdk

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TitleDescriptionViewHolder private constructor(
    view: LinearLayout,
    private val title: TextView,
    private val description: TextView
) : RecyclerView.ViewHolder(view) {

    fun bind(title: String, description: String) {
        this.title.text = title
        this.description.text = description
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): TitleDescriptionViewHolder {
            val title = TextView(parent.context).apply { setTypeface(typeface, Typeface.BOLD) }
            val description = TextView(parent.context)
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(title)
                addView(description)
            }
            return TitleDescriptionViewHolder(row, title, description)
        }
    }
}
