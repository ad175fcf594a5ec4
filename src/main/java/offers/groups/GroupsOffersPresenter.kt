/*
 * Presenter contract for the groups screen. It declares nothing beyond Disposable.
 */
package offers.groups

import session.Disposable

interface GroupsOffersPresenter : Disposable
