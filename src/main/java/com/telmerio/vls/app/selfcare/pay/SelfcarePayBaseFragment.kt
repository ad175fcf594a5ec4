/*
 * Maps SelfCareBaseFragment's inflater property to inflateBinding, calling it on every read.
 */
package com.telmerio.vls.app.selfcare.pay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.selfcare.base.SelfCareBaseFragment

/**
 * Self-care screen whose subclass names its inflater inflateBinding.
 */
abstract class SelfcarePayBaseFragment<VB : ViewBinding> : SelfCareBaseFragment<VB>() {

    abstract fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    /**
     * A subclass that builds a new lambda in inflateBinding gets a new one on each access.
     */
    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
        get() = inflateBinding()
}
