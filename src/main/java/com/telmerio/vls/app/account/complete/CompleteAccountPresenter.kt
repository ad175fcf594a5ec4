/*
 * Form inputs, each of which the implementation stores into the shared UserChoices.
 */
package com.telmerio.vls.app.account.complete

import java.util.Date
import session.Disposable

interface CompleteAccountPresenter : Disposable {
    fun setBirthDate(date: Date?)

    fun setSex(index: Int)

    fun setFirstName(firstName: String)

    fun setLastName(lastName: String)
}
