/*
 * View holder for one image source option in the chat dialog. It fills the icon, the theme tint
 * and the label from the source's resource IDs. Factory is open, so a subclass can return a
 * different holder.
 */
package chat.source

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import chat.ChatIds
import chat.ChatTheme
import com.salesforce.android.chat.ui.internal.dialog.ChatImageSourceAdapter
import com.salesforce.android.service.common.ui.views.SalesforceTextView

open class ImageSourceViewHolder(open val view: View) {
    open fun bind(source: ChatImageSourceAdapter.Source) {
        val icon = ContextCompat.getDrawable(view.context, source.icon)
        val tint = ContextCompat.getColor(view.context, ChatTheme.sourceIconTint)
        val label = view.context.getString(source.label)

        // Views are looked up on each bind rather than cached, and the same icon view receives
        // both the drawable and the tint.
        view.findViewById<AppCompatImageView>(ChatIds.sourceIcon)
            .setImageDrawable(icon)
        view.findViewById<AppCompatImageView>(ChatIds.sourceIcon)
            .imageTintList = ColorStateList.valueOf(tint)
        view.findViewById<SalesforceTextView>(ChatIds.sourceLabel)
            .text = label
    }

    open class Factory {
        open fun create(view: View) = ImageSourceViewHolder(view)
    }
}
