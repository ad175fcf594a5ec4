/*
 * Adapts the view's showAddress into an RxJava Consumer so CabPresenterImpl can pass it straight
 * to subscribe.
 */
package cab2

import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import io.reactivex.rxjava3.functions.Consumer

internal class ViewAddressBinder(private val view: CabView) : Consumer<Address> {
    fun bindAddress(address: Address) {
        view.showAddress(address)
    }

    override fun accept(address: Address) = bindAddress(address)
}
