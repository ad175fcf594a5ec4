/*
 * Shows text as compact HTML, turning newlines into breaks. Null clears the text.
 */
package app.ui.binding

import android.widget.TextView
import androidx.core.text.HtmlCompat

fun TextView.setHtmlText(htmlText: String?) {

    text = htmlText?.replace("\n", "<br/>")?.let {
        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }


}
