/*
 * Gives base fragments a view binding that exists only between onCreateView and onDestroyView.
 * Subclasses supply the inflate function, and the view is inflated with attachToParent false so
 * the fragment manager adds it.
 */
package com.telmerio.vls.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<T : ViewBinding> : BaseFragment() {
    var binding: T? = null
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    val requireBinding: T
        get() = binding!!
    fun requireBinding(): T = binding!!

    abstract fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBindingInflater().invoke(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView clears the attached flag; dropping the reference lets the
        // old views be collected while the fragment instance survives.
        binding = null
    }
}
