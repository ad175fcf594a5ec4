/*
 * Supplies the activation layout's generated inflate function to the binding base class and adds
 * no behaviour of its own.
 */
package com.telmerio.vls.app.signup.step

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telmerio.vls.app.base.ViewBindingFragment
import com.telmerio.vls.databinding.SignUpActivationStepBinding

class SignUpActivationFragment : ViewBindingFragment<SignUpActivationStepBinding>() {
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SignUpActivationStepBinding {
        return SignUpActivationStepBinding::inflate
    }
}
