package app.contactus

import shops.ShopProvider
import app.shop.query.ShopQuery
import com.telmerio.vls.app.contactus.ContactUsFragment
import dagger.Module
import dagger.Provides

@Module
class ContactUsModule {
    // ========================================
    // Use Cases
    // ========================================
    @Provides
    fun bindLoadCrcShop(impl: ShopProvider): ShopQuery {
        // ShopProvider is itself a ShopQuery, so the same instance is returned under the interface
        // type.
        return impl
    }

    /**
     * Holder implementation for ContactUsUseCaseProvider interface
     *
     * Stores and provides access to the injected use case that retrieves
     * the CRC shop information.
     *
     * @param loadCrcShop The use case responsible for querying and loading shop data
     */
    class LoadCrcShopHolder(private val loadCrcShop: ShopQuery) :
        ContactUsUseCaseProvider {
        override fun getLoadCrcShop(): ShopQuery {
            return loadCrcShop
        }
    }

    /**
     * Provides the use case provider that encapsulates shop retrieval functionality
     *
     * @param loadCrcShop The ShopQuery use case implementation to be provided to consumers
     * @return A ContactUsUseCaseProvider wrapping the ShopQuery dependency
     */
    @Provides
    fun provideUseCases(loadCrcShop: ShopQuery): ContactUsUseCaseProvider {
        // Builds a new holder on each call; the holder always returns the query it was given.
        return LoadCrcShopHolder(loadCrcShop)
    }

    // ========================================
    // Presenter
    // ========================================
    @Provides
    fun bindPresenter(impl: ContactUsPresenterImpl): ContactUsPresenter {
        // The presenter instance is returned unchanged under its interface type.
        return impl
    }

    // ========================================
    // View
    // ========================================
    @Provides
    fun bindView(fragment: ContactUsFragment): ContactUsView {
        // The fragment implements ContactUsView directly, so it is returned without an adapter.
        return fragment
    }
}
