/*
 * Gives the presenter its create-sponsorship use case, built in SponsorshipModule.
 */
package com.telmerio.vls.app.account.sponsorship

import sponsorship.processes.CreateSponsoredProcessUseCase

interface SponsorshipUseCases {
    fun getCreateSponsorship() : CreateSponsoredProcessUseCase
}
