/*
 * Callbacks the groups presenter drives: loading first, then either the groupings or an error.
 */
package offers.groups

import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import session.ViewProvider

interface GroupsOffersView : ViewProvider<GroupsOffersPresenter> {

    fun showLoading()

    fun showGroups(groups: List<Grouping>)

    fun showError(e: Throwable)
}
