/*
 * Shows a dialog for a Shop taken from the fragment arguments. onViewCreated inflates the binding
 * and sets an OK button and the shop name as the title. It then lists the business hours through
 * SolneRioAdapter and shows the description for the device language. The binding lives only
 * between onViewCreated and onDestroyView.
 */
package app.solnerio

import android.os.Bundle
import android.view.View
import com.telmerio.cyclocity.vls.domain.model.shops.BusinessHour
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.app.base.BaseDialogFragment
import com.telmerio.vls.databinding.DialogSolneRioBinding
import app.bundle.getShop
import java.util.Locale

/**
 * Shows opening hours for a shop.
 */
class SolneRioDialog : BaseDialogFragment() {

    private var _binding: DialogSolneRioBinding? = null
    /**
     * Throws if it is read before onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the views once the view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogSolneRioBinding.inflate(layoutInflater).also {
            setDialogView(it.root)
        }
        setPositiveButton(android.R.string.ok)
        // Requires a Shop in the arguments. With no arguments, or no shop in them, the cast
        // throws.
        val shop = arguments?.getShop() as Shop
        setTitleText(shop.name)
        showHours(shop.businessHours)
        showDescription(shop)
    }

    private fun showHours(hours: List<BusinessHour>) {
        binding.hoursRecyclerView.adapter = SolneRioAdapter().apply {
            setItems(hours)
        }
    }

    private fun showDescription(shop: Shop) {
        // Contents with a null locale never match. If nothing matches the default language, the
        // description text is set to null.
        val description = shop.contents.firstOrNull {
            it.locale?.language == Locale.getDefault().language
        }?.text
        binding.descriptionTextView.text = description
    }
}
