/*
 * Detail screen for one shop, driven by an injected ShopPresenter that onCreate binds to this
 * activity. onPresenterRestore starts the presenter, which calls back into showShop. The itinerary
 * menu item goes through presenter.onItineraryRequested, which calls back into showItinerary; that
 * opens a maps URI with directions from the user to the shop. The private extensions at the bottom
 * map the names this screen uses onto setupToolbar, bindLifecycle and Address.complement.
 */
package com.telmerio.vls.app.shop.detail

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.bundle.appendIfNotBlank
import app.bundle.userLocationExtra
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.shops.BusinessHour
import com.telmerio.cyclocity.vls.domain.model.shops.Service
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.databinding.ActivityShopBinding
import com.telmerio.vls.ljubljana.R
import java.util.Locale
import javax.inject.Inject
import app.solnerio.SolneRioAdapter
import app.ui.binding.setVisibility
import app.util2.DefaultLocationProvider
import app.util2.FileSaver

class ShopActivity : ShopActivityBase(), ShopView {

    @Inject
    override lateinit var presenter: ShopPresenter

    private lateinit var binding: ActivityShopBinding

    override fun showShop(shop: Shop) {
        binding.shopName.text = shop.name

        // A null address gives null text. Otherwise the StringBuilder itself is assigned as the
        // CharSequence, built from number, street, zip code and city, each with its own separator.
        binding.shopAddress.text = shop.address?.run {
            StringBuilder().appendIfNotBlank(this.streetNumber, " ")
                    .appendIfNotBlank(this.street, " ")
                    .appendIfNotBlank(this.zipCode, " - ")
                    .appendIfNotBlank(this.city, " ")
        }

        // Each layout's visibility follows whether the shop's service list contains that service.
        binding.batteryLayout
                .setVisibility(shop.services.contains(Service.BATTERIES))
        binding.vldLayout
                .setVisibility(shop.services.contains(Service.VLD))

        // A new adapter is built on each call, so showing the shop again replaces the list instead
        // of adding to it.
        val businessHoursAdapter: RecyclerViewAdapter<BusinessHour> = SolneRioAdapter()
        businessHoursAdapter.setItems(shop.businessHours)

        binding.businessHoursList.adapter = businessHoursAdapter
        // Matches on language only, ignoring country, and takes the first match. For example, a
        // default locale of sl_SI picks content whose locale language is sl. If no content
        // matches, the description is null.
        binding.shopDescription.text = shop.contents.firstOrNull { it.locale?.language == Locale.getDefault().language }?.text
    }

    override fun showItinerary(shop: Shop) {
        shop.location?.let {
            // A user location with latitude or longitude exactly 0.0 counts as missing, and the
            // default location is used instead. A shop without a location does nothing at all.
            val currentLocation = intent.userLocationExtra
                    ?.takeUnless { location -> location.latitude == 0.0 || location.longitude == 0.0 }
                    ?: DefaultLocationProvider.defaultLocation
            FileSaver.openUri(
                    this,
                    Uri.parse("http://maps.google.com/maps?saddr=${currentLocation.latitude},${currentLocation.longitude}&daddr=${it.latitude},${it.longitude}")
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // showShop reads binding, so rendering before this assignment would throw
        // UninitializedPropertyAccessException.
        binding = ActivityShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.initToolbar(binding, true)
        this.bindPresenter(presenter, this)
    }

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        presenter.start()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_detail_shop, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home arrow closes the screen.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_itinerary -> {
                presenter.onItineraryRequested()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}

// The names this screen calls, on the types that hold them under other names.

private val com.telmerio.cyclocity.vls.domain.model.shops.Address.streetNumber: String? get() = complement

/**
 * Calls the inherited setupToolbar under the name used in onCreate.
 */
private fun ShopActivity.initToolbar(binding: androidx.viewbinding.ViewBinding, enableBackButton: Boolean) =
    setupToolbar(binding, enableBackButton)

/**
 * Calls the inherited bindLifecycle under the name used in onCreate.
 */
private fun ShopActivity.bindPresenter(presenter: ShopPresenter, owner: ShopActivity) = bindLifecycle(presenter, owner)
