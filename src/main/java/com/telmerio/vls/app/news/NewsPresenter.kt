/*
 * News presenter contract; the fragment calls refresh with forced = true on swipe and on retry.
 */
package com.telmerio.vls.app.news

import com.telmerio.vls.app.base.BasePresenter

interface NewsPresenter : BasePresenter {

    fun refresh(forced: Boolean)
}
