/*
 * Gives the contact-us presenter the ShopQuery it loads the shop with.
 */
package app.contactus

import app.shop.query.ShopQuery

interface ContactUsUseCaseProvider {
    fun getLoadCrcShop(): ShopQuery
}
