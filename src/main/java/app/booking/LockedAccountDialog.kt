/*
 * Non-cancellable notice about a locked account whose only exit is the OK button, which records
 * Action.OK as the result before dismissing. The layout is inflated and attached at construction.
 */
package app.booking

import android.content.Context
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.databinding.DialogLockedAccountBinding

class LockedAccountDialog(context: Context) : VLSDialog(context) {

    private val binding = DialogLockedAccountBinding.inflate(layoutInflater)

    init {
        val view = binding.root
        setContentView(view)
        setCancelable(false)
        bindViews()
    }

    private fun bindViews() {
        binding.okButton.setOnClickListener { onOkClick() }
    }

    private fun onOkClick() {
        setResult(Action.OK)
        dismiss()
    }

}
