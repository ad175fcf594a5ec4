/*
 * Shows one FAQ's question and answer in a non-cancelable dialog, reading the FAQ from the
 * fragment arguments once the view is created.
 */
package com.telmerio.vls.app.faqs

import android.os.Bundle
import android.view.View
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import com.telmerio.vls.app.base.BaseDialogFragment
import com.telmerio.vls.databinding.DialogFaqDetailBinding
import app.bundle.getFaqDetail

class FaqDetailDialogFragment : BaseDialogFragment() {

    private var binding: DialogFaqDetailBinding? = null
    /**
     * Throws if read before onViewCreated sets the binding or after onDestroyView clears it.
     */
    private val viewBinding get() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()

        this.binding = null
    }

    private fun bindFaq() {
        // The arguments must carry an FAQ detail; a missing bundle or value makes this cast throw.
        val faq = arguments?.getFaqDetail() as Faq
        val content = faq.contents.firstOrNull()
        viewBinding.faqQuestion.text = content?.question
        viewBinding.faqAnswer.text = content?.response
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding = DialogFaqDetailBinding.inflate(layoutInflater)
        setDialogView(viewBinding.root)
        setCancelable(false)
        bindFaq()
    }
}
