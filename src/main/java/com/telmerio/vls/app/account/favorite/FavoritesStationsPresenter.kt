/*
 * The presenter contract for the favorites screen, adding bookmark deletion to BasePresenter.
 */
package com.telmerio.vls.app.account.favorite

import com.telmerio.vls.app.base.BasePresenter

interface FavoritesStationsPresenter : BasePresenter {

    fun deleteBookmark(id: Long, position: Int)
}
