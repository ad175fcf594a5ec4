package com.telmerio.vls.app.selfcare.list

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.telmerio.vls.app.base.BaseActivity

/**
 * Host of the self-care screens. The presenter's restore call reaches the subclass as
 * onInitialize; while navigation is disabled the toolbar shows no back button.
 */
abstract class BaseSelfCareActivity : BaseActivity() {

    open fun isNavigationEnabled(): Boolean = true

    abstract fun onInitialize(bundle: Bundle?)

    override fun onPresenterRestore(savedInstanceState: Bundle?) = onInitialize(savedInstanceState)

    fun initBaseLayout(binding: ViewBinding, enableBackButton: Boolean) =
        setupToolbar(binding, enableBackButton && isNavigationEnabled())
}
