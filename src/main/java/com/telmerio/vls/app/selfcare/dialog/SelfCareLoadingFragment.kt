/*
 * Shows a frameless loading dialog that cannot be cancelled, with an optional title and image and
 * a spinning circular image. onCreate reads the arguments before onCreateView inflates the binding
 * and bindViews applies them, so the fields are set by the time the views exist. The binding lives
 * from onCreateView to onDestroyView, which stops the animation and drops it. onResume registers
 * the dialog as the application's attachment.
 */
package com.telmerio.vls.app.selfcare.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import com.telmerio.vls.VLSApplication
import com.telmerio.vls.databinding.FragmentSelfCareLoadingBinding
import com.telmerio.vls.ljubljana.R

class SelfCareLoadingFragment : DialogFragment() {
    init {
        // Back presses and touches outside do not dismiss the dialog, so it has to be closed in
        // code.
        isCancelable = false
    }

    private var loadingTitle: String? = null
    private var loadingImageRes: Int? = null

    private var _binding: FragmentSelfCareLoadingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    companion object {}

    private fun readArguments() {
        if (arguments?.containsKey("ARG_LOADING_TITLE") == true) {
            // A null or empty title is ignored, which leaves the layout's own text.
            if (!requireArguments().getString("ARG_LOADING_TITLE").isNullOrEmpty()) {
                loadingTitle = requireArguments().getString("ARG_LOADING_TITLE")
            }
        }

        if (arguments?.containsKey("ARG_LOADING_IMAGE") == true) {
            // Only a positive resource id is kept; zero or below leaves the layout's default
            // image.
            if (requireArguments().getInt("ARG_LOADING_IMAGE") > 0) {
                loadingImageRes = requireArguments().getInt("ARG_LOADING_IMAGE")
            }
        }
    }

    private fun bindViews() {
        if (loadingTitle != null) {
            binding.txtTitle.text = loadingTitle
        }
        loadingImageRes?.let { binding.imgLoader.setImageResource(it) }

        val rotationAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotation_infinite)
        binding.circularImg.startAnimation(rotationAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_LifeStyle)

        readArguments()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // With a transparent window background, only the layout's content shows around the loader.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelfCareLoadingBinding.inflate(inflater, container, false)

        bindViews()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (dialog != null && _binding != null) {
            binding.circularImg.clearAnimation()
        }
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        VLSApplication.app.attachment = this
    }
}
