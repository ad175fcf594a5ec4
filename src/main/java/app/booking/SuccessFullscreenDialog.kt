/*
 * Full-screen, untitled success dialog with a transparent window. Unlike the failure dialog, the
 * message and close action are bound in the constructor, so a plain show() is enough, and the
 * close button just dismisses.
 */
package app.booking

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import com.telmerio.vls.databinding.DialogSuccessFullscreenBinding

class SuccessFullscreenDialog(context: Context, private val message: String) :
    Dialog(context) {

    private val binding: DialogSuccessFullscreenBinding

    init {
        binding = DialogSuccessFullscreenBinding.inflate(layoutInflater)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The message is fixed at construction, and nothing in the class changes it afterwards.
        binding.messageTextView.text = message
        binding.closeButton.setOnClickListener { onCloseClick() }
    }

    private fun onCloseClick() {
        dismiss()
    }

}
