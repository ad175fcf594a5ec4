/*
 * Returns the first open shop; when none is open, first throws NoSuchElementException.
 */
package shops

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import io.reactivex.rxjava3.functions.Function

internal object ShopFinder : Function<List<Shop>, Shop> {
    override fun apply(t: List<Shop>): Shop = t.first { it.isOpen }
}
