/*
 * Holds the single use case that the groups presenter calls, GetGroupings.
 */
package offers.groups

import app.offers.GetGroupings

interface GroupsOffersUseCases {
    val groups: GetGroupings
}
