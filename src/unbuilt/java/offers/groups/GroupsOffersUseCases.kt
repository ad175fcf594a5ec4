package offers.groups

import app.offers.GetGroups

interface GroupsOffersUseCases {
    /**
     * The use case the presenter runs in onStart to load the groups.
     */
    val groups: GetGroups
}
