/*
 * Full-screen, untitled error dialog with a transparent window. The layout is set up at
 * construction, but the message and close action are applied only by display(), so calling show()
 * directly leaves them unset.
 */
package app.booking

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import com.telmerio.vls.databinding.FailedFullscreenDialogBinding

class FailedFullscreenDialog(context: Context, private val message: String) : Dialog(context) {

    private val binding: FailedFullscreenDialogBinding

    init {
        binding = FailedFullscreenDialogBinding.inflate(layoutInflater)
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun display() {
        binding.messageTextView.text = message
        binding.closeButton.setOnClickListener { onCloseClick() }
        show()
    }

    private fun onCloseClick() {
        dismiss()
    }

}
