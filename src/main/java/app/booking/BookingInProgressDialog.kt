/*
 * Shows a non-cancellable, frameless progress overlay while a bike booking runs, with a message
 * built from the product name and an image made visible. The view binding exists only between
 * onCreateView and onDestroyView. The class never dismisses itself, so the code that shows it must
 * close it.
 */
package app.booking

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.setVisibility
import com.telmerio.vls.databinding.BookingBikeDialogProgressBinding
import com.telmerio.vls.ljubljana.R

class BookingInProgressDialog : DialogFragment() {

    /**
     * Non-null only while the view exists; it is set here in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: BookingBikeDialogProgressBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: BookingBikeDialogProgressBinding
        get() = _binding!!

    init {
        // Back presses and outside taps cannot close the overlay.
        setCancelable(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window means only the inflated layout is drawn, without the default dialog
        // background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val styleTheme = R.style.AppTheme_LifeStyle
        setStyle(DialogFragment.STYLE_NO_FRAME, styleTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates from the fragment's own layoutInflater with no parent, so the container
        // argument is not used.
        _binding = BookingBikeDialogProgressBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val productName = getString(R.string.product_name)
        binding.progressTextView.text = getString(R.string.booking_bike_in_progress, productName)
        binding.messageImageView.setVisibility(true)
    }

    companion object
}
