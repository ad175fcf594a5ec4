package com.telmerio.vls.app.selfcare.defectBike

import androidx.viewbinding.ViewBinding
import app.selfcare.base.BaseBindingFragment

/**
 * Base of the defective-bike screen, which names its inflater bindingInflate.
 */
abstract class SelfCareDefectBikeBaseFragment<VB : ViewBinding> : BaseBindingFragment<VB>()
