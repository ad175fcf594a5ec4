/*
 * Finds a display name for a Uri. Content URIs go through the content resolver; other schemes take
 * the text after the last slash of the path.
 */
package content

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

object UriNameResolver {
    fun resolveDisplayName(context: Context, uri: Uri): String? {
        return if (uri.scheme == "content") {
            // use closes the cursor once the name is read.
            context.contentResolver.query(uri, null, null, null, null).use {
                // A null cursor or an empty result falls back to the path's last segment, or null
                // when there is no path.
                if (it != null && it.moveToFirst()) {
                    val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    it.getString(nameIndex)
                } else {
                    uri.path?.substringAfterLast("/")
                }
            }
        } else {
            uri.path?.substringAfterLast("/")
        }
    }
}
