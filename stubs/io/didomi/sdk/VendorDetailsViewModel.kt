// Stand-in for the Didomi consent SDK (not served by the registry): the details of one vendor, by legal basis.
package io.didomi.sdk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.didomi.sdk.vendors.VendorLegalType
import javax.inject.Inject

class VendorDetailsViewModel @Inject constructor(
    private val vendorRepository: VendorRepository,
    private val languagesHelper: LanguagesHelper
) : ViewModel() {
    val vendorLiveData: MutableLiveData<Vendor> = MutableLiveData()

    /** The translated title of the legal basis. */
    fun getLegalDescription(legalType: VendorLegalType): String = when (legalType) {
        VendorLegalType.CONSENT -> languagesHelper.translate("data_processing_based_consent")
        VendorLegalType.LEGITIMATE_INTEREST -> languagesHelper.translate("data_processing_based_legitimate_interest")
    }

    /** The purposes the vendor uses data for on that basis, one per line. */
    fun getLegalText(legalType: VendorLegalType): String {
        val vendor = vendorLiveData.value ?: return ""
        val ids = if (legalType == VendorLegalType.CONSENT) vendor.purposeIds else vendor.legIntPurposeIds
        return ListFormatter.join(ids.mapNotNull { vendorRepository.getPurpose(it) }.map { languagesHelper.translate(it.translationKeyForName) })
    }
}
