package app.selfcare.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Self-care screen whose subclasses name their inflater bindingInflate and read their arguments in
 * readArguments, which runs in onCreate right after the intent extras are read.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : SelfCareBaseFragment<VB>() {

    abstract val bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> VB

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
        get() = bindingInflate

    open fun readArguments() {}

    override fun readIntentExtras() {
        super.readIntentExtras()
        readArguments()
    }

    open fun hideLoading() = hideProgress()
}
